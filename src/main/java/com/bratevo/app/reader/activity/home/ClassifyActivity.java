/*
 * Lists books or novels by category in a paged grid, with a category menu that slides in from the
 * top bar. The content type from HQFCore fixes `type` once in setup, and that value then picks the
 * loader (BookAction.screen or NovelAction.novelBookType), the cell class and the grid layout. The
 * activity is data source and delegate for both recycler views and tells them apart by comparing
 * against menuRecyclerView. Category choice, pull-to-refresh and load-more all end in loadData,
 * which reads the shared selectCategory and pageNumber. Results collect in cartoonLists, and
 * tapping one opens its detail activity.
 */
package com.bratevo.app.reader.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.utils.AnimationUtil;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.cell.CategoryCell;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.core.HQFDataCore;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.Category;
import com.bratevo.app.reader.fragment.recommend.cell.BookCell;
import com.bratevo.app.reader.fragment.recommend.cell.NovelCell;
import com.bratevo.app.reader.http.BookAction;
import com.bratevo.app.reader.http.NovelAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerItemDecoration;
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
import java.util.HashMap;
import java.util.List;

public class ClassifyActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    /**
     * 0 shows books through BookAction and BookCell; it becomes 1 when the shared core's content
     * type is 1, which switches to novels through NovelAction and NovelCell.
     */
    private int type = 0;
    /**
     * Rows of the category menu. Only a non-empty category response replaces them, so an empty or
     * failed reply keeps the old entries.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Results for both content types. Pages are appended, and the list is cleared only when a
     * non-empty page for pageBegin arrives.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();
    /**
     * Null until a menu row is tapped; while it is null the loaders ask for category id 0.
     */
    private Category selectCategory;
    XYToolBarItem classifyItem = null;
    /**
     * Mirrors whether menuRecyclerView is hidden. Setup starts it true to match the GONE
     * visibility set there, and the top-bar click flips it after each toggle.
     */
    private boolean isHideMenu = false;
    /**
     * Page requested by the next load. It is reset to pageBegin on refresh or category change and
     * raised by one on load-more, e.g. pageBegin, then pageBegin + 1 after the first load-more.
     */
    private Integer pageNumber = HQFCore.pageBegin;

    @BindView(R.id.menu_recycler_view)
    XYRecyclerView menuRecyclerView;

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    /**
     * Order matters here: type is settled before setupRecyclerView, whose layout choice depends on
     * it. Both recycler views are also initialised before the first loadData or category response
     * calls reloadData on them.
     */
    private void setup() {
        setTitle("全部");

        if (HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        }

        menuRecyclerView.setVisibility(View.GONE);

        isHideMenu = true;

        menuRecyclerView.init(this, this);
        menuRecyclerView.addItemDecoration(new XYRecyclerItemDecoration(0, 5));
        // Categories are laid out five per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(RecyclerView.VERTICAL);
        menuRecyclerView.setLayoutManager(manager);
        menuRecyclerView.reloadData();

        setupRecyclerView();

        // Fetches the categories for the current type; the menu stays hidden until the top-bar
        // item is tapped.
        HQFDataCore.sharedCore().getBooKCategory(type, new HttpResponseListHandler<Category>() {
            @Override
            public void onResponse(List<Category> responseObject, int count, String errMsg) {
                if (null != responseObject && responseObject.size() > 0) {
                    categories.clear();
                    categories.addAll(responseObject);
                    menuRecyclerView.reloadData();
                }
            }
        });

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_classify);

        List<XYToolBarItem> items = new ArrayList<>();
        classifyItem = new XYToolBarItem(drawable, drawable);
        items.add(classifyItem);

        getTopBar().setRightButtonItems(items);

        getTopBar().setRightItemOnClickListener(new XYToolBarItemOnClickListener() {
            @Override
            public void onClick(View view, XYToolBarItem xyToolBarItem, int index) {

                TranslateAnimation translateAnimation;

                // If the menu is showing, slide it up and hide it; if it is hidden, show it and
                // slide it back into place. The flag flips afterwards so the next tap does the
                // opposite.
                if (!isHideMenu) {
                    translateAnimation = AnimationUtil.moveToViewTop();
                    menuRecyclerView.setVisibility(View.GONE);
                } else {
                    translateAnimation = AnimationUtil.moveToViewTopLocation();
                    menuRecyclerView.setVisibility(View.VISIBLE);
                }

                isHideMenu = !isHideMenu;

                menuRecyclerView.setAnimation(translateAnimation);
            }
        });

        pageNumber = HQFCore.pageBegin;
        loadData();

        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout xyRefreshLayout) {
                pageNumber = HQFCore.pageBegin;
                loadData();
            }
        });

        refreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout xyRefreshLayout) {

                // Since pageNumber no longer equals pageBegin, the loader appends this page to
                // cartoonLists instead of replacing it.
                pageNumber++;
                loadData();
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.init(this, this);

        // Book results use a three-column grid; this branch is skipped for novels.
        if (type == 0) {
            recyclerView.addItemDecoration(new XYRecyclerItemDecoration(0, 3));
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(manager);
        }

        recyclerView.reloadData();
    }

    /**
     * Dispatches on type. Both loaders read selectCategory and pageNumber at call time, so callers
     * set those first.
     */
    private void loadData() {
        if (type == 0) {
            loadBookData();
        } else {
            loadNovelData();
        }
    }

    /**
     * Requests one page of books for the selected category, or for 0 when none is chosen.
     */
    private void loadBookData() {

        int categoryId = 0;

        if (null != selectCategory) {
            categoryId = selectCategory.getId();
        }
        BookAction.screen(categoryId, 1, 0, 0, pageNumber, new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> responseObject, int count, String errMsg) {
                // Ends the refresh or load-more indicator first, whatever the response holds.
                refreshLayout.dismiss();
                if (null != responseObject && responseObject.size() > 0) {

                    // A first-page response replaces the list and any later page is appended, e.g.
                    // page pageBegin + 1 adds its items after the current ones.
                    if (pageNumber == HQFCore.pageBegin) {
                        cartoonLists.clear();
                    }

                    cartoonLists.addAll(responseObject);
                    recyclerView.reloadData();
                } else {
                    // A null or empty page keeps the current list and shows the server's message.
                    Toast(errMsg);
                }

                // The empty view follows the list size after the response, so a failed load-more
                // over existing items still shows them.
                if (cartoonLists.size() > 0) {
                    showEmpty(false);
                } else {
                    showEmpty(true);
                }
            }
        });
    }

    /**
     * Novel counterpart of loadBookData, passing HttpConfig.PAGE_SIZE as the page size. It
     * dismisses the indicator and merges pages the same way but leaves the empty view as it is.
     */
    private void loadNovelData() {

        int categoryId = 0;

        if (null != selectCategory) {
            categoryId = selectCategory.getId();
        }

        NovelAction.novelBookType(0, categoryId, pageNumber, HttpConfig.PAGE_SIZE, new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> responseObject, int count, String errMsg) {
                refreshLayout.dismiss();
                if (null != responseObject && responseObject.size() > 0) {

                    if (pageNumber == HQFCore.pageBegin) {
                        cartoonLists.clear();
                    }

                    cartoonLists.addAll(responseObject);
                    recyclerView.reloadData();
                } else {
                    Toast(errMsg);
                }
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int section) {
        // Both recycler views call this method; the instance decides which list gives the count.
        if (xyRecyclerView == menuRecyclerView) {
            return categories.size();
        } else {
            return cartoonLists.size();
        }
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup viewGroup, XYIndexPath xyIndexPath) {
        // Menu rows use CategoryCell; result rows use BookCell or NovelCell by type. The bind
        // method below casts to the same classes, so the two must stay in step.
        if (xyRecyclerView == menuRecyclerView) {
            return CategoryCell.init(viewGroup);
        } else if (type == 0) {
            return BookCell.init(viewGroup);
        }

        return NovelCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        if (xyRecyclerView == menuRecyclerView) {
            CategoryCell cell = (CategoryCell) xyRecyclerViewCell;
            cell.setCategory(categories.get(xyIndexPath.row));
        } else {
            if (type == 0) {
                BookCell cell = (BookCell) xyRecyclerViewCell;
                cell.setCartoonList(cartoonLists.get(xyIndexPath.row));
            } else {
                NovelCell cell = (NovelCell) xyRecyclerViewCell;
                cell.setCartoonList(cartoonLists.get(xyIndexPath.row));
            }
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        // Tapping a category stores it and shows its name as the title. It then reloads from the
        // first page so the new category's results replace the old ones.
        if (xyRecyclerView == menuRecyclerView) {
            selectCategory = categories.get(xyIndexPath.row);
            setTitle(selectCategory.getName());
            pageNumber = HQFCore.pageBegin;
            loadData();
        } else {
            // The tapped item goes to the detail screen as JSON under "bookInfo".
            // NovelInfoActivity reads a string extra with this key and rebuilds the CartoonList
            // from it.
            HashMap<String, Object> params = new HashMap<>();
            params.put("bookInfo", cartoonLists.get(xyIndexPath.row).hqf_jsonValue());
            if (type == 0) {
                pushActivity(BookInfoActivity.class, params);
            } else {
                pushActivity(NovelInfoActivity.class, params);
            }
        }
    }
}
