/*
 * Shows a book's description and newest chapter above a three-column grid of liked books fetched
 * through IndexAction.userLike. setCartoonList stores the book, starts the fetch and fills the
 * text views. setup, run from onActivityCreated, builds the grid and also calls updateUI, so the
 * text appears whichever of the two runs first. Tapping a grid item hands that book back to the
 * owning BookInfoActivity.
 */
package com.bratevo.app.reader.fragment.book;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.fragment.recommend.cell.BookCell;
import com.bratevo.app.reader.http.IndexAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerItemDecoration;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class BookInfoIntroductionFragment extends BookInfoFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.desc_tv)
    TextView descTV;
    @BindView(R.id.new_chapter_tv)
    TextView newChapterTV;

    private List<CartoonList> cartoonLists = new ArrayList<>();
    private CartoonList cartoonList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup() {

        recyclerView.init(this, this);
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        GridLayoutManager grid = new GridLayoutManager(getContext(), 3);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(grid);

        // Reloading here shows any liked books that arrived before the views were bound.
        recyclerView.reloadData();

        updateUI();
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        // The request takes no book id, so each call repeats the same fetch whichever book was
        // chosen.
        loadData();
        updateUI();
    }

    private void loadData() {
        IndexAction.userLike(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> list, int count, String message) {

                // A null or empty reply keeps the current grid; the recyclerView null check covers
                // replies that come back before the views are bound, and setup shows those later.
                if (list != null && list.size() > 0) {
                    cartoonLists.clear();
                    cartoonLists.addAll(list);

                    if (recyclerView != null) {
                        recyclerView.reloadData();
                    }
                }

            }
        }); // end http handler
    }


    private void updateUI() {
        // Needs both a book and bound views; whichever is missing first, the text is filled on the
        // other path, from setCartoonList or from setup.
        if (cartoonList != null && isFinishCreateView) {
            descTV.setText(cartoonList.getDesc());
            newChapterTV.setText(cartoonList.getNewChapter());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_book_info_introduction;
    }


    // recycler view delegate
    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        BookCell bookCell = (BookCell) cell;
        bookCell.setCartoonList(this.cartoonLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath indexPath) {

        // There is a single section, so the row index maps straight onto cartoonLists.
        getBookInfoActivity().setCartoonList(this.cartoonLists.get(indexPath.row));
    }
}
