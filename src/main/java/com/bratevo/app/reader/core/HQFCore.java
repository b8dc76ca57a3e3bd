/*
 * Holds process-wide reader state: the logged-in user, loaded lazily from HQFDataCore and kept in
 * memory, and a user type derived from getContentType each time the user is loaded or set.
 * launchCurrent gives callers stored launch info at once when there is any, and always refreshes
 * the stored copy from the network. getContentType and getSpreadUserModel both depend on the
 * isSpread flag, and getContentType also depends on the user's ad name.
 */
package com.bratevo.app.reader.core;

import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.dto.CartonnLogin;
import com.bratevo.app.reader.dto.LaunchInfo;
import com.bratevo.app.reader.http.OpenAction;

public class HQFCore {

    private static volatile HQFCore instance = null;
    public HQFCore() {

    }

    /**
     * Double-checked locking on a volatile field creates a single instance lazily; the lock is
     * taken only while the instance is still null.
     */
    public static HQFCore sharedCore() {
        if (instance == null) {
            synchronized (HttpConfig.class) {
                if (instance == null) {
                    instance = new HQFCore();
                }
            }
        }
        return instance;
    }

    /**
     * The base address comes from the reader.server system property, falling back to a built-in
     * host, with /launch/ appended.
     */
    public static String LaunchImagePath = System.getProperty("reader.server", "http://image.reader.example") + "/launch/";
    public static Integer pageBegin = 1;

    private UserResponse userResponse;
    private int userType = 0;
    /**
     * The first call reads the user from storage. If storage holds nothing, the field stays null
     * and every later call reads storage again and recomputes userType.
     */
    public UserResponse getUserResponse() {
        if (userResponse == null) {
            userResponse = HQFDataCore.sharedCore().getUserResponse();
            userType = 0;
            if (HQFCore.sharedCore().getContentType() == 1) {
                userType = 1;
            }
        }
        return userResponse;
    }
    public void setUserResponse(UserResponse res) {
        this.userResponse = res;
        userType = 0;
        if (HQFCore.sharedCore().getContentType() == 1) {
            userType = 1;
        }
    }
    /**
     * The next getUserResponse reads storage again, which now has no user.
     */
    public void userLogout() {
        this.userResponse = null;
        HQFDataCore.sharedCore().deleteUserResponse();
    }

    public int getUserType() {
        return userType;
    }

    /**
     * If stored launch info exists, the handler gets it with the message "本地", and the network
     * result only updates storage. If nothing is stored, the handler gets the network result, or
     * null with the error message. getUserResponse runs first so the user is loaded before the
     * request.
     */
    public void launchCurrent(HttpResponseHandler<LaunchInfo> responseHandler) {
        getUserResponse();
        LaunchInfo launchInfo = HQFDataCore.sharedCore().getLaunch();
        OpenAction.launchCurrent(new HttpResponseHandler<LaunchInfo>() {
            @Override
            public void onResponse(LaunchInfo res, String errMsg) {
                if (res != null) {
                    //返回启动图信息
                    HQFDataCore.sharedCore().saveLaunch(res);
                    if (launchInfo == null) {
                        responseHandler.onResponse(res, errMsg);
                    }
                } else {
                    if (launchInfo == null) {
                        responseHandler.onResponse(null, errMsg);
                    }
                }
            }
        });
        if (launchInfo != null) {
            responseHandler.onResponse(launchInfo, "本地");
        }
    }

    //0是普通app 1是推广首登
    private boolean isSpread = false;
    /**
     * For example, with isSpread false and a user whose ad name is non-empty, this returns 1. With
     * no user loaded, it returns 0.
     */
    public int getContentType() {
        if (isSpread) {
            return 1;
        }
        if (userResponse != null && StringUtils.isNotEmpty(userResponse.getUser().getAdName())) {
            return 1;
        }
        return 0;
    }
    /**
     * Builds a fixed spread-login request: platform 2, this device's id, a device string of
     * brand_model, and the password as an MD5 hash.
     */
    public CartonnLogin getSpreadUserModel() {
        if (!isSpread) {
            return null;
        }
        CartonnLogin loginModel = new CartonnLogin();
        loginModel.setPlatform(2);
        loginModel.setParams("qmyd-mdhx-tt-mghy16-20201215-qm-mdhx1215-01");
        loginModel.setAdvertising("2");
        loginModel.setBookId(10231);
        loginModel.setDeviceTokens(AppUtils.getDeviceId(HQFApplication.getContext()));
        loginModel.setDevice(AppUtils.getDeviceBrand() + "_" + AppUtils.getSystemModel());
        loginModel.setPassword(MD5.encode("123456"));
        loginModel.setIsLight(1);
        return loginModel;
    }
}
