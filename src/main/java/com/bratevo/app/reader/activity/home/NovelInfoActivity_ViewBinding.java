/*
 * Connects NovelInfoActivity's views and click handlers to its layout, and undoes both on unbind.
 * Twelve views are assigned to fields directly. The five clickable views get debouncing listeners
 * that call the activity's handler methods, and each is also kept in a field here so unbind can
 * remove its listener. The one-argument constructor searches the window's decor view, and any
 * missing or mistyped view fails at once with a message naming the field or method.
 */
package com.bratevo.app.reader.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.view.button.XYItemButton;
import com.lanvalio.library.view.image.XYImageView;

public class NovelInfoActivity_ViewBinding implements Unbinder {
  private NovelInfoActivity target;

  /**
   * Held only so unbind can detach the listeners set on these views.
   */
  private View collectionBtView;
  private View readCommitLayoutView;
  private View readBtView;
  private View chapterBtView;
  private View buyBtView;

  public NovelInfoActivity_ViewBinding(NovelInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NovelInfoActivity_ViewBinding(final NovelInfoActivity target, View source) {
    this.target = target;

    View view;
    target.novelImageView = Utils.findRequiredViewAsType(source, R.id.novel_image_view, "field 'novelImageView'", XYImageView.class);
    target.novelNameTV = Utils.findRequiredViewAsType(source, R.id.novel_name_tv, "field 'novelNameTV'", TextView.class);
    target.novelAuthorTV = Utils.findRequiredViewAsType(source, R.id.novel_author_tv, "field 'novelAuthorTV'", TextView.class);
    target.novelTypeTV = Utils.findRequiredViewAsType(source, R.id.novel_type_tv, "field 'novelTypeTV'", TextView.class);
    target.novelChapterTV = Utils.findRequiredViewAsType(source, R.id.novel_chapter_tv, "field 'novelChapterTV'", TextView.class);
    target.newChapterNameTV = Utils.findRequiredViewAsType(source, R.id.new_chapter_name_tv, "field 'newChapterNameTV'", TextView.class);
    target.novelIntroduceTV = Utils.findRequiredViewAsType(source, R.id.novel_introduce_tv, "field 'novelIntroduceTV'", TextView.class);
    target.firstChapterTV = Utils.findRequiredViewAsType(source, R.id.first_chapter_tv, "field 'firstChapterTV'", TextView.class);
    target.newChapterContentTV = Utils.findRequiredViewAsType(source, R.id.new_chapter_content_tv, "field 'newChapterContentTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.newChapterLayout = Utils.findRequiredViewAsType(source, R.id.new_chapter_layout, "field 'newChapterLayout'", RelativeLayout.class);
    // collection_bt is both a field and a click source, so it is found once as a plain View and
    // then cast, one lookup serving both uses.
    view = Utils.findRequiredView(source, R.id.collection_bt, "field 'collectionBT' and method 'collection_bt_check'");
    target.collectionBT = Utils.castView(view, R.id.collection_bt, "field 'collectionBT'", XYItemButton.class);
    collectionBtView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection_bt_check(p0);
      }
    });
    // read_commit_layout and read_bt both call read_commit_layout_check, which takes no argument,
    // so the two controls act the same.
    view = Utils.findRequiredView(source, R.id.read_commit_layout, "method 'read_commit_layout_check'");
    readCommitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.read_commit_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.read_bt, "method 'read_commit_layout_check'");
    readBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.read_commit_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_bt, "method 'chapter_bt_check'");
    chapterBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // chapter_bt and buy_bt pass the clicked view to their handlers, as collection_bt does.
        target.chapter_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_bt, "method 'buy_bt_check'");
    buyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy_bt_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local lets this.target be cleared at once, so a second unbind throws
    // while this one still reaches the activity's fields.
    NovelInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.novelImageView = null;
    target.novelNameTV = null;
    target.novelAuthorTV = null;
    target.novelTypeTV = null;
    target.novelChapterTV = null;
    target.newChapterNameTV = null;
    target.novelIntroduceTV = null;
    target.firstChapterTV = null;
    target.newChapterContentTV = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.newChapterLayout = null;
    target.collectionBT = null;

    // Each listener captures target, so leaving them in place would keep the finished activity
    // reachable through these views.
    collectionBtView.setOnClickListener(null);
    collectionBtView = null;
    readCommitLayoutView.setOnClickListener(null);
    readCommitLayoutView = null;
    readBtView.setOnClickListener(null);
    readBtView = null;
    chapterBtView.setOnClickListener(null);
    chapterBtView = null;
    buyBtView.setOnClickListener(null);
    buyBtView = null;
  }
}
