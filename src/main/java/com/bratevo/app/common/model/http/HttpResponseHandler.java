/*
 * Generic callback that delivers a typed data value and a message.
 */
package com.bratevo.app.common.model.http;

public interface HttpResponseHandler<T> {
    void onResponse(T data, String message);
}
