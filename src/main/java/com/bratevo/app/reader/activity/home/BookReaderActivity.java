/*
 * Shows a comic chapter as a single-section list, one row per page. setup registers this activity
 * as the list's data source and delegate, then fetches the chapter behind a loading dialog. On
 * success it stores the pages and reloads the list, which then asks the data source methods below
 * for its rows.
 */
package com.bratevo.app.reader.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.cell.BookReaderCell;
import com.bratevo.app.reader.dto.ChapterDetailModel;
import com.bratevo.app.reader.http.IndexAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;

import butterknife.BindView;

/**
 * Comic reader: the pages of the chapter given by "workId" and "chapterId", one image a row.
 */
public class BookReaderActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * The chapter's pages, each {width, height, url}.
     */
    private JSONArray pages = new JSONArray();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_reader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        recyclerView.init(this, this);
        HUDLoading();
        // Missing workId or chapterId extras are sent as 0.
        IndexAction.chapterDetail(getIntent().getIntExtra("workId", 0), getIntent().getIntExtra("chapterId", 0), new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel chapter, String errMsg) {
                HUDDismiss();
                if (null == chapter) {
                    // On failure the screen stays open with an empty list, unlike
                    // BookInfoActivity, which closes.
                    Toast(errMsg);
                    return;
                }
                setTitle(chapter.getTitle());
                // Content from this request is cast to a JSONArray; any other type throws
                // ClassCastException here.
                pages = (JSONArray) chapter.getContent();
                recyclerView.reloadData();
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return pages.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookReaderCell.init(parent);
    }

    /**
     * Each row gets the page object at its index; cells come from BookReaderCell.init and are
     * reused across rows.
     */
    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ((BookReaderCell) cell).setData(pages.getJSONObject(indexPath.row));
    }

    /**
     * Taps on a page do nothing.
     */
    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {

    }
}
