/*
 * Assigns BookInfoActivity's indicator and pager fields from the view tree and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, and a missing id or wrong
 * view type fails at once with an error naming the field.
 */
package com.bratevo.app.reader.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.view.indicator.XYIndicator;

public class BookInfoActivity_ViewBinding implements Unbinder {
  private BookInfoActivity target;

  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookInfoActivity_ViewBinding(BookInfoActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
