/*
 * Int codes 0 to 4 for message event types, with a source-retained IntDef so lint can check values
 * annotated with MessageEventTypeEnum.
 */
package com.bratevo.app.common.model.message;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageEventType {

    @IntDef({Default,UserLogin,UserLogout,UserInfoUpload,UserInfoUploadUI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageEventTypeEnum{}
    /**
     * Default is 0, so an int field left at Java's default value reads as this type.
     */
    public static final int Default = 0;
    public static final int UserLogin = 1;
    public static final int UserLogout = 2;
    public static final int UserInfoUpload = 3;
    public static final int UserInfoUploadUI = 4;
}
