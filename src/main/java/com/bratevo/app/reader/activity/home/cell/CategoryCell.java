/*
 * Shows a Category's name in a single text view. init inflates the row without attaching it to the
 * parent. setCategory stores the item and writes its name, while a null category leaves the text
 * unchanged.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.Category;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;

public class CategoryCell extends XYRecyclerViewCell {

    @BindView(R.id.text_view)
    TextView nameTextView;

    public static CategoryCell init(ViewGroup viewGroup){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_category,viewGroup,false);
        return new CategoryCell(view);
    }

    public CategoryCell(View itemView) {
        super(itemView);
    }

    private Category category;

    public void setCategory(Category category) {
        this.category = category;
        updateUI();
    }

    private void updateUI(){
        if (category != null){
            nameTextView.setText(category.getName());
        }
    }



}
