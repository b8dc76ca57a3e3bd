/*
 * Lets a logged-in user pick a recharge package and a payment method, then places an order. setup
 * shows the user's score, wires the payment radio group and builds a three-column grid whose rows
 * come from rechargePackages, which loadData fills from the server. The list callbacks keep the
 * current choice in selectCell and selectRechargePackage. The commit click sends a PayRequest
 * through PayAction.payQimi and hands the response to PayUtils for the chosen method.
 */
package com.bratevo.app.reader.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.recharge.cell.RechargeCenterCell;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.PayRequest;
import com.bratevo.app.reader.dto.PayResponse;
import com.bratevo.app.reader.dto.RechargePackage;
import com.bratevo.app.reader.http.PayAction;
import com.bratevo.app.reader.http.UserAction;
import com.bratevo.app.reader.utils.PayUtils;
import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerItemDecoration;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeCenterActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge_center;
    }

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.shubi_text_view)
    TextView shubiTextView;

    @BindView(R.id.sb_text_view)
    TextView sbTextView;

    /**
     * The grid's backing list, replaced as a whole in loadData so row counts and indexes stay in
     * step after reloadData.
     */
    private List<RechargePackage> rechargePackages = new ArrayList<>();
    private RechargeCenterCell selectCell;
    private RechargePackage selectRechargePackage;
    /**
     * Payment code sent in the PayRequest: 1 when radio_weixin is checked, otherwise 2. It starts
     * at 2 so there is a value before the user touches the group.
     */
    private Integer payType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }

    private void setup() {

        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        // Without a logged-in user the grid and the radio listener are never set up, so the screen
        // shows only the toast.
        if (userResponse == null) {
            Toast("用户未登录");
            return;
        }

        shubiTextView.setText(userResponse.getUser().getScore() + "");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_weixin) {
                    payType = 1;
                } else {
                    payType = 2;
                }
            }
        });

        recyclerView.init(this, this);
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This first reload shows an empty grid, and the rows appear when loadData's callback
        // reloads again.
        recyclerView.reloadData();

        loadData();
    }

    private void loadData() {
        UserAction.rechargePackage(null,new HttpResponseListHandler<RechargePackage>(){

            @Override
            public void onResponse(List<RechargePackage> list, int count, String message) {
                // A null list leaves the previous packages on screen.
                if (list != null) {
                    rechargePackages.clear();
                    rechargePackages.addAll(list);
                    recyclerView.reloadData();
                }
            }

        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return rechargePackages.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return RechargeCenterCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        RechargeCenterCell rechargeCenterCell = (RechargeCenterCell) cell;
        rechargeCenterCell.setRechargePackage(rechargePackages.get(indexPath.row));
        // Preselects row 2, the third package, the first time it is bound while nothing is
        // selected. For example, with five packages, row 2 starts checked and its coin count shows
        // in sbTextView. With fewer than three packages nothing is preselected.
        if (selectCell == null && indexPath.row == 2) {
            rechargeCenterCell.setIsCheck(true);
            selectCell = rechargeCenterCell;
            selectRechargePackage = rechargePackages.get(indexPath.row);
            sbTextView.setText("" + selectRechargePackage.getCoin());
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // Unchecks the previous cell before checking the tapped one, so the old choice no longer
        // shows as checked.
        if (selectCell != null) {
            selectCell.setIsCheck(false);
        }
        RechargeCenterCell rechargeCenterCell = (RechargeCenterCell) cell;
        rechargeCenterCell.setIsCheck(true);

        selectCell = rechargeCenterCell;

        // The package is taken from the list by row, so the order uses the data at that position.
        selectRechargePackage = rechargePackages.get(indexPath.row);

        sbTextView.setText("" + selectRechargePackage.getCoin());
    }

    @OnClick(R.id.commit_layout)
    void commit_layout_check(View view) {

        // Checks run in order: login, payment method, then package. The first that fails shows a
        // toast and stops.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("请先注册或登录APP");
            return;
        }

        if (payType == -1) {
            Toast("请选择支付方式");
            return;
        }

        if (selectRechargePackage == null) {
            Toast("请选择套餐");
            return;
        }

        PayRequest payRequest = new PayRequest();
        payRequest.setId(selectRechargePackage.getId());
        payRequest.setType(payType);
        // getUserResponse is read again here, and the check above ensured it was non-null.
        payRequest.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());

        // The loading HUD is dismissed at the start of the response callback, whatever the
        // outcome.
        HUDLoading();

        PayAction.payQimi(payRequest, new HttpResponseHandler<PayResponse>() {

            @Override
            public void onResponse(PayResponse payResponse, String message) {
                HUDDismiss();
                // On a null response the message passed to the callback is shown instead.
                if (payResponse != null) {
                    PayUtils payUtils = new PayUtils();
                    // The branch reads payType when the response arrives, not when the order
                    // was submitted.
                    if (payType == 1) {
                        // 微信支付
                        HashMap map = DataVOUtils.mapValue(payResponse.getData());
                        // wxPay gets the response data converted to a HashMap, while alipay gets
                        // getData unchanged with an empty listener, so its result is not acted on
                        // here.
                        payUtils.wxPay(RechargeCenterActivity.this, payResponse.getOrderId(), map);
                    } else {
                        payUtils.alipay(RechargeCenterActivity.this, payResponse.getOrderId(), payResponse.getData(), new PayUtils.OnPayListener() {
                            @Override
                            public void onPay(boolean success, String order, String message) {

                            }
                        });
                    }
                } else {
                    Toast(message);
                }
            }
        });


    }
}
