/*
 * Opens SearchActivity from MainActivity's search layout and sets the edit text, and results
 * follow the text with no separate submit. Without a login the results are BookCell rows that open
 * comic details; a logged-in account gets NovelCell rows that open novel details. Either way the
 * intent carries the book in its bookInfo JSON. A keyword containing & is checked to be searched
 * as one string.
 */
package com.bratevo.app.reader.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.fragment.recommend.cell.BookCell;
import com.bratevo.app.reader.fragment.recommend.cell.NovelCell;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search, opened from the recommend tab: typing searches the user's kind, a result opens details. */
public class SearchActivityTest extends ServerTest {

    private static SearchActivity search() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_layout).performClick();
        return next(SearchActivity.class);
    }

    /**
     * The wait uses a title the query should return; the first row's holder class shows which kind
     * of book the search returned.
     */
    private static Intent typeAndTapFirst(SearchActivity search, String text, String title, Class<?> cell) {
        search.editText.setText(text);
        waitFor(() -> screenText(search.recyclerView).contains(title));
        assertTrue(cell.isInstance(search.recyclerView.findViewHolderForAdapterPosition(0)));
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void noMatchShowsTheEmptyViewThenAComicResultOpensItsDetails() {
        SearchActivity search = search();
        search.editText.setText("没有这本书");
        waitFor(() -> screenText(search.baseEmptyView).contains("暂无数据"));
        Intent intent = typeAndTapFirst(search, "少年", "纸飞机少年", BookCell.class);
        // After a match, the empty view no longer shows its 暂无数据 text.
        assertFalse(screenText(search.baseEmptyView).contains("暂无数据"));
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(101, JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id"));
    }

    @Test
    public void aKeywordWithAnAmpersandIsSearchedWhole() {
        SearchActivity search = search();
        search.editText.setText("猫");
        // First confirms that plain 猫 matches, so the empty result below comes from the & keyword
        // and not from missing data.
        waitFor(() -> screenText(search.recyclerView).contains("猫咪食堂"));
        search.editText.setText("猫&狗");
        // If the & split the query, 猫 alone would still match 猫咪食堂; the empty view shows the whole
        // string was searched.
        waitFor(() -> screenText(search.baseEmptyView).contains("暂无数据"));
    }

    @Test
    public void novelUserFindsNovelsThatOpenNovelDetails() {
        // This account's searches return novels, unlike a guest's, so the first row is a
        // NovelCell.
        login("13900000000");
        Intent intent = typeAndTapFirst(search(), "列车", "午夜列车", NovelCell.class);
        assertEquals(NovelInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(204, JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id"));
    }
}
