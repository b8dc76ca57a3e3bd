/*
 * Binds UserChapterListCell's title text view and lock image view to the views found under a row's
 * root, and throws if either id is missing or has the wrong type. unbind drops the cell reference
 * and nulls both fields, and it throws if called a second time.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class UserChapterListCell_ViewBinding implements Unbinder {
  private UserChapterListCell target;

  public UserChapterListCell_ViewBinding(UserChapterListCell target, View source) {
    this.target = target;

    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_image, "field 'lockImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserChapterListCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitleView = null;
    target.lockImageView = null;
  }
}
