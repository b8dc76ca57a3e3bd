/*
 * Reads one novel chapter at a time, while a drawer lists the book's chapters page by page. setup
 * hides the base tool bar and starts the first menu page and the first chapter together, and their
 * replies may arrive in either order. loadChapter shows a chapter's HTML and records its id only
 * on success. move finds that id in the loaded menu to open the previous or next chapter, asking
 * loadMenu for more pages when needed and leaving the step in pendingStep for the reply to finish.
 */
package com.bratevo.app.reader.activity.home;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.cell.UserChapterListCell;
import com.bratevo.app.reader.activity.mine.FeedbackActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.ChapterDetailModel;
import com.bratevo.app.reader.dto.PageInfo;
import com.bratevo.app.reader.dto.UserChapterList;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.http.NovelAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.scrollview.XYScrollView;
import com.lanvalio.library.view.button.XYItemButton;
import com.lanvalio.library.view.refresh.OnXYLoadMoreListener;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Novel reader for the chapter given by "workId" and "chapterId". The book's chapters, paged in
 * the drawer, give the order for the previous and next buttons.
 */
public class NovelReaderActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    DrawerLayout drawerRoot;
    ScrollView svSlide;
    XYScrollView scrollView;
    TextView textView;
    TextView topTitleTV;
    XYItemButton previousBt;
    XYItemButton nextBt;
    LinearLayout errorLayout;
    TextView errorTextView;
    RelativeLayout topLayout;
    LinearLayout bottomLayout;
    XYRefreshLayout menuRefreshLayout;
    XYRecyclerView menuRecyclerView;
    XYItemButton typeBT;

    private Integer workId;
    /**
     * Null until the first chapter loads; a failed load leaves it at the chapter still on screen,
     * so previous and next work from what the reader sees.
     */
    private Integer chapterId;
    private List<UserChapterList> chapterLists = new ArrayList<>();
    /**
     * Next menu page to request; it advances only on a non-empty reply, so a failed or empty page
     * is asked for again on the next load-more.
     */
    private Integer pageNumber = HQFCore.pageBegin;
    /**
     * Chapter count reported by the server, used by move to tell whether more menu pages remain; 0
     * until the first page arrives.
     */
    private long total;
    /**
     * A move (-1 or 1) waiting for the next menu page, or 0.
     */
    private int pendingStep;
    /**
     * True while a menu page is asked for: one request at a time, as pageNumber moves on only in
     * its reply.
     */
    private boolean menuLoading;
    /**
     * In sp; setTextSize keeps it between 12 and 30.
     */
    private float textSize = 18;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_reader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        hideTopBar(true);
        workId = getIntent().getIntExtra("workId", 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both bars take their new state from topLayout, so they show and hide together.
                int visibility = topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                topLayout.setVisibility(visibility);
                bottomLayout.setVisibility(visibility);
            }
        });

        menuRecyclerView.init(this, this);
        menuRefreshLayout.setEnableRefresh(false);
        menuRefreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout refreshLayout) {
                loadMenu();
            }
        });
        // Both requests run at once; move copes with either order, because a null chapterId is
        // simply not found in the list.
        loadMenu();
        loadChapter(getIntent().getIntExtra("chapterId", 0));
    }

    private void loadChapter(final Integer id) {
        NovelAction.chapterDetail(workId, id, new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel chapter, String errMsg) {
                if (null == chapter) {
                    errorTextView.setText(errMsg);
                    errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                chapterId = id;
                errorLayout.setVisibility(View.GONE);
                topTitleTV.setText(chapter.getTitle());
                textView.setText(Html.fromHtml((String) chapter.getContent()));
                // Scrolls back to the top, so a new chapter starts at its first line.
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Loads the next page of chapters into the menu.
     */
    private void loadMenu() {
        // A call while a page is in flight returns here; a move made meanwhile still runs, because
        // it left pendingStep for that reply to pick up.
        if (menuLoading) return;
        menuLoading = true;
        NovelAction.bookChapter(workId, 0, pageNumber, HttpConfig.PAGE_SIZE, new HttpResponsePageInfoHandler<UserChapterList>() {
            @Override
            public void onResponse(PageInfo pageInfo, List<UserChapterList> list, String errMsg) {
                menuLoading = false;
                menuRefreshLayout.dismiss();
                if (list != null && list.size() > 0) {
                    pageNumber++;
                    total = pageInfo.getTotal();
                    chapterLists.addAll(list);
                    menuRecyclerView.reloadData();
                }
                int step = pendingStep;
                // Cleared before move runs, because move may set it again and call loadMenu, which
                // is allowed since menuLoading was reset at the top of this reply.
                pendingStep = 0;
                // An empty or failed page drops the waiting move without retrying.
                if (step != 0 && list != null && list.size() > 0) {
                    move(step);
                }
            }
        });
    }

    /**
     * Opens the chapter step places away in the book's order, loading more of the menu when the
     * current chapter or its neighbour is not loaded yet.
     */
    private void move(int step) {
        int index = -1;
        for (int i = 0; i < chapterLists.size(); i++) {
            // Scans the whole list, so if an id appears twice the later index wins.
            if (chapterLists.get(i).getId().equals(chapterId)) index = i;
        }
        int target = index + step;
        // Example with 20 chapters loaded, total 50 and the current one at index 19: step 1 gives
        // target 20, out of range, so the next branch sets pendingStep to 1 and loads another
        // page; its reply calls move(1) again, which finds index 19 once more and now opens index
        // 20.
        if (index != -1 && target >= 0 && target < chapterLists.size()) {
            loadChapter(chapterLists.get(target).getId());
        } else if ((index == -1 || step > 0) && chapterLists.size() < total) {
            pendingStep = step;
            loadMenu();
        } else {
            // Reached at index 0 with step -1, or when the list is complete, for example total 50
            // and index 49 with step 1.
            Toast(step < 0 ? "已经是第一章了" : "已经是最后一章了");
        }
    }

    void previous_bt_check(View view) {
        move(-1);
    }

    void next_bt_check(View view) {
        move(1);
    }

    void type_bt_check(View view) {
        typeBT.setIsCheck(!typeBT.isCheck());
        // The button's two states are the day and night reading colours.
        boolean night = typeBT.isCheck();
        scrollView.setBackgroundColor(getResources().getColor(night ? R.color.night_color : R.color.page_color));
        textView.setTextColor(getResources().getColor(night ? R.color.page_color : R.color.text_color));
    }

    void back_layout_check(View view) {
        popActivity();
    }

    void list_bt_check(View view) {
        drawerRoot.openDrawer(GravityCompat.START);
    }

    void add_bt_check(View view) {
        setTextSize(textSize + 2);
    }

    void subtract_bt_check(View view) {
        setTextSize(textSize - 2);
    }

    private void setTextSize(float size) {
        // Clamped to 12..30 sp: from 18, three presses of + give 24, and + at 30 stays at 30.
        textSize = Math.max(12, Math.min(30, size));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    void feedback_layout_check() {
        HashMap<String, Object> map = new HashMap<>();
        // The feedback screen receives this work's id under the key bookId.
        map.put("bookId", workId);
        pushActivity(FeedbackActivity.class, map);
    }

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
        return UserChapterListCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ((UserChapterListCell) cell).setChapterList(chapterLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // The drawer closes at once, but chapterId changes only if the load succeeds.
        loadChapter(chapterLists.get(indexPath.row).getId());
        drawerRoot.closeDrawers();
    }
}
