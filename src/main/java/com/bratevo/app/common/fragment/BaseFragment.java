/*
 * Base fragment that wraps each subclass layout inside an HQFEmptyView container, so subclasses
 * can switch between content, an empty page and a loading state. onCreateView inflates the
 * wrapper, adds the layout from setLayoutId and binds ButterKnife to it. showEmpty, reloadEmpty
 * and showLoading then act on that wrapper, and tapping the empty page calls the overridable
 * reload hook. It also forwards navigation to the shared activity manager and loading dialogs to
 * HUDCore.
 */
package com.bratevo.app.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bratevo.app.common.R;
import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.config.HQFBaseActivityManager;
import com.bratevo.app.common.view.HQFEmptyView;
import com.lanvalio.library.utils.XYLOG;

import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 介绍 ： 父fragment
 */
public abstract class BaseFragment extends SupportFragment {
    /**
     * Stays null when setLayoutId returns 0 and setBaseView is never called; each state method
     * then returns without effect.
     */
    private HQFEmptyView baseView;
    public boolean isFinishCreateView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public HQFEmptyView getBaseView() {
        return baseView;
    }

    public void setBaseView(HQFEmptyView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     *  根据List的数据多少来进行页面加载状态显示，大于0则显示列表，等于0则显示空白页
     * @param list :要判断的List
     */
    public void reloadEmpty(List list) {
        // A null list leaves the current state unchanged, while an empty list shows the empty
        // page.
        if (null == list) {
            return;
        }

        if (list.size() > 0) {
            showEmpty(false);
        } else {
            showEmpty(true);
        }
    }

    /**
     *  显示空白页或内容
     * @param isShow :是否显示空白页
     */
    public  void showEmpty(boolean isShow) {
        if (null == baseView) {
            return;
        }
        if (isShow) {
            // A tap on the empty page calls reload, which does nothing unless a subclass overrides
            // it.
            baseView.empty().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    XYLOG.D("空白页 开始刷新");
                    reload();
                }
            }).show();
        }else{
            baseView.showContent();
        }
    }

    public  void reload() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isFinishCreateView = true;
        //设置布局文件
        int layoutId = setLayoutId();
        System.out.println("=============SetLayoutId:"+layoutId);
        // A layout id of 0 skips the wrapper, so the parent class's view is used and baseView is
        // not assigned here.
        if (layoutId != 0){
            //加载baseView布局
            baseView = (HQFEmptyView) inflater.inflate(R.layout.fragment_hqf_base,container,false);
            View childView = inflater.inflate(layoutId,container,false);
            baseView.addView(childView);
            //注入view
            try {
                // Binding targets the child view; a failure is printed and swallowed, and the
                // wrapper is still returned, with fields left unbound.
                ButterKnife.bind(this,childView);
            }catch (Exception e){
                System.out.println(e.toString());
            }
            return baseView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract int setLayoutId();

    public void showLoading() {
        if (null == baseView) {
            return;
        }
        baseView.showLoading();
    }

    /** 跳转界面 */
    public void pushActivity(Class cls){
        // The manager starts the activity for a result through this fragment, so the result
        // returns to this fragment's onActivityResult.
        HQFBaseActivityManager.sharedManager().pushActivity(this, cls);
    }

    /** 跳转界面 带参数的 */
    public void pushActivity(Class cls, HashMap<String, Object> mapData){
        HQFBaseActivityManager.sharedManager().pushActivity(this, cls, mapData);
    }

    /** HUDcore */
    public void HUDLoading(){
        HUDCore.sharedCore().showActivity(getActivity());
    }
    public void HUDLoading(String loadTxt){
        HUDCore.sharedCore().showActivity(getActivity(),loadTxt);
    }
    public void HUDDismiss() {
        HUDCore.sharedCore().dismissActivity();
    }
}
