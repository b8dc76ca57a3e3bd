/*
 * Shows one CartoonList as a shelf grid item with a cover image, a title and category tags. The
 * constructor sizes the cover once, and setCartoonList fills the views each time the list binds a
 * row.
 */
package com.bratevo.app.reader.fragment.bookshelf.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class BookShelfCell extends XYRecyclerViewCell {
    @BindView(R.id.center_image_view)
    ImageView centerImageView;

    @BindView(R.id.center_tv)
    TextView centerTextView;

    @BindView(R.id.tag_view)
    TagContainerLayout tagContainerLayout;

    private CartoonList cartoonList;

    public static BookShelfCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_bookshelf, parent, false);
        return new BookShelfCell(view);
    }

    public BookShelfCell(View itemView) {
        super(itemView);
        // setup reads the bound views, so they must already be set when the constructor body runs.
        setup();
    }

    private void setup() {
        // The cast holds only while the image view's parent in cell_bookshelf is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) centerImageView.getLayoutParams();
        // Cover height is a third of the screen width less 40dp, times 1.2. With a 1080 px screen
        // and 40dp at 120 px, (1080 - 120) / 3 * 1.2 = 384 px.
        linearLayoutParams.height = (int) ((HQFApplication.screenWidth - ViewUtils.dp2px(getContext(), 40.0F)) / 3 * 1.2);
        centerImageView.setLayoutParams(linearLayoutParams);

        // These fixed tags show until setCartoonList replaces them with the item's categories.
        tagContainerLayout.setTags("都市", "萌系");
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void updateUI() {
        // A null item leaves the views as they were.
        if (null != cartoonList) {
            ImageUtils.load(getContext(), cartoonList.getThumb(), centerImageView);
            centerTextView.setText(cartoonList.getTitle());
            tagContainerLayout.setTags(cartoonList.getCategories());
        }
    }
}
