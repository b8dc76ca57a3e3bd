/*
 * Builds endpoint URLs and sends requests for the reader's action classes, which all go through
 * getUrl and request here. getUrl puts the server URL, an optional port and the "hades" segment in
 * front of an action path. request adds a bearer token from the user held by HQFCore and passes
 * everything on to BaseHttpAction.
 */
package com.bratevo.app.reader.http;

import com.bratevo.app.common.http.BaseHttpAction;
import com.bratevo.app.common.http.block.HttpBaseResponseBlock;
import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.reader.core.HQFCore;

import java.util.HashMap;

public class BaseAction {
    private static String server_action = "hades";
    /**
     * Zero leaves the port out of the URL; any other value is inserted after the host.
     */
    private static int server_port = 0;
    /** The system property reader.server (e.g. "http://127.0.0.1:8080") points the app at another server. */
    private static String server_url = System.getProperty("reader.server", "https://api.reader-service.example");

    public static String getUrl(String action) {
        return server_port == 0 ? server_url + "/" + server_action + action : server_url + ":"
                + server_port + "/" + server_action + action;
    }

    public static void baseRequest(String url, int method, int postFormat, HashMap<String, Object> params, HashMap<String, String> headers, HttpBaseResponseBlock block) {
        BaseHttpAction.baseRequest(url, method, postFormat, params, headers, false, block);
    }

    public static void request(String url, int method, int postFormat, Object params, HashMap<String, String> headers, HttpResponseBlock block) {
        // A new map is built, so the caller's headers map is only read and never modified.
        HashMap<String, String> requestHeaders = new HashMap<String, String>();
        // Attach the logged-in user's bearer token; caller headers may override it
        if (HQFCore.sharedCore().getUserResponse() != null) {
            requestHeaders.put("Authorization", "Bearer " + HQFCore.sharedCore().getUserResponse().getToken());
        }
        if (headers != null) {
            requestHeaders.putAll(headers);
        }
        BaseHttpAction.request(url, method, postFormat, params, requestHeaders, false, block);
    }

    public static String getToken() {
        return null;
    }
}
