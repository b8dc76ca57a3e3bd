/*
 * Fetches a shelf of CartoonList items and shows them in one section whose form follows HQFCore's
 * content type: type 1 gives a vertical list of NovelCell rows filled by NovelAction.bookshelf,
 * and any other value gives a three-column grid of BookShelfCell items filled by
 * IndexAction.bookshelf. The type field is the shared state: layout sets it, loadData compares it
 * with the current content type, and the data-source callbacks use it to pick the cell class, the
 * cast and the detail activity. Setup runs once after the activity is created. Later loads come
 * from reload and from pull to refresh, and each response replaces the whole cartoonLists list
 * before the view is redrawn.
 */
package com.bratevo.app.reader.fragment.bookshelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.BookInfoActivity;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.fragment.bookshelf.cell.BookShelfCell;
import com.bratevo.app.reader.fragment.recommend.cell.NovelCell;
import com.bratevo.app.reader.http.IndexAction;
import com.bratevo.app.reader.http.NovelAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerItemDecoration;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.view.refresh.OnXYRefreshListener;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookShelfFragment extends HQFTabbarFragment implements XYRecyclerViewDelegate, XYRecyclerViewDataSource {
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;

    /**
     * Backing store for every row; it is replaced wholesale on each non-null response and read by
     * index in bind and select, so its order is the order the rows show in.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();

    /**
     * 0 means grid and 1 means list. Only layout sets it, and every method that creates, casts or
     * routes a cell reads it, so it must match the current layout manager.
     */
    private int type = 0;
    /**
     * One shared instance lets layout remove exactly the decoration it added earlier; a fresh
     * object each time would leave the old one attached and stack spacing on every switch.
     */
    private final XYRecyclerItemDecoration gridDecoration = new XYRecyclerItemDecoration(10, 3);

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_bookshelf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    @Override
    public void reload() {
        super.reload();
        loadData();
    }

    /**
     * The init call comes first so that reloadData and the first load have the delegate and data
     * source in place.
     */
    private void setup() {
        recyclerView.init(this, this);
        // Any content type other than 1, including 0 and unknown values, falls back to the grid.
        layout(HQFCore.sharedCore().getContentType() == 1 ? 1 : 0);

        recyclerView.reloadData();
        loadData();

        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Lays the list out for the type: a plain list for 1, otherwise a grid, with the grid's
     * decoration only while it is a grid.
     */
    private void layout(int type) {
        this.type = type;
        // Removed first in both branches, so a switch to the list drops the grid spacing and a
        // repeated grid layout does not add it twice; removing a decoration that is not attached
        // does nothing.
        recyclerView.removeItemDecoration(gridDecoration);
        if (type == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            recyclerView.addItemDecoration(gridDecoration);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    private void loadData() {
        // Re-read on every load, so a reload follows the content type current at that moment. A
        // new type is laid out again with fresh cells, since cells are created and cast by type.
        int contentType = HQFCore.sharedCore().getContentType() == 1 ? 1 : 0;
        if (contentType != type) {
            layout(contentType);
            recyclerView.reload();
        }

        // Both branches use the same handler: any answer dismisses the refresh spinner, and only a
        // non-null list replaces the rows. The two requests differ only in the action and its
        // first argument.
        if (type == 1) {
            NovelAction.bookshelf(2, HttpConfig.PAGE_SIZE, new HttpResponseListHandler<CartoonList>() {
                @Override
                public void onResponse(List<CartoonList> list, int count, String message) {
                    refreshLayout.dismiss();
                    // A null list keeps the rows already shown, while an empty list clears them.
                    if (null != list) {
                        cartoonLists.clear();
                        cartoonLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        } else {
            IndexAction.bookshelf(3, HttpConfig.PAGE_SIZE, new HttpResponseListHandler<CartoonList>() {
                @Override
                public void onResponse(List<CartoonList> list, int count, String message) {
                    refreshLayout.dismiss();
                    if (null != list) {
                        cartoonLists.clear();
                        cartoonLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        }
    }

    /*
     * XYRecyclerViewDelegate  XYRecyclerViewDataSource
     * */
    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        // Everything sits in one section, so xyIndexPath.row indexes cartoonLists directly.
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup viewGroup, XYIndexPath xyIndexPath) {
        // The cell class follows type at creation time, and bind below casts to that same class,
        // which is why a type change needs the cells rebuilt.
        if (type == 1) {
            return NovelCell.init(viewGroup);
        }
        return BookShelfCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        if (type == 1) {
            ((NovelCell) xyRecyclerViewCell).setCartoonList(cartoonLists.get(xyIndexPath.row));
            return;
        }
        ((BookShelfCell) xyRecyclerViewCell).setCartoonList(cartoonLists.get(xyIndexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        HashMap<String, Object> data = new HashMap<>();
        // The detail screen receives the item's JSON form under the key bookInfo.
        data.put("bookInfo", cartoonLists.get(xyIndexPath.row).hqf_jsonValue());

        // Grid items (type 0) open BookInfoActivity, and list items open NovelInfoActivity.
        if (type == 0) {
            pushActivity(BookInfoActivity.class, data);
        } else {
            pushActivity(NovelInfoActivity.class, data);
        }
    }
}
