/*
 * Checks the mine tab of the home screen, logged out and logged in. Each test builds the home
 * activity through mineTab, reads the tab's text from the view mineView finds, clicks a control,
 * idles, and reads the started activity through opened.
 */
package com.bratevo.app.reader.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.home.BookCollectionActivity;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.activity.mine.ReadingNotesActivity;
import com.bratevo.app.reader.activity.mine.SettingActivity;
import com.bratevo.app.reader.activity.recharge.RechargeCenterActivity;
import com.bratevo.app.reader.activity.user.UserLoginActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.http.BookAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 11: the mine tab, logged out and logged in, and its links. */
public class MineFragmentTest extends ServerTest {

    @Test
    public void loggedOutPromptsForLoginAndCollectionsNeedIt() {
        MainActivity main = mineTab();
        // Logged out, the header holds the login prompt and both counts, coins and collections,
        // read 0; the four row labels follow in order.
        assertEquals("小伙伴,点击我登录吧\n0\n书币\n0\n收藏\n充值中心\n阅读记录\n设置\n", screenText(mineView(main)));
        // The header title and the collection row are the two controls that must send a logged-out
        // user to the login screen.
        for (int id : new int[]{R.id.mine_top_title, R.id.collection_layout}) {
            main.findViewById(id).performClick();
            idleFor(1000);
            assertEquals(UserLoginActivity.class.getName(), opened());
        }
    }

    @Test
    public void loggedInShowsTheServersCountsAndOpensItsLinks() {
        loginNewGuest();
        String name = HQFCore.sharedCore().getUserResponse().getUser().getUsername();
        boolean[] collected = {false};
        // Collecting book 103 first makes the collection count on the tab read 1 instead of 0.
        BookAction.addCollection(0, 103, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean data, String message) {
                collected[0] = data;
            }
        });
        waitFor(() -> collected[0]);

        MainActivity main = mineTab();
        // Waits rather than asserts, since the counts come from the server after the tab is built;
        // the username replaces the login prompt.
        waitFor(() -> screenText(mineView(main)).equals(name + "\n0\n书币\n1\n收藏\n充值中心\n阅读记录\n设置\n"));
        int[] links = {R.id.collection_layout, R.id.cell_layout_1, R.id.cell_layout_2, R.id.cell_layout_3};
        Class<?>[] screens = {BookCollectionActivity.class, RechargeCenterActivity.class, ReadingNotesActivity.class, SettingActivity.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            idleFor(1000);
            assertEquals(screens[i].getName(), opened());
        }
    }

    /** The home screen with its mine tab chosen in the bottom bar. */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.zb_main_bbl)).getChildAt(2).performClick();
        idleFor(100);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        return main;
    }

    private static View mineView(MainActivity main) {
        return (View) main.findViewById(R.id.mine_top_title).getParent().getParent();
    }

    private static String opened() {
        // Pops the next started intent, so each call consumes one; if nothing was started it is
        // null and the call throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
