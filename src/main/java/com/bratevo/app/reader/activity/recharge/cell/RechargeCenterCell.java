/*
 * Shows one recharge package as a grid cell in a RecyclerView list. init inflates the cell layout
 * and wraps it, and the constructor then sizes the cell's height from the screen width.
 * setRechargePackage stores the package and redraws the price, the coin or membership label and
 * the description. setIsCheck swaps the background between a selected and an unselected drawable,
 * independently of the package data.
 */
package com.bratevo.app.reader.activity.recharge.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.RechargePackage;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;
import com.lanvalio.library.utils.ViewUtils;

import java.math.BigDecimal;

public class RechargeCenterCell extends XYRecyclerViewCell {

    private RechargePackage rechargePackage;
    private boolean isCheck = false;

    @BindView(R.id.center_layout)
    LinearLayout centerLayout;
    @BindView(R.id.shubi_text_view)
    TextView shubiTextView;
    @BindView(R.id.money_text_view)
    TextView moneyTextView;
    @BindView(R.id.desc_tv)
    TextView descTextView;
    @BindView(R.id.top_text_view)
    TextView topTextView;
    @BindView(R.id.dw_text_view)
    TextView dwTextView;

    public static RechargeCenterCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_recharge_center, parent, false);
        return new RechargeCenterCell(view);
    }

    public RechargeCenterCell(View itemView) {
        super(itemView);
        setup();
    }

    /**
     * Only the background reflects the flag, so a recycled cell keeps the last state set until
     * this is called again.
     */
    public void setIsCheck(boolean check) {
        this.isCheck = check;
        if (isCheck) {
            centerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hqf_recharge_center_bg2));
        } else {
            centerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hqf_recharge_center_bg1));
        }
    }

    /**
     * Runs from the constructor, so centerLayout must already be bound when it runs. Its parent in
     * the layout must be a RelativeLayout, or the cast throws.
     */
    private void setup() {
        // three cells per row, height is 1.2 times the cell width
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
        // Example: on a 1080 px screen where 40 dp is 120 px, (1080 - 120) / 3 = 320, and 320 *
        // 1.2 gives a height of 384 px.
        params.height = (int) ((HQFApplication.screenWidth - ViewUtils.dp2px(getContext(), 40)) / 3 * 1.2);
        centerLayout.setLayoutParams(params);
    }

    public void setRechargePackage(RechargePackage rechargePackage) {
        this.rechargePackage = rechargePackage;
        updateUI();
    }

    private void updateUI() {
        // A null package leaves every view as it was.
        if (rechargePackage != null) {
            // Money is in hundredths: 1999 shows as 19.99, and 600 shows as 6.0 because
            // BigDecimal.valueOf keeps the double's text form.
            moneyTextView.setText("" + BigDecimal.valueOf(rechargePackage.getMoney() / 100d));

            Integer giveCoin = rechargePackage.getGiveCoin();
            descTextView.setText("");
            // Type 1 shows the unit view, the coin count and the bonus coins. Other types hide the
            // unit view, share one description and take a membership label for types 2 to 6; any
            // other type keeps the label's earlier text.
            if (rechargePackage.getType() == 1) {
                dwTextView.setVisibility(View.VISIBLE);
                shubiTextView.setText("" + rechargePackage.getCoin());
                descTextView.setText("赠送" + giveCoin + "书币");
            } else {
                dwTextView.setVisibility(View.GONE);
                if (rechargePackage.getType() == 2) {
                    shubiTextView.setText("包月会员");
                }
                if (rechargePackage.getType() == 3) {
                    shubiTextView.setText("包月会员");
                }
                if (rechargePackage.getType() == 3) {
                    shubiTextView.setText("季度会员");
                }
                if (rechargePackage.getType() == 4) {
                    shubiTextView.setText("半年会员");
                }
                if (rechargePackage.getType() == 5) {
                    shubiTextView.setText("包年会员");
                }
                if (rechargePackage.getType() == 6) {
                    shubiTextView.setText("天数会员");
                }
                descTextView.setText("全场书籍免费阅读");
            }

        }
    }
}
