/*
 * Generic callback that passes the HttpResponseModel, a typed data value and a message.
 */
package com.bratevo.app.common.model.http;

public interface HttpResponseBaseHandler<T> {
    void onResponse(HttpResponseModel response, T data, String message);
}
