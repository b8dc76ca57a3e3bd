/*
 * Shows one CartoonList entry as a list row: a thumbnail plus title, pen name and description
 * text. init inflates the row layout against the parent without attaching it, and the adapter then
 * calls setCartoonList, which stores the item and redraws the four views at once.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.CartoonList;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ImageUtils;

public class BookCollectionCell extends XYRecyclerViewCell {

    @BindView(R.id.show_image_view)
    ImageView showImageView;

    @BindView(R.id.show_title_view)
    TextView showTextView;

    @BindView(R.id.text_view1)
    TextView textView1;

    @BindView(R.id.text_view2)
    TextView textView2;

    public static BookCollectionCell init(ViewGroup viewGroup){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_book_collection,viewGroup,false);
        return new BookCollectionCell(view);
    }

    public BookCollectionCell(View itemView) {
        super(itemView);
    }

    /**
     * The item currently shown. A null value leaves the views as they were, so a reused row keeps
     * its previous content.
     */
    private CartoonList cartoonList;

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void updateUI(){
        if (this.cartoonList != null){
            ImageUtils.load(getContext(),cartoonList.getThumb(),showImageView);
            showTextView.setText(cartoonList.getTitle());
            textView1.setText(cartoonList.getPenName());
            textView2.setText(cartoonList.getDesc());
        }
    }



}
