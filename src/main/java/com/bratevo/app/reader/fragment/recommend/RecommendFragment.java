/*
 * Shows the recommendation tab: a banner header above a list of cartoons, fed either from a local
 * cache or from the network. setup runs once the activity exists, reads the content type into
 * type, shows the cached banners and cartoons for that type, and then calls loadData. loadData
 * sends two requests through NovelAction or IndexAction, and each reply refills its shared list,
 * redraws the recycler view and writes back to HQFDataCore. The recycler callbacks read those same
 * two lists, so any change to them only shows after reloadData.
 */
package com.bratevo.app.reader.fragment.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.ClassifyActivity;
import com.bratevo.app.reader.activity.home.SearchActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.core.HQFDataCore;
import com.bratevo.app.reader.dto.BannerDto;
import com.bratevo.app.reader.dto.IndexCartoon;
import com.bratevo.app.reader.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.fragment.recommend.cell.RecommendHeaderCell;
import com.bratevo.app.reader.fragment.recommend.cell.RecommendItemCell;
import com.bratevo.app.reader.http.IndexAction;
import com.bratevo.app.reader.http.NovelAction;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.view.refresh.OnXYRefreshListener;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both data source and delegate of its own recycler view: section 0 holds the banner
 * header and section 1 the cartoon rows.
 */
public class RecommendFragment extends HQFTabbarFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;

    /**
     * Banners read by the header cell; a reply replaces them only when it is non-empty.
     */
    private List<BannerDto> bannerList = new ArrayList<>();
    /**
     * Rows of section 1; any non-null reply replaces them, an empty one included.
     */
    private List<IndexCartoon> indexCartoons = new ArrayList<>();
    /**
     * Read again from HQFCore in setup and in reload.
     */
    private UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
    /**
     * Either 0 or 1, taken from HQFCore's content type; it picks the endpoints, the cache slot and
     * the detail screen that banner taps open.
     */
    private int type = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_recommend;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    /**
     * Uses refreshLayout and recyclerView, so the views must already be bound when
     * onActivityCreated calls this.
     */
    private void setup() {
        userResponse = HQFCore.sharedCore().getUserResponse();

        type = 0;
        // Content type 1 maps to type 1, and every other value maps to 0.
        if( HQFCore.sharedCore().getContentType() == 1){
            type = 1;
        }
        // Cached lists are drawn first so the screen has content while the requests are in flight.
        bannerList = HQFDataCore.sharedCore().getBanners(type);
        indexCartoons = HQFDataCore.sharedCore().getIndexCartoons(type);

        // A missing cache entry becomes an empty list, so the row count and the reply handlers
        // never meet null.
        if(bannerList == null){
            bannerList = new ArrayList<>();
        }
        if(indexCartoons == null){
            indexCartoons = new ArrayList<>();
        }

        // Only pull-to-refresh is offered; the list does not load further pages.
        refreshLayout.setEnableLoadMore(false);
        // init must run before reloadData so that the view knows this fragment is its source and
        // delegate.
        recyclerView.init(this, this);
        recyclerView.reloadData();

        loadData();

        // Each pull re-sends both requests for the type current at that moment.
        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout layout) {
                loadData();
            }
        });
    }

    @Override
    public void reload() {
        // Only type is re-read here, not the cache, so the old rows stay visible until the new
        // replies arrive.
        super.reload();
        userResponse = HQFCore.sharedCore().getUserResponse();

        type = 0;
        if( HQFCore.sharedCore().getContentType() == 1){
            type = 1;
        }
        loadData();
    }

    private void loadData(){
        // The replies are cached under the type they were asked for.
        final int type = this.type;
        // Type 1 uses NovelAction, and type 0 uses IndexAction with the same handling.
        if(type == 1){
            NovelAction.rotation(new HttpResponseListHandler<BannerDto>() {
                @Override
                public void onResponse(List<BannerDto> list, int count, String message) {
                    // An empty or null banner reply keeps the banners already shown.
                    if(list != null && list.size() > 0){
                        bannerList.clear();
                        bannerList.addAll(list);
                        recyclerView.reloadData();

                        HQFDataCore.sharedCore().saveBanners(type, bannerList);
                    }
                }
            });

            NovelAction.cartoon(new HttpResponseListHandler<IndexCartoon>() {
                @Override
                public void onResponse(List<IndexCartoon> list, int count, String message) {
                    // The refresh indicator is dismissed when the cartoon reply arrives, before
                    // the null check, so it stops even when the list is null; the banner reply
                    // never dismisses it.
                    refreshLayout.dismiss();
                    if(list != null ){
                        indexCartoons.clear();
                        indexCartoons.addAll(list);
                        recyclerView.reloadData();

                        HQFDataCore.sharedCore().saveIndexCartoons(type, indexCartoons);
                    }
                }
            });
        }
        else {
            IndexAction.rotation(new HttpResponseListHandler<BannerDto>() {
                @Override
                public void onResponse(List<BannerDto> list, int count, String message) {
                    if(list != null && list.size() > 0){
                        bannerList.clear();
                        bannerList.addAll(list);
                        recyclerView.reloadData();

                        HQFDataCore.sharedCore().saveBanners(type, bannerList);
                    }
                }
            });
            IndexAction.cartoon(new HttpResponseListHandler<IndexCartoon>() {
                @Override
                public void onResponse(List<IndexCartoon> list, int count, String message) {
                    // Same as the type 1 branch: dismissing first means a null reply still ends
                    // the refresh.
                    refreshLayout.dismiss();
                    if(list != null ){
                        indexCartoons.clear();
                        indexCartoons.addAll(list);
                        recyclerView.reloadData();

                        HQFDataCore.sharedCore().saveIndexCartoons(type, indexCartoons);
                    }
                }
            });
        }

    }

    // 搜索
    @OnClick(R.id.search_layout)
    void search_layout_check(View view){
        pushActivity(SearchActivity.class);
    }

    // 分类
    @OnClick(R.id.classify_layout)
    void classify_layout_check(View view){
        pushActivity(ClassifyActivity.class);
    }



    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        // The header section is always present, so it shows even when bannerList is empty.
        return 2;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        // With 5 cartoons, section 1 has 5 rows and section 0 has 1, for 6 rows in total.
        if (section == 1) {
            return indexCartoons.size();
        }
        return 1;
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        XYRecyclerViewCell cell = null;
        // Section 0 gets the header cell, and every other section gets an item cell.
        if (indexPath.section == 0) {
            cell = RecommendHeaderCell.init(parent);
        } else {
            cell = RecommendItemCell.init(parent);
        }
        return cell;
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {

        if (indexPath.section == 0) {
            // Both the banners and type are passed on each bind, so a reused header follows the
            // latest reply and content type.
            RecommendHeaderCell headerCell = (RecommendHeaderCell)cell;
            headerCell.setBannerList(bannerList);
            headerCell.setRecommendFragment(type, this);
        } else {
            RecommendItemCell itemCell = (RecommendItemCell)cell;
            itemCell.setRecommendFragment(this);
            // row indexes indexCartoons directly, which depends on xy_numberOfRowsInSection having
            // returned that list's size.
            itemCell.setIndexCartoon(indexCartoons.get(indexPath.row));
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {

    }

}
