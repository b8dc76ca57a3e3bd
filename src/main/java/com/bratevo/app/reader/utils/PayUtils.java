/*
 * Starts payments through two SDKs: wxPay fills a PayReq from a map sent by the server and sends
 * it through an IWXAPI client, while alipay runs the pay task on a new thread and reports back
 * through a Handler. Only the alipay path calls an OnPayListener; wxPay just logs whether the
 * arguments passed checkArgs and whether the request was sent. The caller's payerTransGuid is
 * added to the alipay result map, so the listener gets back the same id that was passed in.
 */
package com.bratevo.app.reader.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvalio.library.utils.XYLOG;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI mWxApi;
    private OnPayListener listener;

    /**
     * Creates and registers a new client on each wxPay call, so each payment uses the appid from
     * its own map.
     */
    private void createWXApi(Activity activity, String appId) {
        mWxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        mWxApi.registerApp(appId);
    }

    /**
     * The map must carry the lowercase keys read below; a missing key leaves that PayReq field
     * null, and checkArgs then decides whether the request is sent.
     */
    public void wxPay(Activity activity, String payerTransGuid, HashMap<String, String> map) {
        String appId = map.get("appid");
        createWXApi(activity, appId);
        PayReq payReq = new PayReq();
        //appid
        payReq.appId = appId;
        //partnerid 商户号
        payReq.partnerId = map.get("partnerid");
        //prepayid 支付交易会话ID
        payReq.prepayId = map.get("prepayid");
        //package
        payReq.packageValue = map.get("package");
        //noncestr 随机字符串
        payReq.nonceStr = map.get("noncestr");
        //timestamp 时间戳
        payReq.timeStamp = map.get("timestamp");
        //sign 签名
        payReq.sign = map.get("sign");
        //extData 支付交易号
        payReq.extData = payerTransGuid;

        if (payReq.checkArgs()) {
            XYLOG.D("checkArgs 成功");
            boolean isSuccess = mWxApi.sendReq(payReq);
            if (isSuccess) {
                XYLOG.D("开始支付");
            } else {
                XYLOG.D("开始异常");
            }
        } else {
            XYLOG.D("checkArgs 异常");
        }
    }

    /**
     * Runs on the thread whose Looper created it and turns each posted result into one onPay call,
     * once the listener is found to be set.
     */
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (PayUtils.this.listener != null) {
                            PayUtils.this.listener.onPay(true, payResult.getPayerTransGuid(), resultInfo);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001代表用户取消
                        if (PayUtils.this.listener != null) {
                            PayUtils.this.listener.onPay(false, payResult.getPayerTransGuid(), "用户取消支付");
                        }
                    } else {
                        // 其他值视为支付失败
                        if (PayUtils.this.listener != null) {
                            PayUtils.this.listener.onPay(false, payResult.getPayerTransGuid(), resultInfo);
                        }
                    }

                    break;
                }
            }
        }
    };


    public void alipay(final Activity activity, final String payerTransGuid,
                       final String orderInfo, OnPayListener listener) {
        // One listener is kept per instance, so a second alipay call replaces the listener that
        // the first result will reach.
        this.listener = listener;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs on a separate
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The id goes in under the key that AliPayResult reads, which carries it through
                // to the listener.
                result.put("payerTransGuid", payerTransGuid);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                aliPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public interface OnPayListener {
        void onPay(boolean isSuccess, String payerTransGuid, String message);
    }

}
