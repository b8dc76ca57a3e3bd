/*
 * Chooses the server base address and the per-module path segment from the appType field of a
 * lazily created singleton. Callers join the two, so changing appType redirects every later URL
 * built from this config. It also holds paging constants and the page links.
 */
package com.bratevo.app.common.config;

import com.bratevo.app.common.http.type.HttpModular;
import com.bratevo.app.common.utils.StringUtils;

public class HttpConfig {
    private static volatile HttpConfig instance = null;


    public static final int PAGE_SIZE = 20;    // 显示个数
    public static final int PAGE_BEGIN = 1;    // 从第几页开始

    /** APP环境类型 */
    /** 无环境：正式环境 */
    public static final int APP_TYPE_NONE = 0;
    /** 测试环境 */
    public static final int APP_TYPE_TEST = 1;
    /** 开发环境 */
    public static final int APP_TYPE_DEV = 2;

    /** 隐私政策URL */
    public static String privacy_policy_url = "http://static.example/html/bg1628849194.html";
    /** 用户协议URL */
    public static String agreement_url = "http://static.example/html/bg1628849310.html";


    /**
     * Mutable at runtime; any value other than APP_TYPE_DEV or APP_TYPE_TEST is treated as
     * production by both address methods.
     */
    public int appType = APP_TYPE_NONE;

    /** 无环境 */
    public static final String DEF_NONE_URI =  "https://203.0.113.10/gateway";

    /** 测试环境 */
    public static final String DEF_TEST_URI =  "https://203.0.113.10/gateway-test";

    /** 开发环境 */
    public static final String DEF_DEV_URI =  "https://203.0.113.10/gateway-dev";

    public static HttpConfig sharedConfig() {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (instance == null) {
            // 同步块，线程安全的创建实例
            synchronized (HttpConfig.class) {
                // 再次检查实例是否存在，如果不存在才真的创建实例
                if (instance == null) {
                    instance = new HttpConfig();
                }
            }
        }
        return instance;
    }

    /** 服务器地址 */
    public String serverAddress() {
        String urlFirst = "";
        // urlFirst starts empty, so the emptiness check in each branch passes and that
        // environment's constant is returned.
        if (appType == APP_TYPE_DEV){
            /** 开发环境地址 */
            if (StringUtils.isNullOrEmpty(urlFirst)) urlFirst = DEF_DEV_URI;
        }else if (appType == APP_TYPE_TEST){
            /** 测试环境地址 */
            if (StringUtils.isNullOrEmpty(urlFirst)) urlFirst = DEF_TEST_URI;
        }else {
            /** 正式环境地址*/
            if (StringUtils.isNullOrEmpty(urlFirst)) urlFirst = DEF_NONE_URI;
        }
        return urlFirst;
    }

    /** 服务器各模块地址 */
    public String serverModular(int modular){
        String urlLast = "";
        String type = "";
        // The suffix is "-dev" or "-test", and empty in production.
        if (appType == APP_TYPE_DEV){
            /** 开发环境地址 */
            type = "-dev";
        }else if (appType == APP_TYPE_TEST){
            /** 测试环境地址 */
            type = "-test";
        }
        // Default yields the bare suffix, and the other modules prefix their name to it; e.g.
        // APP_TYPE_TEST with Framework gives "framework-test", while a code matching no branch
        // gives an empty string.
        if (modular == HttpModular.Default){
            /** 主模块 */
            urlLast = type;
        }else if (modular == HttpModular.Framework){
            /** 业务框架模块 */
            urlLast = "framework" + type ;
        }else if (modular == HttpModular.Notice){
            /** 消息通知 */
            urlLast = "notice" + type;
        }else if (modular == HttpModular.ChargingWizard){
            /** 充电桩 */
            urlLast = "chargingwizard" + type;
        }
        return urlLast;
    }
}
