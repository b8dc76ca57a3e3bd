/*
 * Drives the comic details and comic reader screens through their views. A row in the main
 * screen's recommend list opens BookInfoActivity, a related comic replaces the shown book in
 * place, and the chapter tab opens BookReaderActivity. A bookId extra on MainActivity opens
 * details directly, and a chapter that fails to load leaves a toast and an empty reader. The rows,
 * tap and find helpers are package-level, and NovelReaderActivityTest imports them.
 */
package com.bratevo.app.reader.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Comic details (BookInfoActivity with its introduction and chapter tabs) and the comic reader
 * (BookReaderActivity), against the replacement server.
 */
public class BookInfoActivityTest extends ServerTest {

    @Test
    public void comicFromTheRecommendListSwitchesBookAndOpensAChapter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("猫咪食堂"));
        tap(main.getWindow().getDecorView(), "猫咪食堂");
        BookInfoActivity info = next(BookInfoActivity.class);
        View root = info.getWindow().getDecorView();
        // The test waits for the related comic row as well as the chapter, because the next step
        // taps that row.
        waitFor(() -> screenText(root).contains("第1话 开张") && find(root, "海底邮差") != null);
        assertTrue(screenText(info.getTopBar()).contains("猫咪食堂"));
        assertTrue(screenText(root).contains("一只橘猫在小巷里开了家只在深夜营业的食堂。\n最新：\n第3话 常客"));

        tap(root, "海底邮差");
        waitFor(() -> screenText(root).contains("第1话 第一封信"));
        assertTrue(screenText(info.getTopBar()).contains("海底邮差"));
        assertTrue(screenText(root).contains("小章鱼邮差每天穿过珊瑚城"));
        // The first comic's chapter must be gone, which shows the screen replaced its content
        // rather than adding to it.
        assertTrue(!screenText(root).contains("第1话 开张"));

        find(root, "目录").performClick();
        // Moves the looper clock half a second so that delayed work from the tab click runs before
        // the chapter row is tapped.
        idleFor(500);
        tap(root, "第2话 迷路的包裹");
        BookReaderActivity reader = next(BookReaderActivity.class);
        // The reader's adapter holds three items for this chapter once its content has loaded.
        waitFor(() -> rows(reader.recyclerView) == 3);
        assertTrue(screenText(reader.getTopBar()).contains("第2话 迷路的包裹"));
    }

    @Test
    public void splashLinkOpensTheComicById() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("bookId", "103");
        Robolectric.buildActivity(MainActivity.class, link).setup();
        BookInfoActivity info = next(BookInfoActivity.class);
        waitFor(() -> screenText(info.getWindow().getDecorView()).contains("第4话 站起来"));
        assertTrue(screenText(info.getTopBar()).contains("钢铁拳心"));
    }

    @Test
    public void readerShowsTheMessageOfAFailedLoad() {
        // The server refuses this work and chapter pair and answers with the message asserted
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookReaderActivity.class)
                .putExtra("workId", 101).putExtra("chapterId", 10201);
        BookReaderActivity reader = Robolectric.buildActivity(BookReaderActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("章节不存在", ShadowToast.getTextOfLatestToast());
        // A failed load must leave the adapter empty.
        assertEquals(0, rows(reader.recyclerView));
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Taps the list row that shows text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The visible text view that shows text, or null. */
    static View find(View view, String text) {
        // Hidden subtrees are skipped, so text on a GONE tab page or layout never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The text must match the view's text exactly, not just be contained in it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
