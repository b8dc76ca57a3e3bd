/*
 * Opens NovelReaderActivity either through NovelInfoActivity's read button or directly with workId
 * and chapterId extras. The tests check that next and previous move through chapters and toast at
 * either end. The side drawer lists chapters and loads another page of twenty when dragged up at
 * its end. They also cover text size bounds, bar toggling, reporting, reopening the last chapter
 * from reading history, and a failed load. Progress is seen through topTitleTV, the menu adapter's
 * count and toasts; waits use the looper helpers from ServerTest.
 */
package com.bratevo.app.reader.activity.home;

import static com.bratevo.app.reader.activity.home.BookInfoActivityTest.rows;
import static com.bratevo.app.reader.activity.home.BookInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.mine.FeedbackActivity;
import com.bratevo.app.reader.activity.mine.ReadingNotesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The novel reader, opened from the novel's details and from reading history, against the
 * replacement server.
 */
public class NovelReaderActivityTest extends ServerTest {

    /** Opens the novel's details by id and taps its read button; waits for the first chapter. */
    private static NovelReaderActivity read(int bookId, String firstChapter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelInfoActivity.class).putExtra("bookId", bookId);
        NovelInfoActivity info = Robolectric.buildActivity(NovelInfoActivity.class, intent).setup().get();
        waitFor(() -> screenText(info.getWindow().getDecorView()).contains(firstChapter));
        info.findViewById(R.id.read_bt).performClick();
        NovelReaderActivity reader = next(NovelReaderActivity.class);
        // Both the title and the chapter menu must be loaded, since several tests use the menu's
        // rows right afterwards.
        waitFor(() -> showing(reader, firstChapter) && rows(reader.menuRecyclerView) > 0);
        return reader;
    }

    private static boolean showing(NovelReaderActivity reader, String title) {
        return title.contentEquals(reader.topTitleTV.getText());
    }

    private static void click(View view) {
        view.performClick();
        // 100 ms of looper time lets the click's queued work run, so the next click is taken.
        idleFor(100);
    }

    /** Draws a second of frames, as the screen does, so that the drawer's slide moves on. */
    private static void frames(View root) {
        // The root must already be measured, because createBitmap throws on a zero width or
        // height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms advance about 960 ms, close to one second at 60 frames a second.
        for (int i = 0; i < 60; i++) {
            idleFor(16);
            root.draw(canvas);
        }
    }

    @Test
    public void fromDetailsNextAndPreviousFollowTheBook() {
        NovelReaderActivity reader = read(202, "第一章 雨天的委托");
        assertTrue(reader.textView.getText().toString().startsWith("雨下了整整三天，事务所的门铃终于响了。"));
        click(reader.nextBt);
        waitFor(() -> showing(reader, "第二章 拆掉的巷子"));
        assertTrue(reader.textView.getText().toString().startsWith("那条巷子如今是一座停车场。"));
        click(reader.previousBt);
        waitFor(() -> showing(reader, "第一章 雨天的委托"));
        // On the first chapter, previous only toasts, and the title stays the same.
        click(reader.previousBt);
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        assertTrue(showing(reader, "第一章 雨天的委托"));
    }

    @Test
    public void menuPicksAChapterAndCloses() {
        NovelReaderActivity reader = read(202, "第一章 雨天的委托");
        click(reader.findViewById(R.id.list_bt));
        frames(reader.getWindow().getDecorView());
        assertTrue(reader.drawerRoot.isDrawerOpen(reader.svSlide));
        assertEquals("第一章 雨天的委托\n第二章 拆掉的巷子\n第三章 钥匙\n第四章 结案\n", screenText(reader.menuRecyclerView));
        // Tapping a row loads that chapter and closes the drawer; the second frames call lets the
        // close finish sliding.
        tap(reader.menuRecyclerView, "第四章 结案");
        waitFor(() -> showing(reader, "第四章 结案"));
        frames(reader.getWindow().getDecorView());
        assertFalse(reader.drawerRoot.isDrawerOpen(reader.svSlide));
        click(reader.nextBt);
        // Chapter four is this book's last, so next toasts instead of loading.
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDragAtTheEndOfTheMenuLoadsItsNextPage() {
        NovelReaderActivity reader = read(201, "第一章 迷路的人");
        click(reader.findViewById(R.id.list_bt));
        frames(reader.getWindow().getDecorView());
        // The menu starts with one page of twenty chapters.
        assertEquals(20, rows(reader.menuRecyclerView));
        // The list is scrolled to its last loaded row so the upward drag below happens at the end,
        // where the next page is requested.
        reader.menuRecyclerView.scrollToPosition(19);
        frames(reader.getWindow().getDecorView());
        pull(reader.svSlide, -400);
        // A second page of twenty makes forty rows.
        waitFor(() -> rows(reader.menuRecyclerView) == 40);
        // Position 20 is the first row of the new page, the twenty-first chapter, which must be
        // laid out before tap can find it.
        reader.menuRecyclerView.scrollToPosition(20);
        frames(reader.getWindow().getDecorView());
        tap(reader.menuRecyclerView, "第二十一章 沉默");
        waitFor(() -> showing(reader, "第二十一章 沉默"));
    }

    @Test
    public void twoQuickNextTapsAtAPageEndGoOnToTheLastChapter() {
        // This chapterId opens 第二十章, the twentieth and last row of the first menu page, so the
        // chapter after it lies on a page not yet loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelReaderActivity.class)
                .putExtra("workId", 201).putExtra("chapterId", 20120);
        NovelReaderActivity reader = Robolectric.buildActivity(NovelReaderActivity.class, intent).setup().get();
        waitFor(() -> showing(reader, "第二十章 新的住客") && rows(reader.menuRecyclerView) == 20);
        reader.nextBt.performClick();
        // The looper runs between the taps so the second tap is taken while the first one's load
        // may still be under way. The wait then only requires 第二十一章 to show.
        shadowOf(Looper.getMainLooper()).idle();
        reader.nextBt.performClick();
        waitFor(() -> showing(reader, "第二十一章 沉默"));
        ShadowToast.reset();
        // Taps next until a toast appears. After each tap it waits for either the toast or a
        // changed title, so every load finishes before the next tap.
        while (ShadowToast.shownToastCount() == 0) {
            String title = reader.topTitleTV.getText().toString();
            click(reader.nextBt);
            waitFor(() -> ShadowToast.shownToastCount() > 0 || !title.contentEquals(reader.topTitleTV.getText()));
        }
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
        assertTrue(showing(reader, "第四十五章 尾声"));
        // Forty-five rows means pages of 20, 20 and 5 were all loaded while the reader stepped
        // through to the end.
        assertEquals(45, rows(reader.menuRecyclerView));
    }

    @Test
    public void textSizeGrowsAndShrinksWithinBounds() {
        NovelReaderActivity reader = read(203, "第一章 断剑");
        float start = reader.textView.getTextSize();
        click(reader.findViewById(R.id.add_bt));
        assertTrue(reader.textView.getTextSize() > start);
        for (int i = 0; i < 20; i++) click(reader.findViewById(R.id.add_bt));
        float max = reader.textView.getTextSize();
        // The bounds are checked loosely. Twenty more taps must stop at a size below three times
        // the start, and forty taps down at a size above a third of it.
        assertTrue(max < 3 * start);
        click(reader.findViewById(R.id.subtract_bt));
        assertTrue(reader.textView.getTextSize() < max);
        for (int i = 0; i < 40; i++) click(reader.findViewById(R.id.subtract_bt));
        assertTrue(reader.textView.getTextSize() < start && reader.textView.getTextSize() > start / 3);
    }

    @Test
    public void textTapTogglesTheBarsAndBackCloses() {
        NovelReaderActivity reader = read(204, "第一章 零点进站");
        click(reader.textView);
        assertEquals(View.GONE, reader.topLayout.getVisibility());
        assertEquals(View.GONE, reader.bottomLayout.getVisibility());
        click(reader.textView);
        assertEquals(View.VISIBLE, reader.topLayout.getVisibility());
        assertEquals(View.VISIBLE, reader.bottomLayout.getVisibility());
        click(reader.typeBT);
        // One tap on the type button switches its label to 日间.
        assertTrue(screenText(reader.typeBT).contains("日间"));
        click(reader.findViewById(R.id.back_layout));
        // The back layout finishes the activity rather than starting another screen.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void reportOpensFeedbackInReportModeForTheBook() {
        NovelReaderActivity reader = read(202, "第一章 雨天的委托");
        click(reader.findViewById(R.id.feedback_layout));
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // The book id reaches FeedbackActivity as an int extra.
        assertEquals(202, feedback.getIntent().getIntExtra("bookId", 0));
        assertTrue(screenText(feedback.getTopBar()).contains("投诉建议"));
    }

    @Test
    public void readingHistoryReopensTheChapterLastRead() {
        // A logged-in account is needed for the reading to be recorded in history.
        login("13900000000");
        NovelReaderActivity first = read(203, "第一章 断剑");
        click(first.nextBt);
        waitFor(() -> showing(first, "第二章 铁匠铺"));
        ReadingNotesActivity notes = Robolectric.buildActivity(ReadingNotesActivity.class).setup().get();
        // A history row shows the book's name and then the chapter last read, here chapter two
        // after one tap on next.
        waitFor(() -> screenText(notes.getWindow().getDecorView()).contains("剑落长安\n第二章 铁匠铺"));
        tap(notes.getWindow().getDecorView(), "剑落长安");
        NovelReaderActivity reader = next(NovelReaderActivity.class);
        waitFor(() -> showing(reader, "第二章 铁匠铺"));
        click(reader.nextBt);
        waitFor(() -> showing(reader, "第三章 旧约"));
    }

    @Test
    public void failedLoadShowsTheMessage() {
        // The server refuses this pair of ids. Unlike the comic reader's toast, this reader shows
        // the message in errorLayout.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelReaderActivity.class)
                .putExtra("workId", 201).putExtra("chapterId", 20301);
        NovelReaderActivity reader = Robolectric.buildActivity(NovelReaderActivity.class, intent).setup().get();
        waitFor(() -> reader.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("章节不存在", reader.errorTextView.getText().toString());
    }
}
