/*
 * One banner page: a normal page fills itself with a stretched ImageView loaded from its URL,
 * while an ad page stays an empty frame for a caller to fill. Only the constructor taking isAD and
 * the URL builds content; the other constructors leave the frame empty and getImageView returning
 * null.
 */
package com.lanvalio.library.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvalio.library.utils.ImageUtils;

public class XYBannerItemView extends FrameLayout {

    private boolean isAD;
    private String imageUrl;
    private ImageView imageView;

    public XYBannerItemView(Context context) {
        super(context);
    }

    public XYBannerItemView(Context context, boolean isAD, String imageUrl) {
        super(context);
        this.isAD = isAD;
        this.imageUrl = imageUrl;
        setup();
    }

    public XYBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XYBannerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setup() {
        // Ad pages get no child here; XYBannerView hands them out as ViewGroups through
        // getAdBannerItemViews.
        if (!isAD) {
            imageView = new ImageView(getContext());
            // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            addView(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // ImageUtils.load ignores a null or empty URL, so such a page shows only its
            // background.
            ImageUtils.load(getContext(), imageUrl, imageView);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }
}
