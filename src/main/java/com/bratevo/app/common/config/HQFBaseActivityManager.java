/*
 * Keeps app-wide navigation state in one lazily created singleton: a list of registered
 * activities, a login flag and a running request-code counter. Each push method builds an Intent
 * and starts the target from the application context, a fragment or an activity. Most of them tag
 * the Intent with "isSub" and the next counter value, and the map-based variants copy a HashMap of
 * extras into it through one shared helper. Registering or removing a BaseActivity resets the
 * counter to that activity's requestCode, so later pushes number onward from it.
 */
package com.bratevo.app.common.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.app.HQFApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HQFBaseActivityManager {

    private static volatile HQFBaseActivityManager instance = null;

    private HQFBaseActivityManager() {
    }

    private List<Activity> activityList = new ArrayList<>();

    public static HQFBaseActivityManager sharedManager() {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (instance == null) {
            // 同步块，线程安全的创建实例
            synchronized (HQFBaseActivityManager.class) {
                // 再次检查实例是否存在，如果不存在才真的创建实例
                if (instance == null) {
                    instance = new HQFBaseActivityManager();
                }
            }
        }
        return instance;
    }


    public List<Activity> getActivityList() {
        return this.activityList;
    }

    private boolean login = false;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void addActivity(BaseActivity activity) {
        activityList.add(activity);
        // The counter jumps to this activity's own code; e.g. registering one whose requestCode is
        // 5 makes the next push use 6.
        index = activity.requestCode;
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activityList.remove(activity);
        index = activity.requestCode;
    }

    /**
     * Every push increments it before use, so from the initial 0 the first push uses 1.
     */
    private int index = 0;      // requestCode码值

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void pushActivity(Class cls) {
        index++;
        Intent intent = new Intent();
        intent.putExtra("isSub", true);
        intent.putExtra("requestCode", index);
        intent.setClass(HQFApplication.getContext(), cls);
        HQFApplication.getContext().startActivity(intent);
    }

    public void pushActivity(Fragment controller, Class cls) {
        index++;
        Intent intent = new Intent();
        intent.putExtra("isSub", true);
        intent.putExtra("requestCode", index);
        intent.setClass(controller.getActivity(), cls);
        // Starting through the fragment routes the result to this fragment's onActivityResult,
        // under the same code that was placed in the extra.
        controller.startActivityForResult(intent, index);
    }

    /**
     * Unlike the other push methods it adds no "isSub" or "requestCode" extras; only the given
     * bundle's entries are passed.
     */
    public void pushActivity2(Fragment controller, Class cls, Bundle bundle) {
        Intent intent = new Intent();
        index++;
        intent.setClass(controller.getActivity(), cls);
        intent.putExtras(bundle);
        controller.startActivityForResult(intent, index);

    }

    public void pushActivity(Fragment controller, Class cls, HashMap<String, Object> mapData) {
        // Java evaluates arguments left to right, so intent() has already incremented index when
        // index is read here; e.g. with index 3, both the extra and the request code are 4.
        controller.startActivityForResult(intent(controller.getActivity(), cls, mapData), index);
    }

    public void pushActivity(Activity controller, Class cls, HashMap<String, Object> mapData) {
        controller.startActivityForResult(intent(controller, cls, mapData), index);
    }

    private Intent intent(Context context, Class cls, HashMap<String, Object> mapData) {
        index++;
        Intent intent = new Intent();
        intent.putExtra("isSub", true);
        intent.putExtra("requestCode", index);
        intent.setClass(context, cls);
        if (mapData != null) {
            Iterator<String> it = mapData.keySet().iterator();   //将key转换为迭代器
            while (it.hasNext()) {
                String key = it.next();
                System.out.println("Key = " + key);
                Object value = mapData.get(key);
                // Integers and Longs go in as primitive extras; any other value is cast to
                // Serializable, so a non-Serializable value throws ClassCastException, while a
                // null value is stored as a null extra.
                if (value instanceof Integer) {
                    intent.putExtra(key, (int) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (long) value);
                } else {
                    // Strings, booleans, doubles and other Serializable values keep their type.
                    intent.putExtra(key, (Serializable) value);
                }

            }
        }
        return intent;
    }


}
