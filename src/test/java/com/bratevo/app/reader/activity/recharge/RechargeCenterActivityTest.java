/*
 * Tests RechargeCenterActivity and the WeChat result screen. Logged out, recharge asks for a
 * login. Logged in, reached from a novel's buy button, it loads packages from the server and
 * places orders with the server. The test reads each new order back through server.lastOrder(). It
 * confirms the hand-off to each payment SDK from the log lines the SDK writes.
 */
package com.bratevo.app.reader.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharge: the packages from the server, an order for the chosen package and user, and its
 * hand-off to the real Alipay and WeChat SDKs, which answer unpaid here; the WeChat result screen.
 */
public class RechargeCenterActivityTest extends ServerTest {

    @Test
    public void loggedOutTheMineTabsRechargeAsksForALogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This mine-tab cell opens recharge even when logged out; the login check happens on the
        // recharge screen.
        main.findViewById(R.id.cell_layout_1).performClick();
        RechargeCenterActivity recharge = next(RechargeCenterActivity.class);
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.commit_layout).performClick();
        assertEquals("请先注册或登录APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInTheBuyButtonOrdersAndHandsTheOrderToAlipayAndWeChat() {
        login("13800000000");
        // The test waits for book 201's title so the detail screen is loaded before its buy button
        // is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelInfoActivity.class).putExtra("bookId", 201);
        NovelInfoActivity info = Robolectric.buildActivity(NovelInfoActivity.class, intent).setup().get();
        waitFor(() -> screenText(info.getWindow().getDecorView()).contains("星河旅店"));
        info.findViewById(R.id.buy_bt).performClick();
        RechargeCenterActivity recharge = next(RechargeCenterActivity.class);
        View screen = recharge.getWindow().getDecorView();
        // The packages come from the server, so the test waits for one of their names.
        waitFor(() -> screenText(screen).contains("季度会员"));
        System.out.println("==== RechargeCenterActivity ====\n" + screenText(screen));
        // The user's balance and the value of the preselected package, which is the third one.
        assertEquals("120", ((TextView) recharge.findViewById(R.id.shubi_text_view)).getText().toString());
        assertEquals("5000", ((TextView) recharge.findViewById(R.id.sb_text_view)).getText().toString());

        // Alipay, checked by default, with the preselected third package. The SDK refuses a call
        // within 3 s of the clock's start, so the clock goes on first.
        idleFor(3100);
        // The previous order is kept by reference, so a new order shows up as a different object.
        JSONObject before = server.lastOrder();
        recharge.findViewById(R.id.commit_layout).performClick();
        waitFor(() -> server.lastOrder() != before);
        JSONObject order = server.lastOrder();
        // The order carries the logged-in user (id 1), package 3 and payType 2 for Alipay.
        assertEquals(1, order.getIntValue("userId"));
        assertEquals(3, order.getIntValue("packageId"));
        assertEquals(2, order.getIntValue("payType"));
        String orderId = order.getString("orderId");
        // The SDK logs its answer under the "msp" tag along with the order id, which ties the log
        // line to this order.
        waitFor(() -> ShadowLog.getLogsForTag("msp").stream().anyMatch(l -> l.msg.contains(orderId)));
        String result = ShadowLog.getLogsForTag("msp").stream().filter(l -> l.msg.contains(orderId)).findFirst().get().msg;
        System.out.println("Alipay: " + result);
        assertTrue(result.contains("resultStatus="));
        // The test checks that a result status came back and that it is not 9000.
        assertFalse(result.contains("resultStatus=9000"));

        // WeChat with the first package chosen: the SDK, with no WeChat app here, sends nothing.
        recharge.findViewById(R.id.radio_weixin).performClick();
        ((RecyclerView) recharge.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Choosing the first package changes the shown value to 600.
        assertEquals("600", ((TextView) recharge.findViewById(R.id.sb_text_view)).getText().toString());
        idleFor(100);
        recharge.findViewById(R.id.commit_layout).performClick();
        // Comparing against the Alipay order tells the WeChat order apart from it.
        waitFor(() -> server.lastOrder() != order);
        assertEquals(1, server.lastOrder().getIntValue("packageId"));
        // WeChat orders use payType 1.
        assertEquals(1, server.lastOrder().getIntValue("payType"));
        // The test waits for the log line the app writes when starting the WeChat payment fails.
        waitFor(() -> ShadowLog.getLogsForTag("LanvaLio").stream().anyMatch(l -> l.msg.equals("开始异常")));
    }

    @Test
    public void theWeChatResultScreenHandsItsIntentToTheSdkAndClosesOnCommit() {
        // Built without a WeChat intent, the screen still lays out its result text.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(screenText(entry.getWindow().getDecorView()).contains("支付结果"));
        // The SDK logs that it refused the intent.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("handleIntent fail, intent not from weixin msg")));
        // The commit button only closes the screen.
        entry.findViewById(R.id.commit_layout).performClick();
        assertTrue(entry.isFinishing());
    }
}
