/*
 * Runs a search screen whose results refresh as the user types. Each text change sends a
 * first-page search for the current text and user type. A reply that still matches the text
 * replaces the contents of cartoonLists and reloads the recycler view, or switches the empty view
 * to its empty state. As data source and delegate, the activity answers row count, cell creation,
 * binding and taps from cartoonLists and the user type, which also picks the grid layout, cell
 * class and detail screen.
 */
package com.bratevo.app.reader.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.view.HQFEmptyView;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.PageInfo;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.fragment.recommend.cell.BookCell;
import com.bratevo.app.reader.fragment.recommend.cell.NovelCell;
import com.bratevo.app.reader.http.BookAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerItemDecoration;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.edit_view)
    EditText editText;

    @BindView(R.id.base_empty_view)
    HQFEmptyView baseEmptyView;

    /**
     * Backs the recycler view: row count and binding both read it, and it changes only through
     * clear and addAll followed by reloadData.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup dereferences the @BindView fields, so the view bindings must be in place by the
        // time it runs.
        setup();
    }

    /**
     * 主要的入口方法
     * 用来初始化
     */
    private void setup() {
        setupRecyclerView();
    }

    /**
     * 初始化关联的RecyclerView控件
     */
    private void setupRecyclerView() {
        // 必须隐藏topBar
        hideTopBar(true);

        // Registers this activity as both data source and delegate; the xy_ callbacks below answer
        // its queries.
        recyclerView.init(this, this);

        // 这里根据用户类型展示日漫或者轻小说
        int type = HQFCore.sharedCore().getUserType();
        // Only type 0 gets a three-column vertical grid with the spacing decoration; for other
        // types no layout manager is set here.
        if (type == 0) {
            // 日漫View
            recyclerView.addItemDecoration(new XYRecyclerItemDecoration(0, 3));

            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.reloadData();

        // 搜索
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, including one for an emptied field; the keyword
                // check in the reply discards any reply that arrives after the text changed again.
                loadData();
            }
        });
    }

	private void loadData() {
		int type = HQFCore.sharedCore().getUserType();
		// Final so the callback can compare the keyword it searched for with the text shown when
		// the reply arrives.
		final String keyword = editText.getText().toString();
		// Always asks for the page at HQFCore.pageBegin with HttpConfig.PAGE_SIZE rows; no later
		// page is requested from this screen.
		BookAction.search(keyword, HQFCore.pageBegin, HttpConfig.PAGE_SIZE, type, new HttpResponsePageInfoHandler<CartoonList>() {
			@Override
			public void onResponse(PageInfo pageInfo, List<CartoonList> list, String msg) {
				// A reply for text that has since changed is dropped; the current text's reply follows.
				if (!keyword.equals(editText.getText().toString())) return;
				if (null != list && list.size() > 0) {
					// The list is refilled in place, so the object the data source reads stays the
					// same.
					cartoonLists.clear();
					cartoonLists.addAll(list);
					recyclerView.reloadData();

					if (list != null && list.size() > 0) {
						// 有数据
						baseEmptyView.showContent();
					}
					else {
						// 显示没有数据的状态
						baseEmptyView.showEmpty();
					}
				} else {
					// 显示没有数据的状态
					baseEmptyView.showEmpty();
				}
			}
		});
	}

    @OnClick(R.id.btn_cancel)
    void btn_cancel_check(View sender) {
        popActivity();
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        // All results sit in one section, so row numbers index cartoonLists directly.
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // 这里根据用户类型展示日漫或者轻小说
        int type = HQFCore.sharedCore().getUserType();
        // Type 1 gets NovelCell and every other type BookCell; the bind method applies the same
        // test, so its cast matches the cell made here while the user type stays unchanged.
        if (type == 1) {
            return NovelCell.init(parent);
        }
        return BookCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell recyclerViewCell, XYIndexPath indexPath) {
        // 这里根据用户类型展示日漫或者轻小说
        int type = HQFCore.sharedCore().getUserType();
        if (type == 1) {
            NovelCell cell = (NovelCell) recyclerViewCell;
            CartoonList bookInfo = cartoonLists.get(indexPath.row);
            cell.setCartoonList(bookInfo);
        } else {
            BookCell cell = (BookCell) recyclerViewCell;
            CartoonList bookInfo = cartoonLists.get(indexPath.row);
            cell.setCartoonList(bookInfo);
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell recyclerViewCell, XYIndexPath indexPath) {
        int type = HQFCore.sharedCore().getUserType();
        HashMap<String, Object> data = new HashMap<>();
        CartoonList bookInfo = cartoonLists.get(indexPath.row);
        // The chosen item is passed to the next screen as its hqf_jsonValue under the key
        // bookInfo.
        data.put("bookInfo", bookInfo.hqf_jsonValue());

        // 这里根据用户类型展示日漫或者轻小说
        if (type == 0) {
            // 日漫
            pushActivity(BookInfoActivity.class, data);
        } else {
            // 轻小说
            pushActivity(NovelInfoActivity.class, data);
        }
    }
}
