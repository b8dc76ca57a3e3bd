/*
 * Wraps a BGABanner carousel whose pages are built from image URLs, plus an optional trailing ad
 * page. setImageUrls turns each URL into an XYBannerItemView, appends an empty ad page when isAd
 * is set, hands the list to the banner and starts auto-play. Clicks reach the Delegate through a
 * bridge that only the init() path sets up. The item background drawable must be set before
 * setImageUrls for the pages it builds to show it.
 */
package com.lanvalio.library.view.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.lanvalio.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a BGABanner. An instance comes from init() or from a layout; either way the view inflates
 * the layout that holds the banner.
 */
public class XYBannerView extends RelativeLayout {

    private List<String> imageUrls;
    private BGABanner banner;
    private Delegate delegate;
    private boolean isAd = false;
    private Drawable itemViewBackgroundDrawable;

    /**
     * Ad pages from the latest setImageUrls call; the list is cleared and refilled on each call.
     */
    private List<XYBannerItemView> adBannerItemViews = new ArrayList<>();

    public interface Delegate {
        void onCheck(View view, Object model, int position);
    }

    public XYBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with this as root returns this, so findViewById searches the children just
        // added.
        banner = LayoutInflater.from(context).inflate(R.layout.view_xy_banner, this).findViewById(R.id.banner);
        setup();
    }

    public XYBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        banner = LayoutInflater.from(context).inflate(R.layout.view_xy_banner, this).findViewById(R.id.banner);
        setup();
    }

    /**
     * Used by init(): the inflated layout is added as a full-size child, auto-play runs every 3000
     * ms, and banner item clicks are forwarded to the Delegate if one is set.
     */
    private XYBannerView(Context c,boolean isAd,View view) {
        super(view.getContext());
        this.isAd = isAd;
        banner = view.findViewById(R.id.banner);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        addView(view);
        setup();
        banner.setAutoPlayAble(true);
        banner.setAutoPlayInterval(3000);

        // The delegate field is read at click time, so setDelegate works even when called after
        // construction.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                if (delegate != null) delegate.onCheck(view,model,position);
            }
        });
    }

    public static XYBannerView init(Context context, boolean isAd) {
        // Inflated with no parent, so the private constructor supplies the layout params itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_xy_banner,null);
        return new XYBannerView(context,isAd,view);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private void setup() {
        banner.setTransitionEffect(TransitionEffect.Default);
    }

    public boolean isAd() {
        return isAd;
    }

    /**
     * Edits the params the banner got from inflation, so it relies on the banner already having
     * them; the value is in pixels.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams p = banner.getLayoutParams();
        p.height = height;
        banner.setLayoutParams(p);
    }

    /**
     * Passes the views straight to the banner; the tracked ad pages are left as they were.
     */
    public void setViews(List<View> views) {
        banner.setData(views);
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // Null is treated as an empty list, so the banner then holds only the ad page if isAd is
        // set, or no pages at all.
        if (imageUrls == null) this.imageUrls = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (String imageUrl : this.imageUrls) {
            XYBannerItemView itemView = new XYBannerItemView(getContext(), false, imageUrl);
            if (itemViewBackgroundDrawable != null) {
                itemView.setBackground(itemViewBackgroundDrawable);
            }
            views.add(itemView);
        }
        adBannerItemViews.clear();
        // For example, three URLs with isAd set give four pages, with the ad page last at position
        // 3.
        if (isAd) {
            XYBannerItemView itemView = new XYBannerItemView(getContext(), true, null);
            if (itemViewBackgroundDrawable != null) {
                itemView.setBackground(itemViewBackgroundDrawable);
            }
            adBannerItemViews.add(itemView);
            views.add(itemView);
        }
        banner.setData(views);
        banner.setAutoPlayAble(true);
        banner.startAutoPlay();
    }

    public void setItemViewBackgroundDrawable(Drawable d) {
        itemViewBackgroundDrawable = d;
    }

    /**
     * Returns a fresh list, so adding to or removing from it does not touch the tracked ad pages.
     */
    public List<ViewGroup> getAdBannerItemViews() {
        List<ViewGroup> vs = new ArrayList<>();
        vs.addAll(adBannerItemViews);
        return vs;
    }
}
