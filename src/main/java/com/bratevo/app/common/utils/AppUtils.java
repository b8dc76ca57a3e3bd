/*
 * Static helpers for device and app details: model and brand from Build, version name and code
 * from the app's own PackageInfo, a bottom-anchored image-choice dialog, and a device identifier.
 * getDeviceId falls back from telephony values to a MAC address. getMAC takes that address from
 * Wi-Fi or from the eth0 sysfs file through getPhoneMacAddress and loadFileAsString. Nothing is
 * stored between calls.
 */
package com.bratevo.app.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevo.app.common.R;
import com.lanvalio.library.utils.ViewUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppUtils {

    /**
     * 获取系统型号
     *
     * @return
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备厂商,如xiaomi
     *
     * @return
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Precondition: getPackageInfo must return non-null, because its result is dereferenced
        // here; getVersionCode has the same requirement.
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取版本code
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Looks up the app's own package by context.getPackageName(); any exception is printed and
     * null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 选择相机or相册
     */
    public static void showChooseImage(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_image, null);
        dialog.setContentView(contentView);
        // setContentView must come first: it attaches the view to the dialog's content parent,
        // which gives it the layout params this cast reads and edits.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The width is the screen width in pixels minus ViewUtils.dp2px(activity, 16), and the
        // bottom margin is ViewUtils.dp2px(activity, 8).
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(activity, 16);
        layoutParams.bottomMargin = ViewUtils.dp2px(activity, 8);
        // Setting the params again makes the view use the changed width and margin.
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        dialog.show();
    }


    /**
     * 判断是否为空
     *
     * @param param
     * @return
     */
    private static boolean isEmpty(String param) {
        // A string of spaces has nonzero length, so it counts as non-empty here.
        return param == null || param.length() == 0;
    }


    /**
     * 获取设备标识码：依次尝试 IMEI、SIM 卡序列号、MAC 地址，前缀为 "QM"。
     * 都取不到或查询出错时返回 null。
     *
     * @return
     */
    public static String getDeviceId(Context context) {
        // Example: IMEI "8645" gives "QMIMEI8645". With no IMEI and no SIM serial, a MAC of
        // "AA:BB:CC:DD:EE:FF" gives "QMMACAABBCCDDEEFF", with the colons removed.
        StringBuilder deviceId = new StringBuilder();
        // 渠道标志
        deviceId.append("QM");
        try {
            //IMEI（imei）
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!isEmpty(imei)) {
                deviceId.append("IMEI");
                deviceId.append(imei);
                // Each success is logged at error level with the full identifier before it
                // returns.
                Log.e("getDeviceId : ", deviceId.toString());
                return deviceId.toString();
            }

            //SIM卡序列号（sn）
            String sn = tm.getSimSerialNumber();
            if (!isEmpty(sn)) {
                deviceId.append("SN");
                deviceId.append(sn);
                Log.e("getDeviceId : ", deviceId.toString());
                return deviceId.toString();
            }

            //mac地址
            String mac = getMAC(context);
            if (!isEmpty(mac)) {
                deviceId.append("MAC");
                deviceId.append(mac.replace(":", ""));
                Log.e("getDeviceId : ", deviceId.toString());
                return deviceId.toString();

            }

        } catch (Exception e) {
            // A failed lookup gives no identifier, not the bare "QM" prefix that every such device
            // would share.
            e.printStackTrace();
            Log.e("getDeviceId : ", deviceId.toString());
            return null;
        }

        // Reached when all three sources are empty.
        return null;
    }

    /**
     * 获得MAC地址：WiFi 连接时取 WiFi 的，否则读 eth0
     */
    private static String getMAC(Context context) {
        String mac = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // On Wi-Fi the MAC comes from WifiManager. Any other network type, or none, reads eth0 from
        // sysfs.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            mac = wifiInfo.getMacAddress();
        } else {
            mac = getPhoneMacAddress();
        }
        return mac;
    }

    /**
     * 获取手机的MAC地址
     */
    private static String getPhoneMacAddress() {
        String address;
        try {
            //读文件内容
            String filePath = "/sys/class/net/eth0/address";
            // Upper-cases the file text and keeps its first 17 characters, the length of six hex
            // pairs and five colons, so "aa:bb:cc:dd:ee:ff\n" becomes "AA:BB:CC:DD:EE:FF". Only
            // IOException is caught here, so a file shorter than 17 characters throws
            // StringIndexOutOfBoundsException, which reaches getDeviceId's catch.
            address = loadFileAsString(filePath).toUpperCase().substring(0, 17);
        } catch (IOException e) {
            e.printStackTrace();
            address = null;
        }
        return address;
    }

    /**
     * 读文件
     */
    public static String loadFileAsString(String path) throws IOException {
        // Reads 1024-char chunks until read returns -1 and returns the whole file, including any
        // trailing newline; FileReader decodes with the platform default charset.
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader reader = new BufferedReader(new FileReader(path));
        char[] buf = new char[1024];
        int numRead;
        while ((numRead = reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        reader.close();
        return fileData.toString();
    }
}
