/*
 * Logs in a fresh guest and collects comic 103 and novel 201 through BookAction. It then opens
 * BookCollectionActivity and checks that both rows appear under the top bar title. Tapping each
 * row must start the matching details screen, comic or novel, with that book's JSON in the
 * bookInfo extra. The collect helper blocks until the server's answer arrives, so the list only
 * loads after both collections exist.
 */
package com.bratevo.app.reader.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.http.BookAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the user's collections from the server; a row opens its comic's or novel's details. */
public class BookCollectionActivityTest extends ServerTest {

    @Test
    public void listsTheCollectedBooksAndOpensOne() {
        // A new guest has no collections yet, so the list can hold exactly the two books added
        // below.
        loginNewGuest();
        collect(103);
        collect(201);

        BookCollectionActivity collection = Robolectric.buildActivity(BookCollectionActivity.class).setup().get();
        ViewGroup list = collection.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("用户收藏\n", screenText(collection.getTopBar()));
        String text = screenText(list);
        assertTrue(text, text.startsWith("钢铁拳心\n") && text.contains("\n星河旅店\n"));

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("bookInfo").contains("\"id\":103"));

        // This runs what the first click left on the main looper; per ServerTest, ButterKnife
        // takes clicks again only after that, so the second click would otherwise be dropped.
        idleFor(10);
        list.getChildAt(1).performClick();
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NovelInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("bookInfo").contains("\"id\":201"));
    }

    private static void collect(int bookId) {
        // A one-element array lets the anonymous handler set a flag that the waitFor lambda reads,
        // because captured locals must be effectively final.
        boolean[] done = {false};
        BookAction.addCollection(0, bookId, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean data, String message) {
                // The server's Boolean becomes the flag, so a false answer leaves waitFor looping
                // until its ten-second timeout fails the test.
                done[0] = data;
            }
        });
        waitFor(() -> done[0]);
    }
}
