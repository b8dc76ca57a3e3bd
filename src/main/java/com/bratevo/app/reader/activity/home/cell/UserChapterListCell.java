/*
 * Shows one chapter row: its title, and a lock icon whose visibility depends on the chapter's read
 * flag. setChapterList stores the chapter and refreshes both views, and a null chapter changes
 * nothing.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.UserChapterList;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;

public class UserChapterListCell extends XYRecyclerViewCell {

    @BindView(R.id.show_title_view)
    TextView showTitleView;

    @BindView(R.id.lock_image)
    ImageView lockImageView;


    public static UserChapterListCell init(ViewGroup viewGroup){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_user_chapter_list,viewGroup,false);
        return new UserChapterListCell(view);
    }

    public UserChapterListCell(View itemView) {
        super(itemView);
    }

    private UserChapterList chapterList;

    public void setChapterList(UserChapterList chapterList) {
        this.chapterList = chapterList;
        updateUI();
    }

    private void updateUI(){
        if (this.chapterList != null){
            showTitleView.setText(this.chapterList.getTitle());

            // Only the value 1 hides the lock; 0 or any other value shows it. INVISIBLE keeps the
            // icon's space, so titles stay aligned whether or not the lock is drawn.
            int isRead = this.chapterList.getIsRead();
            if (isRead == 1){
                lockImageView.setVisibility(View.INVISIBLE);
            }
            else
                lockImageView.setVisibility(View.VISIBLE);

        }
    }



}
