/*
 * Int constants 0 to 4 for HTTP verbs, grouped under an IntDef so lint can check annotated int
 * parameters.
 */
package com.bratevo.app.common.http.type;

import androidx.annotation.IntDef;

public class HttpMethod {

    @IntDef({GET,POST,PUT,DELETE,PATCH})
    public @interface HttpMethodEnum{}

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;
    public static final int PATCH = 4;
}
