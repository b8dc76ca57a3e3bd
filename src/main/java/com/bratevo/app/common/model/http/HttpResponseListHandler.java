/*
 * Callback that delivers a typed list, an int count and a message.
 */
package com.bratevo.app.common.model.http;

import java.util.List;

public interface HttpResponseListHandler<T> {
    void onResponse(List<T> data, int count, String message);
}
