/*
 * Mutable bean for a user record: each private field has a plain getter and setter that store and
 * return the value with no checks or conversion. Every numeric field uses boxed Integer or Long,
 * so an unset field reads back as null rather than 0. It does not extend BaseModel, so it lacks
 * hqf_jsonValue and hqf_mapValue.
 */
package com.bratevo.app.common.model.user;

public class CartonnUser {

    /**
     * Unboxing a null from getId, or from any other numeric getter here, into a primitive throws
     * NullPointerException.
     */
    private Integer id;
    private String username;
    private String userface;
    private String mobile;
    private Integer mobileBind;
    private Integer score;
    private String sign;
    /**
     * isvip is an Integer, not a boolean, and this class gives its values no meaning.
     */
    private Integer isvip;
    private Integer status;
    /**
     * vipstime and vipetime are kept as raw strings; nothing here parses or compares them.
     */
    private String vipstime;
    private String vipetime;
    private Integer sex;
    /**
     * Stored as Integer, so values are limited to the int range, at most 2147483647.
     */
    private Integer idnumber;
    /**
     * The only Long field, so it can hold values beyond the int range.
     */
    private Long createTime;
    /**
     * Held as a plain string; getToken returns the same reference that setToken stored.
     */
    private String token;
    private Integer autoBuy;
    private Integer rechargeStatus;
    private Integer sendScoreStatus;
    private Integer coupon;
    private Integer vipDay;
    private Integer collectCount;
    private Integer userType;
    private String adName;

    public Integer getId() {
        return id;
    }

    /**
     * Like every setter here, accepts null and overwrites the previous value without validation.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getMobileBind() {
        return mobileBind;
    }

    public void setMobileBind(Integer mobileBind) {
        this.mobileBind = mobileBind;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Integer getIsvip() {
        return isvip;
    }

    public void setIsvip(Integer isvip) {
        this.isvip = isvip;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getVipstime() {
        return vipstime;
    }

    public void setVipstime(String vipstime) {
        this.vipstime = vipstime;
    }

    public String getVipetime() {
        return vipetime;
    }

    public void setVipetime(String vipetime) {
        this.vipetime = vipetime;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(Integer idnumber) {
        this.idnumber = idnumber;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getAutoBuy() {
        return autoBuy;
    }

    public void setAutoBuy(Integer autoBuy) {
        this.autoBuy = autoBuy;
    }

    public Integer getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(Integer rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public Integer getSendScoreStatus() {
        return sendScoreStatus;
    }

    public void setSendScoreStatus(Integer sendScoreStatus) {
        this.sendScoreStatus = sendScoreStatus;
    }

    public Integer getCoupon() {
        return coupon;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }

    public Integer getVipDay() {
        return vipDay;
    }

    public void setVipDay(Integer vipDay) {
        this.vipDay = vipDay;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
