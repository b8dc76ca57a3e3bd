/*
 * Opens BookChapterListActivity for book 202 and waits for its chapter rows from the server. It
 * then taps the top bar view tagged 10, which reverses the order, and drags down and then up over
 * the list. After each drag it checks that the spinner shows and then hides, and that the rows
 * come back whole and in the reversed order. The progress helper treats the first child of the
 * center view as that spinner.
 */
package com.bratevo.app.reader.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bratevo.app.reader.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 8: a novel's chapter list, its order toggle, pull to refresh and load more. */
public class BookChapterListActivityTest extends ServerTest {

    @Test
    public void listsTogglesOrderRefreshesAndLoadsMore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookChapterListActivity.class).putExtra("bookId", 202);
        BookChapterListActivity list = Robolectric.buildActivity(BookChapterListActivity.class, intent).setup().get();
        View center = list.getCenter();
        // Rows arrive asynchronously, so the test waits on the last title; an assert before that
        // could see an empty or partial list.
        waitFor(() -> screenText(center).contains("第四章 结案"));
        assertEquals("章节列表\n", screenText(list.getTopBar()));
        assertEquals("第一章 雨天的委托\n第二章 拆掉的巷子\n第三章 钥匙\n第四章 结案\n", screenText(center));

        list.getTopBar().findViewWithTag(10).performClick();
        waitFor(() -> screenText(center).startsWith("第四章"));
        String descending = "第四章 结案\n第三章 钥匙\n第二章 拆掉的巷子\n第一章 雨天的委托\n";
        assertEquals(descending, screenText(center));

        // Each pull shows the spinner until the server answers; the rows stay whole and in order.
        for (float dy : new float[]{600, -600}) {
            pull(center, dy);
            // This check runs straight after the pull, before any waitFor idles the looper, so the
            // spinner must already be visible. dy is added to the failure message to tell the down
            // pull from the up pull.
            assertTrue(screenText(center) + dy, progress(list).getVisibility() == View.VISIBLE);
            waitFor(() -> progress(list).getVisibility() == View.GONE);
            assertEquals(descending, screenText(center));
        }
    }

    private static View progress(BookChapterListActivity list) {
        // Index 0 is assumed to be the progress view. The loop above depends on it going from
        // VISIBLE to GONE.
        return ((android.view.ViewGroup) list.getCenter()).getChildAt(0);
    }
}
