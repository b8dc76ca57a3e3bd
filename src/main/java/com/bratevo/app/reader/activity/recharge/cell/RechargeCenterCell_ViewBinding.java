/*
 * Connects the cell's annotated view fields to the views in its inflated item layout, and clears
 * them again. The constructor looks up each required id under the given root and casts it to the
 * field's type, failing at once if a view is missing or of another type. unbind nulls every field
 * and may run only once.
 */
package com.bratevo.app.reader.activity.recharge.cell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class RechargeCenterCell_ViewBinding implements Unbinder {
  private RechargeCenterCell target;

  public RechargeCenterCell_ViewBinding(RechargeCenterCell target, View source) {
    this.target = target;

    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_text_view, "field 'shubiTextView'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.money_text_view, "field 'moneyTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTextView'", TextView.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.top_text_view, "field 'topTextView'", TextView.class);
    target.dwTextView = Utils.findRequiredViewAsType(source, R.id.dw_text_view, "field 'dwTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeCenterCell target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerLayout = null;
    target.shubiTextView = null;
    target.moneyTextView = null;
    target.descTextView = null;
    target.topTextView = null;
    target.dwTextView = null;
  }
}
