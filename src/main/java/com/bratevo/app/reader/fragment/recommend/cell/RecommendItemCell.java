/*
 * A list cell that shows one recommendation category: a title and a nested three-column vertical
 * grid of BookCell items for that category's entries. The cell acts as both data source and
 * delegate of its inner grid, so the grid's section count, row count, cell creation and binding
 * all read the IndexCartoon held in the field. setIndexCartoon sets the title and reloads the
 * grid. Tapping an entry asks the fragment given through setRecommendFragment to push
 * BookInfoActivity or NovelInfoActivity.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.BookInfoActivity;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.IndexCartoon;
import com.bratevo.app.reader.fragment.recommend.RecommendFragment;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerItemDecoration;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.HashMap;

public class RecommendItemCell extends XYRecyclerViewCell implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.title_tv)
    TextView nameTextView;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    private IndexCartoon indexCartoon;
    private RecommendFragment recommendFragment;
    public static RecommendItemCell init(ViewGroup parent) {
        // The layout is inflated against parent without attaching it, because the recycler view
        // attaches its cells itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_recommend_item, parent, false);
        return new RecommendItemCell(view);
    }
    public RecommendItemCell(View itemView) {
        super(itemView);
        // setup reads recyclerView, so the bound views must already be in place when the super
        // constructor returns.
        setup();
    }

    private void setup(){
        recyclerView.init(this, this);
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // This first reload runs while indexCartoon is still null, so the grid starts with zero
        // rows.
        recyclerView.reloadData();
    }

    public void setRecommendFragment(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    public void setIndexCartoon(IndexCartoon indexCartoon) {
        this.indexCartoon = indexCartoon;
        // A null category keeps the old title and grid contents on screen. The row count reads
        // zero from now on, but the grid is not reloaded here.
        if (indexCartoon!=null){
            nameTextView.setText(indexCartoon.getCategory());
            recyclerView.reloadData();
        }
    }

    /**
     * @return 整个列表的 Section 数
     */
    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    /**
     * @return 每个 section 内的 row 数
     */
    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int section) {
        // There are zero rows while no category is set. For example, a category with 6 entries
        // gives 6 rows, which the three-column grid lays out as two lines of three.
        return indexCartoon!=null?indexCartoon.getList().size():0;
    }

    /**
     * @return section 内每一个 cell
     */
    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // Every row uses the same BookCell type. Filling it with data happens separately, in the
        // bind callback below.
        return BookCell.init(parent);
    }

    /**
     * indexCartoon is read without a null check. Rows exist only when it was non-null at the last
     * count, and indexPath.row picks the matching entry of its list.
     */
    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath indexPath) {
        ((BookCell)xyRecyclerViewCell).setCartoonList(indexCartoon.getList().get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath indexPath) {
        // recommendFragment must be set before a row can be tapped. A null type would throw on
        // unboxing.
        CartoonList cartoonList = indexCartoon.getList().get(indexPath.row);
        // The chosen entry reaches the next screen under the key bookInfo, as the value returned
        // by hqf_jsonValue.
        HashMap<String,Object> map = new HashMap<>();
        map.put("bookInfo",cartoonList.hqf_jsonValue());
        // Type 0 opens BookInfoActivity, and any other type value opens NovelInfoActivity.
        if (cartoonList.getType()==0){
            recommendFragment.pushActivity(BookInfoActivity.class, map);
        }else {
            recommendFragment.pushActivity(NovelInfoActivity.class, map);
        }
    }
}
