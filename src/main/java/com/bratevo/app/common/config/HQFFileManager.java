/*
 * Stores, deletes and reads single string values in named SharedPreferences files through a lazily
 * created singleton, using the application context for every access.
 */
package com.bratevo.app.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratevo.app.common.app.HQFApplication;
import com.lanvalio.library.utils.XYLOG;

public class HQFFileManager {
    private static volatile HQFFileManager instance = null;

    private HQFFileManager() {
    }

    public static HQFFileManager sharedManager() {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (instance == null) {
            // 同步块，线程安全的创建实例
            synchronized (HQFFileManager.class) {
                // 再次检查实例是否存在，如果不存在才真的创建实例
                if (instance == null) {
                    instance = new HQFFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Arguments come in the order value, key, file; commit writes synchronously, and its boolean
     * result is both logged and returned.
     */
    public Boolean saveToPre(String value, String key, String file){
        SharedPreferences.Editor editor = HQFApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        boolean isSuccess = editor.commit();
        if (isSuccess){
            XYLOG.D("保存信息成功");
        }else{
            XYLOG.E("保存信息失败");
        }
        return isSuccess;
    }

    public Boolean deleteToPre(String key, String file){
        SharedPreferences.Editor editor = HQFApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        // commit blocks until the removal is written and returns false if the write failed.
        return editor.commit();
    }

    public String readFromPre(String key,String file){
        SharedPreferences preferences = HQFApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        // A missing key yields an empty string, so callers cannot tell it apart from a stored
        // empty value.
        return preferences.getString(key,"");
    }


}
