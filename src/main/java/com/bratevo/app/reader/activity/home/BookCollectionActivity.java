/*
 * Loads the collection once, in setup, through UserAction.collection and shows it as a flat list
 * backed by cartoonLists. The data-source methods read that list for the row count and for binding
 * each row. A row tap builds a map holding the entry's JSON under "bookInfo" and pushes one of two
 * detail screens, chosen by the entry's type.
 */
package com.bratevo.app.reader.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.cell.BookCollectionCell;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.http.UserAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the user's collection in one section. Tapping a row opens that entry's details.
 */
public class BookCollectionActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Starts empty, so the row count is 0 until the response arrives. The response then replaces
     * this reference with the handler's list rather than copying it.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("用户收藏");
        recyclerView.init(this, this);
        loadData();
    }

    private void loadData() {
        UserAction.collection(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> list, int count, String errorMessage) {
                // A null list, as on failure, keeps whatever is already shown. Neither count nor
                // errorMessage is used.
                if (list != null) {
                    cartoonLists = list;
                    recyclerView.reloadData();
                }
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView view) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView view, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView view, ViewGroup parent, XYIndexPath indexPath) {
        // All rows use BookCollectionCell, which is why the bind step can cast without checking.
        return BookCollectionCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView view, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ((BookCollectionCell) cell).setCartoonList(cartoonLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView view, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        HashMap<String, Object> map = new HashMap<>();
        // Both destinations receive this same map; only the target activity class depends on the
        // entry's type.
        map.put("bookInfo", cartoonLists.get(indexPath.row).hqf_jsonValue());
        // A comic opens its details, a novel (collected on its own details screen) its own.
        if (cartoonLists.get(indexPath.row).getType() == 0) {
            pushActivity(BookInfoActivity.class, map);
        } else {
            pushActivity(NovelInfoActivity.class, map);
        }
    }
}
