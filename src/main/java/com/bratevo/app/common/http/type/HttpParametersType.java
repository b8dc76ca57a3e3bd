/*
 * Two int constants for how request parameters are encoded, From as 0 and JSON as 1, checked
 * through a source-retained IntDef.
 */
package com.bratevo.app.common.http.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HttpParametersType {

    @IntDef({From,JSON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HttpParametersTypeEnum{}

    public static final int From = 0;
    public static final int JSON = 1;
}
