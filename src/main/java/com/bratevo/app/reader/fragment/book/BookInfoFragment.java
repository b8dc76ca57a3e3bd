/*
 * Base for the book info tabs, holding the owning BookInfoActivity once setBookInfoActivity is
 * called; subclasses replace the 0 layout id with their own.
 */
package com.bratevo.app.reader.fragment.book;

import com.bratevo.app.common.fragment.BaseFragment;
import com.bratevo.app.reader.activity.home.BookInfoActivity;

public class BookInfoFragment extends BaseFragment {

    private BookInfoActivity bookInfoActivity;

    public BookInfoActivity getBookInfoActivity() {
        return bookInfoActivity;
    }

    public void setBookInfoActivity(BookInfoActivity bookInfoActivity) {
        this.bookInfoActivity = bookInfoActivity;
    }

    @Override
    protected int setLayoutId() {
        return 0;
    }
}
