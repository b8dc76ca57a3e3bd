/*
 * Shows the banner carousel at the top of the recommendation list and opens a detail screen when a
 * banner is tapped. The constructor builds a banner view inside bannerViewLayout, setBannerList
 * turns each banner into an image view, and onCheck maps the tapped position back into bannerList.
 * The type and fragment given by setRecommendFragment decide which detail activity is pushed.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.BookInfoActivity;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.BannerDto;
import com.bratevo.app.reader.fragment.recommend.RecommendFragment;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;
import com.lanvalio.library.view.banner.XYBannerView;
import com.lanvalio.library.view.image.XYImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the banner view's delegate so that taps come back to onCheck.
 */
public class RecommendHeaderCell extends XYRecyclerViewCell implements XYBannerView.Delegate {
    @BindView(R.id.banner_view_layout)
    LinearLayout bannerViewLayout;
    private XYBannerView bannerView;

    private RecommendFragment recommendFragment;

    private List<BannerDto> bannerList = new ArrayList<>();
    /**
     * Read only when a banner is tapped, so the order in which the fragment calls setBannerList
     * and setRecommendFragment does not affect which screen opens.
     */
    private int type = 0;

    public void setRecommendFragment(int type, RecommendFragment recommendFragment) {
        this.type = type;
        this.recommendFragment = recommendFragment;
    }

    public static RecommendHeaderCell init(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_recommend_header, parent, false);
        return new RecommendHeaderCell(view);
    }

    /**
     * bannerViewLayout is used right after super returns, so it must already be bound by then.
     */
    public RecommendHeaderCell(View itemView) {

        super(itemView);

        if(bannerView == null){
            bannerView = XYBannerView.init(getContext(), false);
            bannerView.setItemViewBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.hqf_recommend_header_bg));
            // The banner fills the whole header layout it is added to.
            bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bannerViewLayout.addView(bannerView);
        }
    }

    public void setBannerList(List<BannerDto> bannerList) {
        // The fragment's own list is kept, so onCheck indexes the same list the fragment
        // refreshes.
        this.bannerList = bannerList;

        updateUI();
    }

    private void updateUI(){
        // An empty or null list keeps the banners already shown.
        if (bannerList != null && bannerList.size() > 0){
            String imageUrl = null;
            List<View> views = new ArrayList<View>();
            for (BannerDto bannerDto : bannerList){
                // The image field is chosen from HQFCore's current content type, not from
                // this.type: content type 1 uses getImgUrl and any other value uses getThumb.
                if(HQFCore.sharedCore().getContentType() == 1){
                    imageUrl = bannerDto.getImgUrl();
                }
                else {
                    imageUrl = bannerDto.getThumb();
                }

                BannerItemImageView imageView = new BannerItemImageView(getContext(), imageUrl);
                views.add(imageView);
            }
            bannerView.setViews(views);
            // The delegate is set after the views, and the views are built in bannerList order, so
            // pos in onCheck matches a banner index.
            bannerView.setDelegate(this);
        }
    }

    @Override
    public void onCheck(View v, Object model, int pos) {
        // pos is expected to be a valid index into the current bannerList.
        BannerDto bannerDto = bannerList.get(pos);

        HashMap<String, Object> dtoMap = new HashMap<>();
        dtoMap.put("bookId", bannerDto.getBookId());
        // type 0 opens BookInfoActivity and any other value opens NovelInfoActivity, each given
        // the banner's bookId under "bookId".
        if(type == 0){
            recommendFragment.pushActivity(BookInfoActivity.class, dtoMap);
        }
        else {
            recommendFragment.pushActivity(NovelInfoActivity.class, dtoMap);
        }
    }

    /**
     * Banner image that loads its picture as soon as it is built with a URL.
     */
    public class BannerItemImageView extends XYImageView {
        private String imageUrl;

        public BannerItemImageView(Context context, String imageUrl) {
            super(context);
            this.imageUrl = imageUrl;

            setup();
        }

        /**
         * Only the URL constructor runs setup, so views built through the other constructors show
         * no image.
         */
        public BannerItemImageView(Context context) {
            super(context);
        }

        public BannerItemImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BannerItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private void setup(){
            int cornerWidth = ViewUtils.dp2px(getContext(), 25.0F);
            setScaleType(ImageView.ScaleType.FIT_XY);
            // Rounds the corners given by the first and third arguments to 25dp and leaves the
            // other two square.
            setCornerRadius(cornerWidth, 0, cornerWidth, 0);
            ImageUtils.load(getContext(), imageUrl, this);
        }
    }
}
