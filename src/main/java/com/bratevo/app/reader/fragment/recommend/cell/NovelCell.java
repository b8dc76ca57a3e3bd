/*
 * Displays one novel entry as a cover, a name, an author line, categories and a description.
 * setCartoonList stores the entry and redraws the five views from it; the constructor does no
 * setup of its own. A null entry leaves the earlier content in place.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.CartoonList;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.XYImageView;

public class NovelCell extends XYRecyclerViewCell {
    @BindView(R.id.show_image_view)
    XYImageView showImageView;
    @BindView(R.id.novel_name_tv)
    TextView novelNameTV;
    @BindView(R.id.novel_author_tv)
    TextView novelAuthorTV;
    @BindView(R.id.novel_type_tv)
    TextView novelTypeTV;
    @BindView(R.id.novel_introduce_tv)
    TextView novelIntroduceTV;

    private CartoonList cartoonList;

    /**
     * Inflates cell_novel without attaching it to the parent.
     */
    public static NovelCell init(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_novel, parent, false);
        return new NovelCell(view);
    }

    public NovelCell(View itemView) {
        super(itemView);
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;

        updateUI();
    }

    private void updateUI(){
        // A null entry skips every update, so a reused cell keeps the text from its last bind.
        if(cartoonList != null){
            ImageUtils.load(getContext(), cartoonList.getThumb(), showImageView);
            novelNameTV.setText(cartoonList.getTitle());
            // The pen name is appended to a fixed author label.
            novelAuthorTV.setText("作者:" + cartoonList.getPenName());
            // The categories are shown as a single string built by toString.
            novelTypeTV.setText(cartoonList.getCategories().toString());
            novelIntroduceTV.setText(cartoonList.getDesc());
        }
    }
}
