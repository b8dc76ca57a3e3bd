/*
 * Drives the recommend tab inside a freshly set-up home activity. recommend finds the tab's
 * fragment, tapBannerAndFirstBook waits for a section title and banner items before tapping, and
 * assertOpens checks each started intent against an activity class and a book id. The novel test
 * logs in first, and then the same taps open novel details for book 201 instead of comic details
 * for 101. Other tests hold the server's lock to show cached sections, pull to refresh, and tap
 * the search and category buttons.
 */
package com.bratevo.app.reader.fragment.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.home.BookInfoActivity;
import com.bratevo.app.reader.activity.home.ClassifyActivity;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.activity.home.SearchActivity;
import com.bratevo.app.reader.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The recommend tab: banners and sections from the server (cache first), refresh, and its taps. */
public class RecommendFragmentTest extends ServerTest {

    private static RecommendFragment recommend() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) return (RecommendFragment) f;
        }
        throw new AssertionError("no recommend tab");
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the shown banner, then the first book of the first section; gives the two intents. */
    private static Intent[] tapBannerAndFirstBook(RecommendFragment tab, String section) {
        // Both conditions matter: the section title shows the list has loaded, and the banner must
        // have items before getItemView is used.
        waitFor(() -> screenText(tab.getView()).contains(section) && banner(tab.recyclerView).getItemCount() > 0);
        BGABanner banner = banner(tab.recyclerView);
        banner.getItemView(banner.getCurrentItem()).performClick();
        // Taken before the second tap, since started pops intents in order and the book tap starts
        // another one.
        Intent bannerIntent = started();
        // Position 1 of the outer list is the first section here; its own recycler_view holds that
        // section's books.
        RecyclerView books = tab.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view);
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        return new Intent[]{bannerIntent, started()};
    }

    private static BGABanner banner(View view) {
        if (view instanceof BGABanner) return (BGABanner) view;
        // Depth-first search; the loop condition stops at once for views that are not groups, so
        // such leaves give null unless they are the banner.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BGABanner found = banner(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void assertOpens(Class<?> cls, int bookId, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        String bookInfo = intent.getStringExtra("bookInfo");
        // The book comes either as a JSON bookInfo string with an id field or as an int bookId
        // extra; a missing bookId reads as 0 and fails the check.
        assertEquals(bookId, bookInfo == null ? intent.getIntExtra("bookId", 0) : JSON.parseObject(bookInfo).getIntValue("id"));
    }

    @Test
    public void comicBannersAndBooksOpenComicDetails() {
        RecommendFragment tab = recommend();
        Intent[] opened = tapBannerAndFirstBook(tab, "热门漫画");
        assertOpens(BookInfoActivity.class, 101, opened[0]);
        assertOpens(BookInfoActivity.class, 101, opened[1]);
    }

    @Test
    public void novelModeBannersAndBooksOpenNovelDetails() {
        login("13900000000");
        RecommendFragment tab = recommend();
        Intent[] opened = tapBannerAndFirstBook(tab, "精选小说");
        assertOpens(NovelInfoActivity.class, 201, opened[0]);
        assertOpens(NovelInfoActivity.class, 201, opened[1]);
    }

    /** A later start shows the kept sections while the server holds its answers. */
    @Test
    public void sectionsShowFromTheCacheFirst() {
        RecommendFragment first = recommend();
        waitFor(() -> screenText(first.getView()).contains("热门漫画"));
        // Holding the server's lock keeps its answers back, so text seen inside this block must
        // come from what the first start kept.
        synchronized (server) {
            RecommendFragment second = recommend();
            assertTrue(screenText(second.getView()).contains("热门漫画"));
        }
    }

    @Test
    public void pullRefreshesUntilTheServerAnswers() {
        RecommendFragment tab = recommend();
        waitFor(() -> screenText(tab.getView()).contains("热门漫画"));
        // While the refresh runs the list stays shifted down; it returns to 0 once the server
        // answers.
        pull(tab.refreshLayout, 400);
        assertTrue(tab.recyclerView.getTranslationY() > 0);
        waitFor(() -> tab.recyclerView.getTranslationY() == 0);
        assertTrue(screenText(tab.getView()).contains("热门漫画"));
    }

    @Test
    public void searchAndCategoryButtonsOpenTheirScreens() {
        RecommendFragment tab = recommend();
        tab.getView().findViewById(R.id.search_layout).performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
        idleFor(100);
        tab.getView().findViewById(R.id.classify_layout).performClick();
        assertEquals(ClassifyActivity.class.getName(), started().getComponent().getClassName());
        idleFor(100);
    }
}
