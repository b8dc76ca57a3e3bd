/*
 * A vertical list on top of SwipeRecyclerView that turns sections into one flat list of entries.
 * buildIndexPaths asks the data source for section and row counts and fills indexPaths with an
 * optional header entry, one XYIndexPath per row and an optional footer entry for each section,
 * and the inner adapter reads that list by position. Because the view type equals the position,
 * each position gets its own view type, and onCreateViewHolder finds out whether it is building a
 * header, a footer or a row by looking up that entry. The data source must be set by init before
 * reloadData or reload, since buildIndexPaths calls it without a null check.
 */
package com.lanvalio.library.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalio.library.R;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerHeaderFooterViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.utils.ViewUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XYRecyclerView extends SwipeRecyclerView {
    /**
     * Header and footer entries are HashMaps with the keys section, type (0 header, 1 footer) and
     * height in pixels, and row entries are XYIndexPath objects.
     */
    class XYRecyclerViewAdapter extends RecyclerView.Adapter<XYRecyclerViewCell> {
        private final XYRecyclerView recyclerView;

        public XYRecyclerViewAdapter(XYRecyclerView recyclerView) {
            super();
            this.recyclerView = recyclerView;
        }

        @Override
        public XYRecyclerViewCell onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d("XY", "onCreateViewHolder:" + viewType);

            if(viewType > indexPaths.size()){
                return null;
            }

            // viewType is the position (see getItemViewType), so it indexes indexPaths directly.
            Object indexPath = indexPaths.get(viewType);
            if(indexPath instanceof HashMap){
                HashMap data = (HashMap)indexPath;

                // buildIndexPaths stored these values as Integer, so the casts unbox them, and
                // height is already in pixels.
                int type = (int)data.get("type");
                int section = (int)data.get("section");
                int height = (int)data.get("height");

                // Map entries exist only when headerFooterViewDataSource was set during the build,
                // so it is non-null here; either branch applies the stored height even to the
                // fallback view.
                if(type == 0) {
                    XYRecyclerHeaderFooterView view = headerFooterViewDataSource.xy_viewForHeaderInSection(this.recyclerView, parent, section);
                    if (view == null) {
                        view = XYRecyclerHeaderFooterView.init(parent);
                    }
                    view.setHeight(height);
                    return view;
                }else{
                    XYRecyclerHeaderFooterView view = headerFooterViewDataSource.xy_viewForFooterInSection(this.recyclerView, parent, section);
                    if (view == null) {
                        view = XYRecyclerHeaderFooterView.init(parent);
                    }
                    view.setHeight(height);
                    return view;
                }
            } else if(dataSource != null){
                XYRecyclerViewCell cell = dataSource.xy_cellForRowAtIndexPath(this.recyclerView, parent, (XYIndexPath)indexPath);
                // The cell's background is replaced only when the cell allows a click effect and
                // checkResult is true.
                if(cell.isShowClickEffect()) {
                    // Builds the normal-state drawable. The cell's own background, a color or a
                    // shape, is reused. With no background, a clear rectangle is made.
                    Drawable maskDrawable = cell.itemView.getBackground();
                    int defaultBG = getResources().getColor(R.color.xy_white);
                    if (maskDrawable == null) {
                        defaultBG = getResources().getColor(R.color.xy_clear);
                    }
                    Drawable defaultGradientDrawable = null;
                    if (maskDrawable != null) {
                        defaultGradientDrawable = maskDrawable;
                    } else {
                        GradientDrawable bgCorner = new GradientDrawable();
                        defaultGradientDrawable = bgCorner;
                        bgCorner.setCornerRadius(0);
                        bgCorner.setShape(GradientDrawable.RECTANGLE);
                        bgCorner.setColor(defaultBG);
                    }

                    if (checkResult) {
                        GradientDrawable pressedGradientDrawable = new GradientDrawable();
                        pressedGradientDrawable.setCornerRadius(0);
                        pressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        pressedGradientDrawable.setColor(getResources().getColor(R.color.xy_pressed));


                        StateListDrawable drawablebase = new StateListDrawable();

                        // A StateListDrawable uses the first state that matches, so the pressed
                        // entry must come before the enabled-only entry, or pressed items would
                        // match the normal state.
                        drawablebase.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedGradientDrawable);
                        drawablebase.addState(new int[]{android.R.attr.state_enabled}, defaultGradientDrawable);

                        cell.itemView.setBackground(drawablebase);
                    }
                }

                return cell;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(XYRecyclerViewCell holder, int position) {
            Log.d("XY", "onBindViewHolder:" + position);

            // Header and footer entries need no binding, because their view was fully set up at
            // creation.
            Object indexPath = indexPaths.get(position);
            if(indexPath instanceof HashMap) return;
            final XYIndexPath rowIndexPath = (XYIndexPath) indexPath;
            if(dataSource != null) dataSource.xy_cellForRowAtIndexPathBindViewHolder(this.recyclerView, holder, rowIndexPath);
            // The listener is set again on every bind so that it captures this position's index
            // path; it is never set when delegate is null.
            if(delegate != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delegate.xy_didSelectRowAtIndexPath(recyclerView, holder, rowIndexPath);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return indexPaths.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an id does not follow its item when entries are added or
            // removed.
            return position;
        }

        // view type is the position, so onCreateViewHolder can look up its entry in indexPaths
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Lets a caller watch each touch event before the list handles it.
     */
    public interface OnTouchEventListener{
        void onTouchEvent(MotionEvent ev);
    }

    private XYRecyclerViewAdapter adapter;
    private OnTouchEventListener onTouchEventListener;

    public XYRecyclerView(Context context) {
        super(context);
        setup();
    }

    public XYRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public XYRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * When false, cells keep their own background with no pressed state; only onCreateViewHolder
     * reads it, so a change affects only holders created afterward.
     */
    private boolean checkResult = true;

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }
    public boolean isCheckResult() {
        return checkResult;
    }

    private XYRecyclerViewDelegate delegate;
    private XYRecyclerViewDataSource dataSource;
    private XYRecyclerHeaderFooterViewDataSource headerFooterViewDataSource;

    /**
     * One entry per adapter position, HashMap for headers and footers and XYIndexPath for rows,
     * cleared and refilled by buildIndexPaths.
     */
    private List indexPaths = new ArrayList<>();

    private void setup() {
        indexPaths = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.setLayoutManager(linearLayoutManager);

        // getAdapter creates the single adapter on first use, so this installs it; it reports no
        // items until the entries are built.
        this.setAdapter(this.getAdapter());
    }


    private int type=0;

    /**
     * Only type 1 swaps in a one-column vertical GridLayoutManager and refreshes; other values are
     * stored but keep the current layout manager.
     */
    public void setType(int type) {
        this.type = type;
        if(this.type==1) {
            GridLayoutManager layoutManager=new GridLayoutManager(getContext(),1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            this.setLayoutManager(layoutManager);
            this.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Rebuilds the entries and tells the existing adapter that everything changed.
     */
    public void reloadData() {
        buildIndexPaths();
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * Rebuilds the entries, then drops the adapter so getAdapter makes a new one for setAdapter;
     * unlike reloadData, no existing holder is reused.
     */
    public void reload() {
        buildIndexPaths();
        adapter = null;
        this.setAdapter(this.getAdapter());
    }

    /**
     * setHeaderFooterViewDataSource has to be called before this, or before a later reload, for
     * headers and footers to be included.
     */
    public void init(XYRecyclerViewDataSource dataSource, XYRecyclerViewDelegate delegate) {
        this.dataSource = dataSource;
        this.delegate = delegate;

        buildIndexPaths();
        this.getAdapter().notifyDataSetChanged();
    }

    private void buildIndexPaths() {
        if (indexPaths == null) {
            indexPaths = new ArrayList<>();
        }
        indexPaths.clear();

        // Example: with 2 sections, section 0 having 2 rows and a 10 dp header and section 1
        // having 1 row with no header or footer, positions 0 to 3 hold header 0, rows 0 and 1 of
        // section 0, and row 0 of section 1.
        int sectionCount = dataSource.xy_numberOfSections(this);
        for(int i = 0; i < sectionCount; i++){
            int rowCount = dataSource.xy_numberOfRowsInSection(this, i);

            if(headerFooterViewDataSource != null){
                int height = headerFooterViewDataSource.xy_heightForHeaderInSection(this, i);
                // A height of zero or less leaves the entry out, and the dp height is turned into
                // pixels here, once per build.
                if(height > 0){
                    HashMap data = new HashMap();
                    data.put("section", i);
                    data.put("type", 0);
                    data.put("height", ViewUtils.dp2px(getContext(), height));

                    indexPaths.add(data);
                }
            }

            for(int j = 0; j < rowCount; j++) {
                XYIndexPath indexPath = new XYIndexPath(j, i);
                indexPaths.add(indexPath);
            }

            if(headerFooterViewDataSource != null){
                int height = headerFooterViewDataSource.xy_heightForFooterInSection(this, i);
                if(height > 0){
                    HashMap data = new HashMap();
                    data.put("section", i);
                    data.put("type", 1);
                    data.put("height", ViewUtils.dp2px(getContext(), height));

                    indexPaths.add(data);
                }
            }
        }
    }

    public void setHeaderFooterViewDataSource(XYRecyclerHeaderFooterViewDataSource headerFooterViewDataSource) {
        this.headerFooterViewDataSource = headerFooterViewDataSource;
    }

    /**
     * Returns the inner adapter type, creating it when the field is null, which happens on first
     * use and after reload.
     */
    @Override
    public XYRecyclerViewAdapter getAdapter() {
        if(adapter == null){
            adapter = new XYRecyclerViewAdapter(this);
        }
        return adapter;
    }


    public void setOnTouchEventListener(OnTouchEventListener onTouchEventListener) {
        this.onTouchEventListener = onTouchEventListener;
    }

    /**
     * The listener sees every event first but cannot consume it; the return value always comes
     * from the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(onTouchEventListener != null) {
            onTouchEventListener.onTouchEvent(e);
        }
        return super.onTouchEvent(e);
    }
}
