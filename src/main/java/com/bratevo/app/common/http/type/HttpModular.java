/*
 * Int constants 0 to 3 naming request modules; the source-retained IntDef lets lint flag other
 * ints wherever HttpModularEnum annotates a value.
 */
package com.bratevo.app.common.http.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HttpModular {

    @IntDef({Default, Framework, Notice, ChargingWizard})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HttpModularEnum{}

    public static final int Default = 0;
    public static final int Framework = 1;
    public static final int Notice = 2;
    public static final int ChargingWizard = 3;
}
