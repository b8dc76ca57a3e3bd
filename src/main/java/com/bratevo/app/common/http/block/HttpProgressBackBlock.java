/*
 * Callback interface that receives an int progress value.
 */
package com.bratevo.app.common.http.block;

public interface HttpProgressBackBlock {

    void onProgress(int numberProgress);
}
