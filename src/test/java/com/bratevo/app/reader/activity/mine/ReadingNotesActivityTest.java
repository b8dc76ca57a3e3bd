/*
 * Records reading through the app's own chapter request, then opens ReadingNotesActivity and
 * checks its history. The history shows one row per work with its latest chapter, newest first. A
 * pull refreshes the list, and tapping a row starts the comic reader or the novel reader,
 * depending on the work. read() blocks until the server has answered, so each reading is recorded
 * before the screen loads.
 */
package com.bratevo.app.reader.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.home.BookReaderActivity;
import com.bratevo.app.reader.activity.home.NovelReaderActivity;
import com.bratevo.app.reader.dto.ChapterDetailModel;
import com.bratevo.app.reader.http.IndexAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 12: reading history, refreshed by a pull; a row opens the reader of its kind. */
public class ReadingNotesActivityTest extends ServerTest {

    @Test
    public void refreshShowsTheLatestReadingOnceAndARowOpensTheComicReader() {
        // A guest account is enough for the server to keep a history.
        loginNewGuest();
        // Work 101 is read before work 102, so 102 is the newest and lists first.
        read(101, 10102);
        read(102, 10201);

        ReadingNotesActivity notes = Robolectric.buildActivity(ReadingNotesActivity.class).setup().get();
        View center = notes.getCenter();
        waitFor(() -> screenText(center).contains("纸飞机少年"));
        // Each row gives two lines, the title and then the chapter.
        assertEquals("猫咪食堂\n第1话 开张\n纸飞机少年\n第2话 屋顶\n", screenText(center));

        // Reading work 101 again moves it to the top and changes its chapter to chapter 3. The
        // list still has two rows, so a work read twice is not listed twice.
        read(101, 10103);
        // The screen does not update by itself; only the pull makes it fetch the new history.
        pull(center, 600);
        waitFor(() -> screenText(center).startsWith("纸飞机少年"));
        assertEquals("纸飞机少年\n第3话 远方来信\n猫咪食堂\n第1话 开张\n", screenText(center));

        ((ViewGroup) notes.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookReaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(102, intent.getIntExtra("workId", 0));
        assertEquals(10201, intent.getIntExtra("chapterId", 0));
    }

    @Test
    public void aNovelReadersRowOpensTheNovelReader() {
        // This account's history holds a novel, so its row should open the novel reader.
        login("13900000000");
        read(204, 20402);
        ReadingNotesActivity notes = Robolectric.buildActivity(ReadingNotesActivity.class).setup().get();
        waitFor(() -> screenText(notes.getCenter()).startsWith("午夜列车\n第二章 车票\n"));
        ((ViewGroup) notes.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NovelReaderActivity.class.getName(), intent.getComponent().getClassName());
        // Only the chapter is checked for the novel reader, not a workId extra.
        assertEquals(20402, intent.getIntExtra("chapterId", 0));
    }

    /** Reads a chapter through the app's call, which the server records in the history. */
    private static void read(int workId, int chapterId) {
        // A one-element array lets the anonymous handler set a flag that the lambda below can
        // read, since captured locals must stay effectively final.
        boolean[] done = {false};
        IndexAction.chapterDetail(workId, chapterId, new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel data, String message) {
                // Only the success callback is overridden, so a failed request leaves done false
                // and the wait does not end.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }
}
