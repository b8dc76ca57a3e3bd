/*
 * Login screen with two swipeable pages, code login and password login, and a tab strip above
 * them. setup builds both fragments into mFragmentList. That one list drives the tab count, the
 * tab titles by position and the pager's pages, so its order is the page order. initListener gives
 * the indicator its navigator and the pager its adapter, and ViewPagerHelper then links the two so
 * pager scrolling moves the tab highlight. A tab click moves the pager the other way.
 */
package com.bratevo.app.reader.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.fragment.user.UserLoginCodeFragment;
import com.bratevo.app.reader.fragment.user.UserLoginFragment;
import com.bratevo.app.reader.fragment.user.UserLoginPassFragment;
import com.lanvalio.library.view.indicator.XYIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class UserLoginActivity extends BaseActivity {

    @BindView(R.id.indicator)
    XYIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private UserLoginCodeFragment userLoginCodeFragment;
    private UserLoginPassFragment userLoginPassFragment;

    /**
     * Filled once in setup before any adapter is attached. Both adapters read its size, so
     * changing it later would leave them out of step until they are refreshed.
     */
    private List<UserLoginFragment> mFragmentList = new ArrayList<UserLoginFragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        userLoginCodeFragment = new UserLoginCodeFragment(this);
        mFragmentList.add(userLoginCodeFragment);

        userLoginPassFragment = new UserLoginPassFragment(this);
        mFragmentList.add(userLoginPassFragment);

        // Fragments are added before initListener so the adapters attached there already see both
        // pages. Binding comes last, once both sides have their adapters.
        initListener();

        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initListener() {
        indicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.hqf_line_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.hqf_main_color));
                colorTransitionPagerTitleView.setTextSize(18);
                if (index == 0) {
                    colorTransitionPagerTitleView.setText("  验证码登录  ");
                } else {
                    colorTransitionPagerTitleView.setText("  密码登录  ");
                }
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.hqf_main_color));

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

        });
        indicator.setNavigator(commonNavigator);

        // A limit of 3 is more than the two pages here, so neither fragment is torn down when the
        // user swipes away from it.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new UserLoginRegisterPagerAdapter(getSupportFragmentManager()));
        // Each page event, like getItem and isViewFromObject, resets the pager's background to the
        // clear color.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_login;
    }

    /**
     * getItem hands back the instances built in setup instead of new fragments, so each position
     * always maps to the same fragment object.
     */
    class UserLoginRegisterPagerAdapter extends FragmentStatePagerAdapter {

        public UserLoginRegisterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            view.setBackgroundColor(getResources().getColor(R.color.clear));
            return view == ((Fragment) object).getView();
        }
    }
}
