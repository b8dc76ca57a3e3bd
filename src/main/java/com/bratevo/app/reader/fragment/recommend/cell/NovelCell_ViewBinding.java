/*
 * Finds the five views of a NovelCell by id and assigns them to its fields when a binding is made.
 * unbind reverses this by nulling the same fields, and it may run only once.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.view.image.XYImageView;

public class NovelCell_ViewBinding implements Unbinder {
  private NovelCell target;

  public NovelCell_ViewBinding(NovelCell target, View source) {
    this.target = target;

    // Each required lookup throws if cell_novel lacks the id or holds a different view type.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", XYImageView.class);
    target.novelNameTV = Utils.findRequiredViewAsType(source, R.id.novel_name_tv, "field 'novelNameTV'", TextView.class);
    target.novelAuthorTV = Utils.findRequiredViewAsType(source, R.id.novel_author_tv, "field 'novelAuthorTV'", TextView.class);
    target.novelTypeTV = Utils.findRequiredViewAsType(source, R.id.novel_type_tv, "field 'novelTypeTV'", TextView.class);
    target.novelIntroduceTV = Utils.findRequiredViewAsType(source, R.id.novel_introduce_tv, "field 'novelIntroduceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NovelCell target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cell keeps no listeners here, so nulling the fields is all the cleanup needed.
    target.showImageView = null;
    target.novelNameTV = null;
    target.novelAuthorTV = null;
    target.novelTypeTV = null;
    target.novelIntroduceTV = null;
  }
}
