/*
 * Lists the user's reading history in a single-section recycler view and opens a reader for the
 * tapped entry. setup picks one of two history endpoints from the core content type, registers
 * this activity as the list's data source and delegate, loads the first page and enables
 * pull-to-refresh. Each response replaces the rows when pageNumber is 0 and appends them
 * otherwise, then reloads the view. Row binding and taps read the same bookHistoryLists by row
 * index.
 */
package com.bratevo.app.reader.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.BookReaderActivity;
import com.bratevo.app.reader.activity.home.NovelReaderActivity;
import com.bratevo.app.reader.activity.mine.cell.ReadingNotesCell;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.BookHistoryList;
import com.bratevo.app.reader.dto.PageInfo;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.http.NovelAction;
import com.bratevo.app.reader.http.UserAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.view.refresh.OnXYRefreshListener;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadingNotesActivity extends BaseActivity implements
    XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view) XYRecyclerView recyclerView;
    /**
     * Set to 1 when the HQFCore content type is 1, which selects NovelAction.bookHistory;
     * otherwise UserAction.bookHistory is used. Each cell also receives it when bound.
     */
    private int type = 0;
    /**
     * Page sent by loadData; a pull-to-refresh sets it to 0 before reloading.
     */
    private Integer pageNumber = HQFCore.pageBegin;
    /**
     * Backing store shared by the row count, cell binding and selection, so every change to it
     * must be followed by reloadData to keep the view in step.
     */
    private List<BookHistoryList> bookHistoryLists = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reading_notes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("阅读记录");
        type = 0;
        HQFCore.sharedCore().getUserResponse();
        if (HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        }
        // The view is initialised and reloaded with the empty list first, so it has a valid data
        // source before the asynchronous load returns.
        recyclerView.init(this, this);
        recyclerView.reloadData();

        loadData();

        getCenter().setEnableRefresh(true);
        getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout layout) {
                // Page 0 makes the response handler clear the old rows before adding the new ones.
                pageNumber = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        if (type == 1) {
            NovelAction.bookHistory(pageNumber, HttpConfig.PAGE_SIZE, new HttpResponsePageInfoHandler<BookHistoryList>() {
                @Override
                public void onResponse(PageInfo pageInfo, List<BookHistoryList> list, String msg) {
                    // The refresh indicator is dismissed on every response, even when the list is
                    // null, so a failed load does not leave it showing.
                    getCenter().dismiss();
                    if (list != null) {
                        // On page 0 the old rows are dropped first, so a refresh replaces the list
                        // instead of duplicating it; any other page appends.
                        if (pageNumber == 0) {
                            bookHistoryLists.clear();
                        }
                        bookHistoryLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        }
        else {
            // Same handling as the branch above; only the endpoint differs.
            UserAction.bookHistory(pageNumber, HttpConfig.PAGE_SIZE, new HttpResponsePageInfoHandler<BookHistoryList>() {
                @Override
                public void onResponse(PageInfo pageInfo, List<BookHistoryList> list, String msg) {
                    getCenter().dismiss();
                    if (list != null) {
                        if (pageNumber == 0) {
                            bookHistoryLists.clear();
                        }
                        bookHistoryLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return bookHistoryLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // Every row uses the same cell type, and data is attached in the bind callback, so each
        // recycled cell is refilled there.
        return ReadingNotesCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell viewCell, XYIndexPath indexPath) {
        ReadingNotesCell readingNotesCell = (ReadingNotesCell) viewCell;

        // type is passed along so the cell can render entries from either history source.
        readingNotesCell.setBookHistoryList(type, bookHistoryLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell viewCell, XYIndexPath indexPath) {
        // Both reader screens receive the same workId and chapterId extras. An entry type of 0
        // opens BookReaderActivity; any other value opens NovelReaderActivity.
        BookHistoryList history = bookHistoryLists.get(indexPath.row);
        HashMap<String, Object> map = new HashMap<>();
        map.put("workId", history.getBookId());
        map.put("chapterId", history.getChapterId());

        if (history.getType() == 0) {
            pushActivity(BookReaderActivity.class, map);
        }
        else {
            pushActivity(NovelReaderActivity.class, map);
        }
    }
}
