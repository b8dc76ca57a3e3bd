/*
 * Callback that receives a parsed HttpResponseModel together with a message string.
 */
package com.bratevo.app.common.http.block;

import com.bratevo.app.common.model.http.HttpResponseModel;

public interface HttpResponseBlock {
    void onResponse(HttpResponseModel response, String message);
}
