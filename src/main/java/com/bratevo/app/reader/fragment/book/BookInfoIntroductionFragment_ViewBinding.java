/*
 * Connects BookInfoIntroductionFragment's three annotated view fields to views under a given root
 * and clears them again on unbind.
 */
package com.bratevo.app.reader.fragment.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class BookInfoIntroductionFragment_ViewBinding implements Unbinder {
    private BookInfoIntroductionFragment target;

    public BookInfoIntroductionFragment_ViewBinding(BookInfoIntroductionFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws, naming the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
        target.newChapterTV = Utils.findRequiredViewAsType(source, R.id.new_chapter_tv, "field 'newChapterTV'", TextView.class);
    }

    @Override
    public void unbind() {
        BookInfoIntroductionFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.descTV = null;
        target.newChapterTV = null;
    }
}
