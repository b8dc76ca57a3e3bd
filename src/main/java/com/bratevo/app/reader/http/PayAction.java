/*
 * Places a payment order by posting a PayRequest as JSON through BaseAction. The request's
 * hqf_mapValue map is the body, so dto must not be null. On a non-null response with code 200, the
 * data is parsed into a PayResponse and handed to the handler; any other outcome hands it null
 * with the error string.
 */
package com.bratevo.app.reader.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.dto.PayRequest;
import com.bratevo.app.reader.dto.PayResponse;

public class PayAction {
    public static void payQimi(PayRequest dto, final HttpResponseHandler<PayResponse> responseHandler) {
        String url = BaseAction.getUrl("/qimi/service/pay/order");
        BaseAction.request(url, HttpMethod.POST, HttpParametersType.JSON, dto.hqf_mapValue(),
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            PayResponse response = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()),
                                    PayResponse.class);
                            responseHandler.onResponse(response, error);
                        } else {
                            responseHandler.onResponse(null, error);
                        }
                    }
                });
    }
}
