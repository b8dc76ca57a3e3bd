/*
 * Displays one cartoon entry as a cover image, a title and category tags. The constructor sizes
 * the image from the screen width and fills in placeholder tags; setCartoonList stores the entry
 * and redraws the cell from it. A null entry leaves whatever the cell showed before.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.CartoonList;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;
import com.lanvalio.library.view.image.XYImageView;

public class BookCell extends XYRecyclerViewCell {
    @BindView(R.id.center_image_view)
    XYImageView centerImageView;
    @BindView(R.id.center_tv)
    TextView centerTextView;
    @BindView(R.id.tag_view)
    TagContainerLayout tagContainerLayout;

    private CartoonList cartoonList;

    /**
     * Inflates cell_book without attaching it, since the recycler view adds the item view itself.
     */
    public static BookCell init(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book, parent, false);
        return new BookCell(view);
    }

    public BookCell(View itemView) {
        super(itemView);

        setup();
    }

    /**
     * Runs from the constructor, so every cell gets its size and placeholder tags before any data
     * arrives.
     */
    private void setup(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) centerImageView.getLayoutParams();
        // One third of the screen width minus 40dp, times 1.2: on a 1080px screen where 40dp is
        // 120px, that gives (1080 − 120) / 3 = 320, and 320 × 1.2 = 384px high.
        int height =(int)((HQFApplication.screenWidth -ViewUtils.dp2px(getContext(), 40.0F))/3 * 1.2);
        params.height = height;

        centerImageView.setLayoutParams(params);

        // These two fixed tags remain until setCartoonList supplies the real categories.
        tagContainerLayout.setTags("都市", "萌系");
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;

        updateUI();
    }

    private void updateUI(){
        // With a null entry the image, title and tags from an earlier bind are left unchanged.
        if(cartoonList != null){
            ImageUtils.load(getContext(), cartoonList.getThumb(), centerImageView);
            centerTextView.setText(cartoonList.getTitle());
            tagContainerLayout.setTags(cartoonList.getCategories());
        }
    }
}
