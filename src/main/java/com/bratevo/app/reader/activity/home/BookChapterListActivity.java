/*
 * Shows one book's chapters as a paged, refreshable list whose order is toggled by the top-bar
 * button. Every load goes through loadChapterList, which asks NovelAction.bookChapter for page
 * pageNumber of bookId in order type. Refresh, load-more and the order button only adjust
 * pageNumber and type before calling it. The response callback either replaces or extends
 * userChapterLists, and the data-source methods read that list to build the single section.
 */
package com.bratevo.app.reader.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.cell.UserChapterListCell;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.PageInfo;
import com.bratevo.app.reader.dto.UserChapterList;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.http.NovelAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.view.bar.XYToolBarItem;
import com.lanvalio.library.view.bar.XYToolBarItemOnClickListener;
import com.lanvalio.library.view.refresh.OnXYLoadMoreListener;
import com.lanvalio.library.view.refresh.OnXYRefreshListener;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BookChapterListActivity extends BaseActivity implements XYRecyclerViewDelegate, XYRecyclerViewDataSource {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Read from the intent extra "bookId" in setup, or 0 when that extra is absent. It is sent
     * unchanged with every request.
     */
    private Integer bookId;

    /**
     * Order sent with each request. It starts at 0 and is switched between 0 and 1 by the top-bar
     * button.
     */
    private Integer type = 0;

    /**
     * Page to request next. When it equals HQFCore.pageBegin, the response replaces the list
     * instead of appending to it.
     */
    private Integer pageNumber = HQFCore.pageBegin;

    private List<UserChapterList> userChapterLists = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_chapter_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        recyclerView.init(this, this);
        // bookId has to be read before loadChapterList runs, because the request sends it.
        bookId = getIntent().getIntExtra("bookId", 0);
        loadChapterList();
        setTitle("章节列表");
        getOrderToolBarItems();
    }

    private XYToolBarItem rightBarItem;

    private void getOrderToolBarItems() {
        rightBarItem = new XYToolBarItem(getResources().getDrawable(R.mipmap.icon_order), getResources().getDrawable(R.mipmap.icon_order_dao));
        getCenter().setEnableRefresh(true);
        getCenter().setEnableLoadMore(true);
        List<XYToolBarItem> toolBarItems = new ArrayList<>();
        toolBarItems.add(rightBarItem);
        getTopBar().setRightButtonItems(toolBarItems);
        getTopBar().setRightItemOnClickListener(new XYToolBarItemOnClickListener() {
            @Override
            public void onClick(View view, XYToolBarItem item, int index) {
                // The item's selected state is read before it is flipped below. An unselected item
                // picks type 1 and becomes selected; a selected item picks type 0 and becomes
                // unselected.
                if (rightBarItem.isSelect()) {
                    type = 0;
                } else {
                    type = 1;
                }
                // Resetting to the first page makes the response clear the list, instead of
                // appending rows in the other order after the existing ones.
                pageNumber = HQFCore.pageBegin;
                loadChapterList();
                rightBarItem.setSelect(!rightBarItem.isSelect());
            }
        });

        getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                pageNumber = HQFCore.pageBegin;
                loadChapterList();
            }
        });

        getCenter().setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If that page comes back empty,
                // the callback steps it back: for example, pageBegin + 1 returning no rows sets it
                // to pageBegin again, so the next load-more asks for the same page.
                pageNumber = pageNumber + 1;
                loadChapterList();
            }
        });
    }

    private void loadChapterList() {
        NovelAction.bookChapter(bookId, type, pageNumber, HttpConfig.PAGE_SIZE, new HttpResponsePageInfoHandler<UserChapterList>() {
            @Override
            public void onResponse(PageInfo pageInfo, List<UserChapterList> list, String errorMessage) {
                // recyclerView becomes null once the binding's unbind has run, so responses that
                // arrive after that are ignored.
                if (recyclerView != null) {
                    getCenter().dismiss();
                    // A null or empty first page keeps the rows already shown and leaves
                    // pageNumber as it is. Only an empty result for a later page changes state, by
                    // undoing the increment.
                    if (list != null && list.size() > 0) {
                        if (pageNumber == HQFCore.pageBegin) {
                            userChapterLists.clear();
                        }
                        userChapterLists.addAll(list);
                        recyclerView.reloadData();
                    } else if (pageNumber > HQFCore.pageBegin) {
                        pageNumber = pageNumber - 1;
                    }
                }
            }
        });
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView view, int section) {
        return userChapterLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView view, ViewGroup parent, XYIndexPath indexPath) {
        // Every row uses a newly created UserChapterListCell, which is why the bind step below can
        // cast to that type and fill it from the row's entry.
        return UserChapterListCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView view, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ((UserChapterListCell) cell).setChapterList(userChapterLists.get(indexPath.row));
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView view) {
        return 1;
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView view, XYRecyclerViewCell cell, XYIndexPath indexPath) {

    }
}
