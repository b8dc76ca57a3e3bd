/*
 * Carries the fields of a login or registration request: mobile number, password, verification
 * code, token, device details, and spread parameters. It has plain getters and setters with no
 * validation, so any checking is done by the code that fills it. HQFCore builds one for spread
 * logins and fills every field except mobile, token, code and phoneModel.
 */
package com.bratevo.app.reader.dto;

import com.bratevo.app.common.model.base.BaseModel;

public class CartonnLogin extends BaseModel {

    private String mobile;
    /**
     * The spread model in HQFCore stores an MD5 hash here rather than the plain password.
     */
    private String password;

    private String token;
    private String code; //验证码

    private String deviceTokens; //deviceId
    private Integer platform; //1是ios 2是安卓
    private String advertising;
    private String device;

    private String params; //推广参数

    /**
     * Boxed Integer fields stay null until set, so unset values stay distinguishable from zero.
     */
    private Integer bookId;

    /**
     * The spread model leaves this null and puts brand_model into device instead.
     */
    private String phoneModel;
    /**
     * The spread model sets this to 1.
     */
    private Integer isLight;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeviceTokens() {
        return deviceTokens;
    }

    public void setDeviceTokens(String deviceTokens) {
        this.deviceTokens = deviceTokens;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getAdvertising() {
        return advertising;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public Integer getIsLight() {
        return isLight;
    }

    public void setIsLight(Integer isLight) {
        this.isLight = isLight;
    }
}
