/*
 * Binds the reader screen's views to NovelReaderActivity fields and wires its click handlers with
 * ButterKnife's lookup helpers. The constructor finds each required view under the source root,
 * casts it and stores it on the target. For clickable views it also installs a debouncing listener
 * that forwards to the matching handler on the target. Those views are kept in this object's own
 * fields so unbind can later detach their listeners, and unbind may run only once.
 */
package com.bratevo.app.reader.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.scrollview.XYScrollView;
import com.lanvalio.library.view.button.XYItemButton;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

public class NovelReaderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private NovelReaderActivity target;

  private View previousBtView;

  private View nextBtView;

  private View typeBtView;

  private View backLayoutView;

  private View listBtView;

  private View addBtView;

  private View subtractBtView;

  private View feedbackLayoutView;

  public NovelReaderActivity_ViewBinding(NovelReaderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NovelReaderActivity_ViewBinding(final NovelReaderActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting the field description, if the id
    // is absent under source or the view is not of the given class.
    target.drawerRoot = Utils.findRequiredViewAsType(source, R.id.drawer_root, "field 'drawerRoot'", DrawerLayout.class);
    target.svSlide = Utils.findRequiredViewAsType(source, R.id.sv_slide, "field 'svSlide'", ScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", XYScrollView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.topTitleTV = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTV'", TextView.class);
    // One local is reused for every clickable view; each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.previous_bt, "field 'previousBt' and method 'previous_bt_check'");
    target.previousBt = Utils.castView(view, R.id.previous_bt, "field 'previousBt'", XYItemButton.class);
    previousBtView = view;
    // DebouncingOnClickListener calls doClick, then ignores further clicks on any debounced view
    // until its re-enable task posted on the view has run, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'next_bt_check'");
    target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", XYItemButton.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_bt_check(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text_view, "field 'errorTextView'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.menuRefreshLayout = Utils.findRequiredViewAsType(source, R.id.menu_refresh_layout, "field 'menuRefreshLayout'", XYRefreshLayout.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menuRecyclerView'", XYRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.type_bt, "field 'typeBT' and method 'type_bt_check'");
    target.typeBT = Utils.castView(view, R.id.type_bt, "field 'typeBT'", XYItemButton.class);
    typeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type_bt_check(p0);
      }
    });
    // back_layout, list_bt, add_bt, subtract_bt and feedback_layout have no field on the target;
    // they are looked up only to attach a click handler, and the view reference lives only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_layout_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_bt, "method 'list_bt_check'");
    listBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.list_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bt, "method 'add_bt_check'");
    addBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtract_bt, "method 'subtract_bt_check'");
    subtractBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtract_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'feedback_layout_check'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // feedback_layout_check takes no argument, so unlike the other handlers the clicked view
        // is not forwarded.
        target.feedback_layout_check();
      }
    });
  }

  @Override
  public void unbind() {
    NovelReaderActivity target = this.target;
    // A second call throws because the first cleared target; the target is read into a local so
    // this.target can be cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerRoot = null;
    target.svSlide = null;
    target.scrollView = null;
    target.textView = null;
    target.topTitleTV = null;
    target.previousBt = null;
    target.nextBt = null;
    target.errorLayout = null;
    target.errorTextView = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.menuRefreshLayout = null;
    target.menuRecyclerView = null;
    target.typeBT = null;

    // Each anonymous listener captures the target, so removing it breaks the reference from the
    // view back to the activity; nulling the field then drops the view from this binding.
    previousBtView.setOnClickListener(null);
    previousBtView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
    typeBtView.setOnClickListener(null);
    typeBtView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    listBtView.setOnClickListener(null);
    listBtView = null;
    addBtView.setOnClickListener(null);
    addBtView = null;
    subtractBtView.setOnClickListener(null);
    subtractBtView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
  }
}
