/*
 * Shows the chapters of one CartoonList in a single-section recycler view and opens the reader on
 * a tapped chapter. setCartoonList stores the book and starts an IndexAction.bookChapter request,
 * and the response replaces chapterLists, which backs the row count and the binding. setup runs
 * from onActivityCreated and wires this fragment in as both data source and delegate. updateUI
 * reloads only once isFinishCreateView is set, so results that arrive before the views exist are
 * shown by setup's own reload.
 */
package com.bratevo.app.reader.fragment.book;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.BookReaderActivity;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.UserChapterList;
import com.bratevo.app.reader.fragment.book.cell.BookInfoChapterCell;
import com.bratevo.app.reader.http.IndexAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookInfoChapterFragment extends BookInfoFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Backing list for every row; it is replaced as a whole on each non-empty response and never
     * appended to.
     */
    private List<UserChapterList> chapterLists = new ArrayList<>();
    private CartoonList cartoonList;

    /**
     * Precondition: cartoonList must be non-null, because loadData reads its id right away.
     */
    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup() {
        recyclerView.init(this, this);
        recyclerView.reloadData();
    }

    private void loadData() {
        IndexAction.bookChapter(cartoonList.getId(), new HttpResponseListHandler<UserChapterList>() {

            @Override
            public void onResponse(List<UserChapterList> list, int count, String message) {
                // A null or empty reply leaves the previous chapters in place instead of clearing
                // the list.
                if (list != null && list.size() > 0) {
                    chapterLists.clear();
                    chapterLists.addAll(list);
                    updateUI();
                }
            }
        }); // end http handler
    }

    private void updateUI() {
        // Skips the reload before the views are bound; setup then reloads with whatever
        // chapterLists holds by that time.
        if (isFinishCreateView) {
            recyclerView.reloadData();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_book_info_chapter;
    }

    // recycler view delegate
    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return chapterLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookInfoChapterCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        BookInfoChapterCell chapterCell = (BookInfoChapterCell) cell;
        // The book must be set before the chapter, because setChapterList redraws at once and
        // reads the book's image.
        chapterCell.setCartoonList(cartoonList);
        chapterCell.setChapterList(this.chapterLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath indexPath) {
        UserChapterList chapterList = this.chapterLists.get(indexPath.row);
        // workId carries the chapter's book id and chapterId its own id to BookReaderActivity;
        // getBookInfoActivity must have been set before any row can be tapped.
        HashMap<String, Object> param = new HashMap<>();
        param.put("workId", chapterList.getBookId());
        param.put("chapterId", chapterList.getId());
        getBookInfoActivity().pushActivity(BookReaderActivity.class, param);
    }
}
