/*
 * Recycler cell for one chapter row, showing the book's cover image, the chapter title, a number
 * and a lock overlay. The fragment sets the book first and then the chapter, and only setting the
 * chapter redraws.
 */
package com.bratevo.app.reader.fragment.book.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.UserChapterList;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ImageUtils;

public class BookInfoChapterCell extends XYRecyclerViewCell {

    @BindView(R.id.show_title_view)
    TextView showTitleView;
    @BindView(R.id.time_text_view)
    TextView showTimeView;
    @BindView(R.id.number_text_view)
    TextView numberTextView;
    @BindView(R.id.show_image_view)
    ImageView showImageView;
    @BindView(R.id.lock_layout)
    RelativeLayout lockLayout;

    private CartoonList cartoonList;
    private UserChapterList chapterList;

    public static BookInfoChapterCell init(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root its layout params from the
        // parent without adding it there.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book_chapter, parent, false);
        return new BookInfoChapterCell(view);
    }

    public BookInfoChapterCell(View view) {
        super(view);
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
    }

    public void setChapterList(UserChapterList chapterList) {
        this.chapterList = chapterList;
        updateUI();
    }

    private void updateUI() {

        // Each part is drawn only if its object is set, so a chapter set without a book leaves the
        // image as it was.
        if (cartoonList != null) {
            ImageUtils.load(getContext(), cartoonList.getImage(), showImageView);
        }


        if (chapterList != null) {
            showTitleView.setText(chapterList.getTitle());
            numberTextView.setText(chapterList.getView() + "");

            // Visibility is reset before the status test so that each call follows the current
            // chapter alone: status 0 keeps the lock hidden, and any other value, such as 1 or -1,
            // shows it.
            lockLayout.setVisibility(View.INVISIBLE);

            if (this.chapterList.getStatus() != 0) {
                lockLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
