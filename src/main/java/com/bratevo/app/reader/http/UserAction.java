/*
 * Wraps the reader's user endpoints: login by password or code, tourist login, registration,
 * reading history, recharge packages, basic profile, collection and feedback. Each public method
 * builds a URL with BaseAction.getUrl, sends it through BaseAction.request, and turns the
 * HttpResponseModel inside an anonymous HttpResponseBlock into typed objects with DataVOUtils. A
 * call counts as a success only when the model is non-null and its code is 200; otherwise the
 * caller's handler gets null, 0 or false along with the message. Login results are stored in both
 * HQFDataCore and HQFCore, and userInfo later reads that HQFCore copy, so it expects a login to
 * have run first.
 */
package com.bratevo.app.reader.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.core.HQFDataCore;
import com.bratevo.app.reader.dto.BookHistoryList;
import com.bratevo.app.reader.dto.CartonnLogin;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.PageInfo;
import com.bratevo.app.reader.dto.RechargePackage;
import com.bratevo.app.reader.dto.UserFeedbackDto;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;

import java.util.List;

/**
 * Holds only static methods and no state; results reach the caller only through the handler passed
 * in, from within the response block, never as return values.
 */
public class UserAction {

    /**
     * Password login: puts the account in the mobile field and the password through MD5.encode,
     * leaves the code unset, then uses the shared request and storage path in userLogin.
     */
    public static void userLoginPass(String account, String password,
                                     HttpResponseHandler<UserResponse> responseHandler) {
        CartonnLogin cartonnLogin = new CartonnLogin();
        cartonnLogin.setMobile(account);
        cartonnLogin.setPassword(MD5.encode(password));
        userLogin(cartonnLogin, responseHandler);
    }

    /**
     * Code login: same as userLoginPass, but sends the code as given and leaves the password
     * unset.
     */
    public static void userLoginCode(String account, String code,
                                     HttpResponseHandler<UserResponse> responseHandler) {
        CartonnLogin cartonnLogin = new CartonnLogin();
        cartonnLogin.setMobile(account);
        cartonnLogin.setCode(code);
        userLogin(cartonnLogin, responseHandler);
    }

    /**
     * Shared by both login methods; on success it stores the parsed UserResponse in both cores
     * before calling back, so the handler can already read the session from HQFCore.
     */
    private static void userLogin(CartonnLogin cartonnLogin,
                                  HttpResponseHandler<UserResponse> responseHandler) {
        BaseAction.request(BaseAction.getUrl("/oauth2/user/login"),
                HttpMethod.POST, HttpParametersType.JSON, cartonnLogin.hqf_mapValue(),
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            // model.getData() is first turned back into JSON text with
                            // DataVOUtils.jsonValue and then bound to the target class; every
                            // method here parses in these two steps.
                            String data = DataVOUtils.jsonValue(model.getData());
                            UserResponse user
                                    = DataVOUtils.buildObject(data, UserResponse.class);
                            // Both stores are written before the handler runs; userInfo later
                            // changes the HQFCore copy and saves it again.
                            HQFDataCore.sharedCore().saveUserResponse(user);
                            HQFCore.sharedCore().setUserResponse(user);
                            responseHandler.onResponse(user, message);
                        } else {
                            responseHandler.onResponse(null, message);
                        }
                    }
                });
    }

    /**
     * Tourist login takes a CartonnLogin built by the caller and stores the session exactly as
     * userLogin does; only the endpoint differs.
     */
    public static void touristLogin(CartonnLogin cartonnLogin,
                                    HttpResponseHandler<UserResponse> responseHandler) {
        BaseAction.request(BaseAction.getUrl("/oauth2/tourist/login"),
                HttpMethod.POST, HttpParametersType.JSON, cartonnLogin.hqf_mapValue(),
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            String data = DataVOUtils.jsonValue(model.getData());
                            UserResponse user
                                    = DataVOUtils.buildObject(data, UserResponse.class);
                            HQFDataCore.sharedCore().saveUserResponse(user);
                            HQFCore.sharedCore().setUserResponse(user);
                            responseHandler.onResponse(user, message);
                        } else {
                            responseHandler.onResponse(null, message);
                        }
                    }
                });
    }

    /**
     * Registration parses the same UserResponse but, unlike the login calls, stores nothing in
     * HQFDataCore or HQFCore, so no session is set by this call.
     */
    public static void userRegister(CartonnLogin cartonnLogin,
                                    HttpResponseHandler<UserResponse> responseHandler) {
        BaseAction.request(BaseAction.getUrl("/oauth2/user/register"),
                HttpMethod.POST, HttpParametersType.JSON, cartonnLogin.hqf_mapValue(),
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            String data = DataVOUtils.jsonValue(model.getData());
                            UserResponse user
                                    = DataVOUtils.buildObject(data, UserResponse.class);
                            responseHandler.onResponse(user, message);
                        } else {
                            responseHandler.onResponse(null, message);
                        }
                    }
                });
    }

    public static void bookHistory(Integer pageNo, Integer pageSize,
                                   HttpResponsePageInfoHandler<BookHistoryList> listHandler) {
        // Paging travels in the query string, e.g. pageNo 2 and pageSize 20 give
        // /user/book/history/get?page=2&size=20; the GET calls here send a null body map.
        String url = "/user/book/history/get?page=" + pageNo + "&size=" + pageSize;
        BaseAction.request(BaseAction.getUrl(url),
                HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            String data = DataVOUtils.jsonValue(model.getData());
                            PageInfo pageInfo = DataVOUtils.buildObject(data, PageInfo.class);
                            // When buildObject gives null, the handler still gets the success
                            // message, with a null page and a null list.
                            if (pageInfo == null) {
                                listHandler.onResponse(pageInfo, null, message);
                            } else {
                                // The page's list is turned back into JSON and parsed a second
                                // time into BookHistoryList items.
                                String listJson = DataVOUtils.jsonValue(pageInfo.getList());
                                List<BookHistoryList> list
                                        = DataVOUtils.buildObjects(listJson, BookHistoryList.class);
                                listHandler.onResponse(pageInfo, list, message);
                            }
                        } else {
                            listHandler.onResponse(null, null, message);
                        }
                    }
                });
    }

    public static void rechargePackage(Integer discountId,
                                   HttpResponseListHandler<RechargePackage> responseHandler) {
        String url = "/user/recharge/package/get";
        String urlString = BaseAction.getUrl(url);
        // discountId is optional: null gives the bare path, and 7 gives
        // .../user/recharge/package/get?discountId=7, appended after getUrl so the query follows
        // the full URL.
        if (discountId != null) {
            urlString += "?discountId=" + discountId;
        }
        BaseAction.request(urlString,
                HttpMethod.GET, HttpParametersType.From, null, null,
                new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            String data = DataVOUtils.jsonValue(model.getData());
                            List<RechargePackage> list = DataVOUtils.buildObjects(data,
                                    RechargePackage.class);
                            // The count passed to the list handler is just the size of the parsed
                            // list; the error path reports 0.
                            responseHandler.onResponse(list, list.size(), message);
                        } else {
                            responseHandler.onResponse(null, 0, message);
                        }
                    }
                });
    }

    /**
     * Fetches the profile and, when it parses, puts the user into the UserResponse already held by
     * HQFCore and saves that whole object again, so the stored session stays in step; a 200 whose
     * data builds to null skips the store and still calls back with null.
     */
    public static void userInfo(HttpResponseHandler<CartonnUser> responseHandler) {
        BaseAction.request(BaseAction.getUrl("/user/basic/info/get"),
                HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            String data = DataVOUtils.jsonValue(model.getData());
                            CartonnUser cartonnUser = DataVOUtils.buildObject(data,
                                    CartonnUser.class);
                            if (cartonnUser != null) {
                                // Relies on an earlier login or tourist login having set the
                                // UserResponse in HQFCore.
                                UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
                                userResponse.setUser(cartonnUser);
                                HQFDataCore.sharedCore().saveUserResponse(userResponse);
                            }
                            responseHandler.onResponse(cartonnUser, message);
                        } else {
                            responseHandler.onResponse(null, message);
                        }
                    }
                });
    }

    /**
     * Gets the user's collection as CartoonList items, with the list size as the count.
     */
    public static void collection(HttpResponseListHandler<CartoonList> responseListHandler) {
        BaseAction.request(BaseAction.getUrl("/api/book/collection"),
                HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            String data = DataVOUtils.jsonValue(model.getData());
                            List<CartoonList> list = DataVOUtils.buildObjects(data, CartoonList.class);
                            responseListHandler.onResponse(list, list.size(), message);
                        } else {
                            responseListHandler.onResponse(null, 0, message);
                        }
                    }
                });
    }

    /**
     * Feedback checks only the status: true for a non-null model with code 200, false otherwise;
     * any data returned is ignored.
     */
    public static void feedback(UserFeedbackDto dto, HttpResponseHandler<Boolean> responseHandler) {
        BaseAction.request(BaseAction.getUrl("/api/user/feedback"),
                HttpMethod.POST, HttpParametersType.JSON, dto.hqf_mapValue(),
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model != null && model.getCode() == 200) {
                            responseHandler.onResponse(true, message);
                        } else {
                            responseHandler.onResponse(false, message);
                        }
                    }
                });
    }

}
