/*
 * Builds NovelInfoActivity from a bookId extra and waits until its newest-chapter layout is
 * visible, the sign that the details have arrived. The tests check the shown text, and check that
 * tapping a related novel reloads the same screen with that book. They also try the collect button
 * with and without a login, and read the intents that the read, chapter and buy buttons start. The
 * click helper idles 100 ms of looper time before it reads the next started activity, so the
 * click's queued work has run.
 */
package com.bratevo.app.reader.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.recharge.RechargeCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Novel details, opened with a book id as the home screen opens them. */
public class NovelInfoActivityTest extends ServerTest {

    private static NovelInfoActivity open(int bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelInfoActivity.class).putExtra("bookId", bookId);
        NovelInfoActivity info = Robolectric.buildActivity(NovelInfoActivity.class, intent).setup().get();
        waitFor(() -> info.newChapterLayout.getVisibility() == View.VISIBLE);
        return info;
    }

    private static Intent click(NovelInfoActivity info, int id) {
        info.findViewById(id).performClick();
        idleFor(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheBookItsPreviewAndLikesAndALikeReloadsInPlace() {
        NovelInfoActivity info = open(202);
        String text = screenText(info.getWindow().getDecorView());
        for (String shown : new String[]{"城南旧事务所", "白露", "[都市, 悬疑]", "第四章 结案", "只有两个人的小事务所",
                "第一章 雨天的委托", "拿着旧钥匙的小女孩"}) {
            assertTrue(shown, text.contains(shown));
        }
        // Position 1 must exist before the scan below, which dereferences holders without a null
        // check.
        waitFor(() -> info.recyclerView.findViewHolderForAdapterPosition(1) != null);
        View like = null;
        String title = "城南旧事务所";
        // Scans from the top and stops at the first row whose first text line differs from this
        // book's title. That row is taken as a related novel, and title then holds its name.
        for (int i = 0; title.equals("城南旧事务所"); i++) {
            like = info.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            title = screenText(like).split("\n")[0];
        }
        like.performClick();
        // Reuses open's loaded signal; the asserts after it check that the title moved to the
        // tapped novel.
        waitFor(() -> info.newChapterLayout.getVisibility() == View.VISIBLE);
        assertTrue(screenText(info.getTopBar()).contains(title));
        assertEquals(title, info.novelNameTV.getText().toString());
        // No started activity shows that the tap reloaded this activity rather than opening a new
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void collectingAsksToLogInFirst() {
        NovelInfoActivity info = open(204);
        // No one is logged in here, so the tap is refused with the not-logged-in toast.
        info.collectionBT.performClick();
        idleFor(100);
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
    }

    /** Works from whichever state the server holds: one tap flips it, the next flips it back. */
    @Test
    public void collectAndUncollect() {
        login("13900000000");
        NovelInfoActivity info = open(204);
        // The starting state comes from the server and may be left over from earlier runs.
        // Expecting the flipped state and then the original ends the test where it began, e.g.
        // false gives true with 收藏成功, then false with 已取消收藏.
        boolean before = info.collectionBT.isCheck();
        for (boolean expected : new boolean[]{!before, before}) {
            info.collectionBT.performClick();
            waitFor(() -> info.collectionBT.isCheck() == expected);
            assertEquals(expected ? "收藏成功" : "已取消收藏", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void readChaptersAndBuyOpenTheirScreens() {
        NovelInfoActivity info = open(202);
        Intent read = click(info, R.id.read_bt);
        assertEquals(NovelReaderActivity.class.getName(), read.getComponent().getClassName());
        // The read intent carries bookType 1 together with the work and chapter ids the reader
        // loads.
        assertEquals(1, read.getIntExtra("bookType", 0));
        assertEquals(202, read.getIntExtra("workId", 0));
        assertEquals(20201, read.getIntExtra("chapterId", 0));
        Intent chapters = click(info, R.id.chapter_bt);
        assertEquals(BookChapterListActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals(202, chapters.getIntExtra("bookId", 0));
        assertEquals(RechargeCenterActivity.class.getName(), click(info, R.id.buy_bt).getComponent().getClassName());
    }
}
