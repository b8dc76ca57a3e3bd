/*
 * Shows one reading-history entry in a list row as a cover image, a book name and a chapter name.
 * The list calls init to inflate the row, then setBookHistoryList to pass in the entry and a
 * layout type, which redraws the row at once. The @BindView fields are filled by
 * ReadingNotesCell_ViewBinding before either method can use them.
 */
package com.bratevo.app.reader.activity.mine.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.BookHistoryList;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

public class ReadingNotesCell extends XYRecyclerViewCell {

    private BookHistoryList bookHistoryList;

    /**
     * Cover layout mode: 0 gives a 142dp-wide image and any other value a 60dp one, and the height
     * is 90dp in both cases.
     */
    private int type = 0;

    public static ReadingNotesCell init(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_reading_notes, parent, false);
        return new ReadingNotesCell(itemView);
    }

    public ReadingNotesCell(View itemView) {
        super(itemView);
    }

    @BindView(R.id.show_image_view)
    ImageView showImageView;

    @BindView(R.id.show_title_view)
    TextView showTitleView;

    @BindView(R.id.chapter_tv)
    TextView chapterTV;

    public void setBookHistoryList(int type, BookHistoryList bookHistoryList) {
        this.type = type;
        this.bookHistoryList = bookHistoryList;
        updateUI();
    }

    /**
     * With no entry set this does nothing, so a row keeps whatever it last showed.
     */
    private void updateUI() {
        if (bookHistoryList != null) {
            // The cast assumes the image sits inside a LinearLayout, and the params are reassigned
            // after editing so the new size takes effect.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) showImageView.getLayoutParams();
            if (type == 0) {
                layoutParams.width = ViewUtils.dp2px(getContext(), 142);
            } else {
                layoutParams.width = ViewUtils.dp2px(getContext(), 60);
            }
            layoutParams.height = ViewUtils.dp2px(getContext(), 90);
            showImageView.setLayoutParams(layoutParams);

            ImageUtils.load(getContext(), bookHistoryList.getImage(), showImageView);
            showTitleView.setText(bookHistoryList.getBookName());
            chapterTV.setText(bookHistoryList.getChapterName());
        }
    }
}
