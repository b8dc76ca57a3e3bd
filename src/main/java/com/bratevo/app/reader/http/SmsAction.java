/*
 * Asks the server to send an SMS to a phone number with a GET request through BaseAction,
 * reporting only whether the call succeeded.
 */
package com.bratevo.app.reader.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;

public class SmsAction {
    public static void sendSMS(String phoneNumber, final HttpResponseHandler<Boolean> responseHandler) {
        // The number is concatenated onto the URL after getUrl returns, as given, so it becomes
        // the value of mobile at the end of the query. Success means a non-null response with code
        // 200; any reply data is ignored.
        String url = BaseAction.getUrl("/oauth2/send/sms?mobile=") + phoneNumber;
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            responseHandler.onResponse(true, error);
                        } else {
                            responseHandler.onResponse(false, error);
                        }
                    }
                });
    }
}
