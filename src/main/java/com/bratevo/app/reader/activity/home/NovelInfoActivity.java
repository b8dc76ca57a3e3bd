/*
 * Shows one novel's details: cover, title, author, categories, latest chapter, description, a
 * preview of the first chapter and a three-column grid of recommended books. The book arrives
 * either as a JSON string under "bookInfo" or as an id under "bookId", and IndexAction.bookInfo is
 * asked for a fresh copy by that id. Showing a book always runs the same steps: load the first
 * chapter, hide its preview, and refill the views, which also refetches the recommendations.
 * Tapping a recommendation swaps the shown book in place. The buttons open the reader, chapter
 * list or recharge screen, or toggle collection.
 */
package com.bratevo.app.reader.activity.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.recharge.RechargeCenterActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.ChapterDetailModel;
import com.bratevo.app.reader.fragment.recommend.cell.BookCell;
import com.bratevo.app.reader.http.BookAction;
import com.bratevo.app.reader.http.IndexAction;
import com.bratevo.app.reader.http.NovelAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerItemDecoration;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.button.XYItemButton;
import com.lanvalio.library.view.image.XYImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NovelInfoActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    /**
     * Book currently shown; null until it is parsed or fetched. The click handlers and
     * loadFirstChapter read it without a null check, so they need it set.
     */
    private CartoonList cartoonList;
    private List<CartoonList> cartoonLists = new ArrayList<>();
    /**
     * Id sent to bookInfo. It comes from the parsed book, or else from the "bookId" extra, which
     * gives 0 when that extra is missing.
     */
    private Integer bookId;

    @BindView(R.id.novel_image_view)
    XYImageView novelImageView;

    @BindView(R.id.novel_name_tv)
    TextView novelNameTV;

    @BindView(R.id.novel_author_tv)
    TextView novelAuthorTV;

    @BindView(R.id.novel_type_tv)
    TextView novelTypeTV;

    @BindView(R.id.novel_chapter_tv)
    TextView novelChapterTV;

    @BindView(R.id.new_chapter_name_tv)
    TextView newChapterNameTV;

    @BindView(R.id.novel_introduce_tv)
    TextView novelIntroduceTV;

    @BindView(R.id.first_chapter_tv)
    TextView firstChapterTV;

    @BindView(R.id.new_chapter_content_tv)
    TextView newChapterContentTV;

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.new_chapter_layout)
    RelativeLayout newChapterLayout;

    @BindView(R.id.collection_bt)
    XYItemButton collectionBT;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    /**
     * Called when a recommendation is tapped. It returns the scroll position to the top and runs
     * the same refresh as updateBookInfo for the new book, without a new bookInfo request.
     */
    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        scrollView.scrollTo(0,0);
        loadFirstChapter();
        newChapterLayout.setVisibility(View.GONE);
        updateUI();
    }

    /**
     * With a "bookInfo" string, the else branch below shows the parsed copy at once, and
     * loadBookInfo replaces it when the server answers. Without one, only the id from "bookId" is
     * known, and the views are filled from the response alone.
     */
    private void setup() {
        String book = getIntent().getStringExtra("bookInfo");
        if (null != book) {
            cartoonList = DataVOUtils.buildObject(book, CartoonList.class);
            bookId = cartoonList.getId();
            loadBookInfo();
        }

        if (null == cartoonList) {
            bookId = getIntent().getIntExtra("bookId", 0);
            loadBookInfo();
        } else {
            bookId = cartoonList.getId();
            updateBookInfo();
        }

        setupRecyclerView();
    }

    /**
     * Shared by setup and the bookInfo callback. The chapter preview is hidden here and made
     * visible again by updateNewChapterUI when a chapter arrives.
     */
    private void updateBookInfo() {
        loadFirstChapter();
        newChapterLayout.setVisibility(View.GONE);
        updateUI();
    }

    @Override
    public void reloadData() {
        super.reloadData();

    }

    /**
     * Recommendations are laid out three per row.
     */
    private void setupRecyclerView() {
        recyclerView.init(this, this);
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.reloadData();
    }

    /**
     * Does nothing while cartoonList is null. Each call also refetches the recommendation list and
     * sets the collection button from the book's follow flag.
     */
    private void updateUI() {

        if (null != cartoonList) {
            setTitle(cartoonList.getTitle());
            ImageUtils.load(this, cartoonList.getThumb(), novelImageView);
            novelNameTV.setText(cartoonList.getTitle());
            novelAuthorTV.setText(cartoonList.getPenName());
            novelTypeTV.setText(cartoonList.getCategories().toString());
            novelChapterTV.setText(cartoonList.getNewChapter());
            novelIntroduceTV.setText(cartoonList.getDesc());

            firstChapterTV.setText(cartoonList.getFirstChapterName());

            loadUserLikeData();

            collectionBT.setIsCheck(cartoonList.isFollow());
        }
    }

    /**
     * Shows a loading HUD that the callback dismisses in both outcomes. A null result shows the
     * message and closes the screen.
     */
    private void loadBookInfo() {

        HUDLoading();

        IndexAction.bookInfo(bookId, new HttpResponseHandler<CartoonList>() {
            @Override
            public void onResponse(CartoonList responseObject, String errMsg) {
                HUDDismiss();
                if (null != responseObject) {
                    cartoonList = responseObject;
                    updateBookInfo();
                } else {
                    Toast(errMsg);
                    popActivity();
                }
            }
        });
    }

    /**
     * An empty or failed reply keeps the previous recommendations. The null check guards against
     * the bound recyclerView being gone when the reply arrives.
     */
    private void loadUserLikeData() {
        NovelAction.userLike(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> responseObject, int count, String errMsg) {

                if (null != responseObject && responseObject.size() > 0) {
                    cartoonLists.clear();
                    cartoonLists.addAll(responseObject);

                    if (null != recyclerView) {
                        recyclerView.reloadData();
                    }
                }
            }
        });
    }

    /**
     * Asks for the book's first chapter; a null reply changes nothing on screen.
     */
    private void loadFirstChapter() {
        NovelAction.chapterDetail(cartoonList.getId(), cartoonList.getFirstChapterId(), new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel responseObject, String errMsg) {
                if (null != responseObject) {
                    updateNewChapterUI(responseObject);
                }
            }
        });
    }

    /**
     * The content is cast to String and rendered as HTML, so markup in the chapter text shows as
     * formatted text.
     */
    private void updateNewChapterUI(ChapterDetailModel chapterDetailModel) {

        newChapterLayout.setVisibility(View.VISIBLE);

        newChapterNameTV.setText(chapterDetailModel.getTitle());

        String content = (String) chapterDetailModel.getContent();

        newChapterContentTV.setText(Html.fromHtml(content));
    }

    @OnClick(value = {R.id.read_commit_layout, R.id.read_bt})
    void read_commit_layout_check() {
        // Opens the reader at the book's first chapter, passing bookType 1, the work id and that
        // chapter's id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookType", 1);
        params.put("workId", cartoonList.getId());
        params.put("chapterId", cartoonList.getFirstChapterId());
        pushActivity(NovelReaderActivity.class, params);
    }

    @OnClick(R.id.chapter_bt)
    void chapter_bt_check(View view) {
        // The chapter list gets only the book id; the recharge screen below also gets the first
        // chapter id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", cartoonList.getId());
        pushActivity(BookChapterListActivity.class, params);
    }

    @OnClick(R.id.buy_bt)
    void buy_bt_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", cartoonList.getId());
        params.put("chapterId", cartoonList.getFirstChapterId());
        pushActivity(RechargeCenterActivity.class, params);
    }

    @OnClick(R.id.collection_bt)
    void collection_bt_check(View view) {

        // Needs a logged-in user; without one it shows a message and stops. The button's checked
        // state picks the request: unchecked adds the book to the collection, checked cancels it.
        // The button changes only when the server returns true, and the server's message is shown
        // either way.
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (null == userResponse) {
            Toast("用户未登录");
            return;
        }

        if (!collectionBT.isCheck()) {
            BookAction.addCollection(userResponse.getUser().getId(), cartoonList.getId(), new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean responseObject, String errMsg) {
                    if (responseObject) {
                        collectionBT.setIsCheck(true);
                    }
                    Toast(errMsg);
                }
            });
        } else {
            List<String> ids = new ArrayList<>();
            // cancelCollection takes ids as strings, so the numeric id is turned into one, e.g. 42
            // becomes "42".
            ids.add(cartoonList.getId() + "");

            BookAction.cancelCollection(ids, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean responseObject, String errMsg) {
                    if (responseObject) {
                        collectionBT.setIsCheck(false);
                    }
                    Toast(errMsg);
                }
            });
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int section) {
        // One section whose rows are the recommendations.
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup viewGroup, XYIndexPath xyIndexPath) {
        return BookCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        BookCell cell = (BookCell) xyRecyclerViewCell;
        cell.setCartoonList(cartoonLists.get(xyIndexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        // A recommendation opens in this same activity rather than in a new one.
        setCartoonList(cartoonLists.get(xyIndexPath.row));
    }
}
