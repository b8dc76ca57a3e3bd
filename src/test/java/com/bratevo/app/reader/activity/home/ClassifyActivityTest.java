/*
 * Opens ClassifyActivity from MainActivity's classify layout and checks its list: four books at
 * first under 全部. Choosing a category from the toolbar menu leaves two, and a pull past the end
 * toasts when no page is left. The first row opens comic or novel details with the book's id in
 * the bookInfo JSON. Without a login the lists hold comics; after the test account logs in they
 * hold novels.
 */
package com.bratevo.app.reader.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Categories, opened from the recommend tab: all books first, the menu filters, a book opens details. */
public class ClassifyActivityTest extends ServerTest {

    private static ClassifyActivity classify() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.classify_layout).performClick();
        return next(ClassifyActivity.class);
    }

    private static String list(ClassifyActivity screen) {
        return screenText(screen.recyclerView);
    }

    private static int count(ClassifyActivity screen) {
        return ((RecyclerView) screen.recyclerView).getAdapter().getItemCount();
    }

    /** Opens the menu from the toolbar icon and chooses the category in that row. */
    private static void choose(ClassifyActivity screen, int row, String name) {
        screen.classifyItem.getView().performClick();
        assertEquals(View.VISIBLE, screen.menuRecyclerView.getVisibility());
        waitFor(() -> screenText(screen.menuRecyclerView).contains(name));
        screen.menuRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(screenText(screen.getTopBar()).contains(name));
    }

    private static Intent tapFirst(ClassifyActivity screen) {
        // findViewHolderForAdapterPosition gives null until row 0 is laid out, so callers first
        // wait on the count.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void comicsAllThenACategoryWhosePagesEndThenDetails() {
        ClassifyActivity screen = classify();
        assertTrue(screenText(screen.getTopBar()).contains("全部"));
        // Four is the size of the unfiltered list shown before any category is chosen.
        waitFor(() -> count(screen) == 4);
        choose(screen, 1, "搞笑");
        waitFor(() -> count(screen) == 2);
        assertTrue(list(screen).contains("猫咪食堂") && list(screen).contains("海底邮差"));
        // Clears earlier toasts so the wait below can only match one raised by this pull.
        ShadowToast.reset();
        // A negative dy drags upward at the list's end, which asks for the next page.
        pull(screen.refreshLayout, -400);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The empty page must neither add nor drop rows.
        assertEquals(2, count(screen));
        Intent intent = tapFirst(screen);
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(102, JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id"));
    }

    @Test
    public void novelsAllThenACategoryThenNovelDetails() {
        // With this account logged in, the same screen lists novels, so menu row 2 and the titles
        // differ from the comic test.
        login("13900000000");
        ClassifyActivity screen = classify();
        waitFor(() -> count(screen) == 4);
        choose(screen, 2, "悬疑");
        waitFor(() -> count(screen) == 2);
        assertTrue(list(screen).contains("城南旧事务所") && list(screen).contains("午夜列车"));
        Intent intent = tapFirst(screen);
        assertEquals(NovelInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(202, JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id"));
    }
}
