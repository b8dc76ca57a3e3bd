/*
 * Binds the banner container of a RecommendHeaderCell to its field by id and clears it again on
 * unbind. Calling unbind a second time throws.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class RecommendHeaderCell_ViewBinding implements Unbinder {
  private RecommendHeaderCell target;

  public RecommendHeaderCell_ViewBinding(RecommendHeaderCell target, View source) {
    this.target = target;

    // Throws if cell_recommend_header has no such id or the view is not a LinearLayout.
    target.bannerViewLayout = Utils.findRequiredViewAsType(source, R.id.banner_view_layout, "field 'bannerViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendHeaderCell target = this.target;
    // Stops a repeated unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewLayout = null;
  }
}
