/*
 * Fetches the current launch information with a GET and no body, going through BaseAction like the
 * other action classes. On a non-null response with code 200, the data is parsed into one
 * LaunchInfo; otherwise the handler gets null. The error string is passed along in both cases.
 */
package com.bratevo.app.reader.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.dto.LaunchInfo;

public class OpenAction {
    public static void launchCurrent(final HttpResponseHandler<LaunchInfo> responseHandler) {
        // The path starts with /open rather than /api; the bearer header is still added whenever a
        // user response is present.
        String url = BaseAction.getUrl("/open/launch/current");
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            LaunchInfo launchInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), LaunchInfo.class);
                            responseHandler.onResponse(launchInfo, error);
                        } else {
                            responseHandler.onResponse(null, error);
                        }
                    }
                });
    }
}
