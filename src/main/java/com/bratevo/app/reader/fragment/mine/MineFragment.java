/*
 * Shows the username, score and collection count when a user response is present, and a prompt
 * with zeros otherwise. userResponse is the state every method consults: it is first taken from
 * HQFCore, then refreshed from HQFDataCore by reload and reloadUI. With a user present, updateUI
 * shows the cached counts at once and fetches fresh ones, which overwrite them when the response
 * arrives. The click handlers send logged-out users to login and otherwise open the account
 * screens.
 */
package com.bratevo.app.reader.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.BookCollectionActivity;
import com.bratevo.app.reader.activity.mine.ReadingNotesActivity;
import com.bratevo.app.reader.activity.mine.SettingActivity;
import com.bratevo.app.reader.activity.recharge.RechargeCenterActivity;
import com.bratevo.app.reader.activity.user.UserLoginActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.core.HQFDataCore;
import com.bratevo.app.reader.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.http.UserAction;

public class MineFragment extends HQFTabbarFragment {

    @BindView(R.id.mine_top_title)
    TextView mineTopTitle;

    @BindView(R.id.shubi_textview)
    TextView shubiTextView;

    @BindView(R.id.shoucang_textview)
    TextView shoucangTextView;

    /**
     * Read once from HQFCore when the fragment is built; reload and reloadUI later replace it from
     * HQFDataCore.
     */
    UserResponse userResponse = HQFCore.sharedCore().getUserResponse();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_mine;
    }

    @Override
    public void reload() {
        // Does not call super.reload; it only re-reads the user and redraws.
        userResponse = HQFDataCore.sharedCore().getUserResponse();
        updateUI();
    }

    public void reloadUI() {
        userResponse = HQFDataCore.sharedCore().getUserResponse();
        updateUI();
    }

    private void setup() {
        updateUI();
    }

    private void updateUI() {
        if (null == userResponse) {
            mineTopTitle.setText("小伙伴,点击我登录吧");
            shubiTextView.setText("0");
            shoucangTextView.setText("0");
        } else {
            mineTopTitle.setText(userResponse.getUser().getUsername());
            loadData();
            // The counts are filled from HQFCore's cached user straight away, so they show before
            // the userInfo request started above answers.
            updateUI(HQFCore.sharedCore().getUserResponse().getUser());
        }
    }

    private void updateUI(CartonnUser user) {
        if (null != user) {
            // Concatenating with an empty string hands setText a String holding the number.
            shubiTextView.setText("" + user.getScore());
            shoucangTextView.setText("" + user.getCollectCount());
        }
    }

    private void loadData() {
        UserAction.userInfo(new HttpResponseHandler<CartonnUser>() {
            @Override
            public void onResponse(CartonnUser response, String message) {
                // A null response keeps the cached counts already on screen.
                if (null != response) {
                    updateUI(response);
                }
            }
        });
    }

    @OnClick({R.id.mine_top_title, R.id.mine_user_header})
    void userLoginCheck(View view) {
        // Does nothing when logged in; only a missing user response opens the login screen.
        if (null == userResponse) {
            pushActivity(UserLoginActivity.class);
        }
    }

    @OnClick(R.id.collection_layout)
    void collection_layout_check() {
        if (null == userResponse) {
            pushActivity(UserLoginActivity.class);
        } else {
            pushActivity(BookCollectionActivity.class);
        }
    }

    /**
     * The three menu cells open their screens with no login check.
     */
    @OnClick(R.id.cell_layout_1)
    void layout_cell1_check(View view) {
        System.out.println("cell1");
        pushActivity(RechargeCenterActivity.class);
    }

    @OnClick(R.id.cell_layout_2)
    void layout_cell2_check(View view) {
        System.out.println("cell2");
        pushActivity(ReadingNotesActivity.class);
    }

    @OnClick(R.id.cell_layout_3)
    void layout_cell3_check(View view) {
        System.out.println("cell3");
        pushActivity(SettingActivity.class);
    }
}
