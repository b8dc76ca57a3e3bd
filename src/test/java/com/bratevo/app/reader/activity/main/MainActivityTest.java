/*
 * Drives MainActivity under Robolectric against the test server. Each test builds a fresh
 * activity, either through main() or through a kept controller. The tests check that the bottom
 * bar moves the view pager, that the first-run agreement dialog can be accepted or declined, and
 * that pressing Back twice exits. The Back test also checks that EventBus drops the activity only
 * once it is destroyed.
 */
package com.bratevo.app.reader.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bratevo.app.common.R;
import com.bratevo.app.common.view.AgreementDialog;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.core.HQFDataCore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its tabs, the agreement asked on the first run, and Back twice to exit. */
public class MainActivityTest extends ServerTest {

    /**
     * setup() runs the activity through create, start and resume, so its views and the agreement
     * dialog exist when this returns.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bottomBarSwitchesTheTabsFromRecommend() {
        MainActivity main = main();
        // The app opens on page 1, not page 0.
        assertEquals(1, main.mViewPager.getCurrentItem());
        // The order starts away from the opening page and ends back on it, so every click has to
        // move the pager to a new page for its assertion to mean anything.
        int[] order = {0, 2, 1};
        for (int tab : order) {
            main.mBottomBarLayout.getChildAt(tab).performClick();
            assertEquals(tab, main.mViewPager.getCurrentItem());
        }
    }

    @Test
    public void agreeingIsKeptAndAsksForThePermissions() {
        MainActivity main = main();
        // On a first run the agreement has not been accepted, so creating the activity shows this
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.text_view)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The text carries four tappable links, each flagged exclusive at both ends, so text typed
        // at a link's edge does not join the link.
        assertEquals(4, links.length);
        for (ClickableSpan link : links) {
            assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(link));
        }
        dialog.findViewById(R.id.submit_bt).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(HQFDataCore.sharedCore().getIsAgreeAgreement());
        // Accepting the agreement asks for these three permissions, in this exact order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // A second home screen built after accepting must not show a new dialog, so the latest
        // dialog is still the one accepted above.
        main();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        MainActivity main = main();
        // Declining finishes the activity and leaves the agreement flag false.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_bt).performClick();
        assertTrue(main.isFinishing());
        assertFalse(HQFDataCore.sharedCore().getIsAgreeAgreement());
    }

    @Test
    public void backTwiceExitsAndTheBusLetsGoOfTheClosedScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A full down-and-up Back press only shows the "press again to exit" toast and leaves the
        // activity open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second Back press finishes the activity on its down event alone.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // The activity stays registered on the bus while it is finishing, and only destroy()
        // unregisters it.
        assertTrue(EventBus.getDefault().isRegistered(main));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(main));
    }
}
