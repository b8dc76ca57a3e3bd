/*
 * Gives each screen a shared frame of title bar, refresh layout and empty view, places the
 * subclass layout from setLayoutId inside it, then binds the subclass's annotated views. Each
 * instance joins HQFBaseActivityManager in onCreate and leaves it in onDestroy. Navigation goes
 * through that manager, and loading dialogs and toasts go through HUDCore. Subclasses must call
 * super.onCreate before touching their views, since the frame and bindings exist only after it.
 */
package com.bratevo.app.common.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.bratevo.app.common.R;
import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.config.HQFBaseActivityManager;
import com.bratevo.app.common.view.HQFEmptyView;
import com.lanvalio.library.utils.XYLOG;
import com.lanvalio.library.view.bar.XYToolBar;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 介绍 ： 父activity. The screen's own layout (setLayoutId) sits under a title bar, inside a
 * refresh centre (off until a screen enables it) and an empty view.
 */
public abstract class BaseActivity extends SupportActivity {
    /** requestCode this screen was pushed with */
    public int requestCode;
    private XYToolBar topBar;
    private XYRefreshLayout center;
    private HQFEmptyView baseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads 0 when the intent carries no requestCode extra.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        HQFBaseActivityManager.sharedManager().addActivity(this);
        setContentView(R.layout.activity_hqf_base);
        topBar = findViewById(R.id.hqf_base_top_bar);
        center = findViewById(R.id.hqf_base_center);
        center.setEnableRefresh(false);
        center.setEnableLoadMore(false);
        baseView = findViewById(R.id.hqf_base_empty_view);
        // Inflated with attachToRoot false and then added, so its own layout params apply inside
        // the empty view; this must come before ButterKnife.bind, or the subclass's ids would not
        // be found.
        baseView.addView(getLayoutInflater().inflate(setLayoutId(), baseView, false));
        //注入view
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        HQFBaseActivityManager.sharedManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int setLayoutId();

    /** 空白页点击时重新加载 */
    public void reloadData() {
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so the text goes
     * to the tool bar.
     */
    public void setTitle(String title) {
        topBar.setZbTitle(title);
    }

    public XYToolBar getTopBar() {
        return topBar;
    }

    public XYRefreshLayout getCenter() {
        return center;
    }

    public void hideTopBar(boolean isHide) {
        topBar.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     *  显示空白页或内容
     * @param isShow :是否显示空白页
     */
    public void showEmpty(boolean isShow) {
        if (isShow) {
            // The listener is set each time the empty page is shown, and a tap calls reloadData,
            // which does nothing unless a subclass overrides it.
            baseView.empty().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    XYLOG.D("空白页 开始刷新");
                    reloadData();
                }
            }).show();
        } else {
            baseView.showContent();
        }
    }

    public void Toast(String text) {
        HUDCore.Toast(text);
    }

    public void HUDLoading() {
        HUDCore.sharedCore().showActivity(this);
    }

    public void HUDDismiss() {
        HUDCore.sharedCore().dismissActivity();
    }

    /** 跳转界面 */
    public void pushActivity(Class cls) {
        pushActivity(cls, null);
    }

    /** 跳转界面 带参数的 */
    public void pushActivity(Class cls, HashMap<String, Object> mapData) {
        HQFBaseActivityManager.sharedManager().pushActivity(this, cls, mapData);
    }

    public void popActivity() {
        finish();
    }
}
