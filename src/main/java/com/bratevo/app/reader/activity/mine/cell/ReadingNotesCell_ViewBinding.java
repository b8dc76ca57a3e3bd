/*
 * Connects ReadingNotesCell's three view fields to views found by id in the inflated row, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing or the view has another type.
 */
package com.bratevo.app.reader.activity.mine.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class ReadingNotesCell_ViewBinding implements Unbinder {
  private ReadingNotesCell target;

  public ReadingNotesCell_ViewBinding(ReadingNotesCell target, View source) {
    this.target = target;

    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.chapterTV = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'chapterTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadingNotesCell target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.showTitleView = null;
    target.chapterTV = null;
  }
}
