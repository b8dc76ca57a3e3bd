/*
 * Shows one reader page image, scaled to the screen width. setData takes a JSON object with width,
 * height and url entries, all read as strings. updateUI then sets the image view's height from the
 * image's aspect ratio before loading the url into it.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ImageUtils;

public class BookReaderCell extends XYRecyclerViewCell {

    @BindView(R.id.show_image_view)
    ImageView showImageView;

    public static BookReaderCell init(ViewGroup viewGroup){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_book_reader,viewGroup,false);
        return new BookReaderCell(view);
    }

    public BookReaderCell(View itemView) {
        super(itemView);
    }

    private JSONObject data;

    public void setData(JSONObject data) {
        this.data = data;
        updateUI();
    }

    private void updateUI(){
        if (this.data != null){
            String imageUrl = null;
            String width = null;
            String height = null;

            try {
                width = (String) this.data.get("width");
                height = (String) this.data.get("height");
                imageUrl = (String) this.data.get("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            float widthValue = Float.valueOf(width);
            float heightValue = Float.valueOf(height);

            // Example: width "750" and height "1000" give a ratio of about 1.333, so on a screen
            // 1080 pixels wide the image is made 1440 pixels tall and keeps its proportions.
            float heightToWidthRatio = heightValue / widthValue;

            int imageHeight = (int) (HQFApplication.screenWidth * heightToWidthRatio);

            // The cast assumes the image view sits directly in a LinearLayout. The height is set
            // before loading, so the row takes its final size at once.
            LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams)showImageView.getLayoutParams();
            params.height = imageHeight;
            showImageView.setLayoutParams(params);
            ImageUtils.load(getContext(),imageUrl,showImageView);
        }
    }



}
