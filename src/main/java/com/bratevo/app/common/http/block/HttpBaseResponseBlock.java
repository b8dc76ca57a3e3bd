/*
 * Callback that receives response data as a string plus a message.
 */
package com.bratevo.app.common.http.block;

public interface HttpBaseResponseBlock {
    void onResponse(String data, String message);
}
