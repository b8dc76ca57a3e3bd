/*
 * Tests the bookshelf tab in MainActivity. It reaches the tab through the bottom bar and fills the
 * shelf through the app's own collection requests. A comic reader's shelf is a grid of
 * BookShelfCell with one item decoration, and opens comic details. A novel reader's shelf is a
 * list of NovelCell rows with none, and opens novel details. Switching readers by logout and
 * password login must rebuild the shelf's form each time, alongside the recommend tab.
 */
package com.bratevo.app.reader.fragment.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.home.BookInfoActivity;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.activity.mine.SettingActivity;
import com.bratevo.app.reader.activity.user.UserLoginActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.CartonnLogin;
import com.bratevo.app.reader.fragment.bookshelf.cell.BookShelfCell;
import com.bratevo.app.reader.fragment.recommend.cell.NovelCell;
import com.bratevo.app.reader.fragment.user.UserLoginPassFragment;
import com.bratevo.app.reader.http.BookAction;
import com.bratevo.app.reader.http.SmsAction;
import com.bratevo.app.reader.http.UserAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The bookshelf tab: the user's collected and read books in the content type's form. */
public class BookShelfFragmentTest extends ServerTest {

    private static BookShelfFragment shelf() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.zb_main_bbl)).getChildAt(0).performClick();
        // The fragment is searched for because the manager may also hold other tabs' fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookShelfFragment) return (BookShelfFragment) f;
        }
        throw new AssertionError("no bookshelf tab");
    }

    /** A new comic-mode user, registered with an SMS code and logged in, as the app does. */
    private static int newUser(String mobile) {
        // The result callback is ignored; the wait for the server's code stands in for it.
        SmsAction.sendSMS(mobile, (ok, message) -> { });
        waitFor(() -> server.smsCode(mobile) != null);
        CartonnLogin user = new CartonnLogin();
        user.setMobile(mobile);
        // The password goes as its MD5 digest, as the app sends it.
        user.setPassword(MD5.encode("123456"));
        user.setCode(server.smsCode(mobile));
        UserAction.userRegister(user, (registered, message) -> { });
        // The test takes the server dropping the code as the sign that registration used it.
        waitFor(() -> server.smsCode(mobile) == null);
        login(mobile);
        // The id is returned for the later collection requests.
        return HQFCore.sharedCore().getUserResponse().getUser().getId();
    }

    private static void collect(int userId, int bookId) {
        boolean[] done = {false};
        // done turns true only on success, so a failed request leaves the wait running.
        BookAction.addCollection(userId, bookId, (ok, message) -> done[0] = ok);
        waitFor(() -> done[0]);
    }

    /** Taps the row showing title and gives the intent it started. */
    private static Intent tap(RecyclerView list, String title) {
        // Each position must be laid out, since a row off screen has no view holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (screenText(row.itemView).contains(title)) {
                row.itemView.performClick();
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError(title + " not on the shelf");
    }

    @Test
    public void comicShelfIsAGridThatRefreshesAndOpensComicDetails() {
        int user = newUser("13711000101");
        // The book is collected before the shelf opens, so it is on the first load.
        collect(user, 102);
        BookShelfFragment tab = shelf();
        waitFor(() -> screenText(tab.getView()).contains("猫咪食堂"));
        assertTrue(tab.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(tab.recyclerView.findViewHolderForAdapterPosition(0) instanceof BookShelfCell);
        // A book collected after the load does not appear until a refresh.
        collect(user, 104);
        assertFalse(screenText(tab.getView()).contains("海底邮差"));
        pull(tab.refreshLayout, 400);
        waitFor(() -> screenText(tab.getView()).contains("海底邮差"));
        Intent intent = tap(tab.recyclerView, "猫咪食堂");
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the book as a JSON string under "bookInfo".
        assertEquals(102, JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id"));
    }

    /** Logs out with Settings' logout, then logs in on the login screen's password page. */
    private static void switchReader(String mobile) {
        // Logout runs through the settings screen, as in the app.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.logout_layout).performClick();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Only the password page gets the credentials and the tap.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof UserLoginPassFragment)) continue;
            ((TextView) f.getView().findViewById(R.id.user_name_tv)).setText(mobile);
            ((TextView) f.getView().findViewById(R.id.user_pass_tv)).setText("123456");
            f.getView().findViewById(R.id.commit_button).performClick();
        }
        waitFor(login::isFinishing);
    }

    /** Waits for the shelf and the recommend tab to show the reader's books, and checks the shelf's form. */
    private static void assertShows(BookShelfFragment tab, String book, String section, boolean novel) {
        View home = tab.getActivity().getWindow().getDecorView();
        // Waiting on both screens shows that the shelf and the recommend tab both reloaded for the
        // new reader.
        waitFor(() -> screenText(tab.getView()).contains(book) && screenText(home).contains(section));
        assertEquals(novel, tab.recyclerView.findViewHolderForAdapterPosition(0) instanceof NovelCell);
        assertEquals(!novel, tab.recyclerView.findViewHolderForAdapterPosition(0) instanceof BookShelfCell);
        assertEquals(!novel, tab.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // The comic grid has one item decoration and the novel rows have none.
        assertEquals(novel ? 0 : 1, tab.recyclerView.getItemDecorationCount());
    }

    @Test
    public void aNovelReaderAfterAComicReaderSeesTheShelfAsRowsAndBack() {
        // These mobiles belong to users 2 and 1, whose ids the collect calls pass. Each reader
        // collects a book before the shelf opens.
        login("13900000000");
        collect(2, 203);
        logout();
        login("13800000000");
        collect(1, 102);
        BookShelfFragment tab = shelf();
        // The form is checked going to a novel reader and back again, so a change in either
        // direction must rebuild the layout.
        assertShows(tab, "猫咪食堂", "热门漫画", false);
        switchReader("13900000000");
        assertShows(tab, "剑落长安", "精选小说", true);
        switchReader("13800000000");
        assertShows(tab, "猫咪食堂", "热门漫画", false);
    }

    @Test
    public void novelShelfIsRowsThatOpenNovelDetails() {
        login("13900000000");
        collect(2, 203);
        BookShelfFragment tab = shelf();
        waitFor(() -> screenText(tab.getView()).contains("剑落长安"));
        // A novel reader's rows are NovelCell.
        assertTrue(tab.recyclerView.findViewHolderForAdapterPosition(0) instanceof NovelCell);
        Intent intent = tap(tab.recyclerView, "剑落长安");
        assertEquals(NovelInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(203, JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id"));
    }
}
