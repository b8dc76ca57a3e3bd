/*
 * Shows one book in two tabs, introduction then chapters, kept in step by a title strip and a
 * pager that share one order. setup hands each fragment a reference to this activity, wires the
 * strip to the pager, then fetches the book by id behind a loading dialog. A successful reply goes
 * through setCartoonList, which fills the title bar and both fragments; a failed one toasts and
 * closes the screen.
 */
package com.bratevo.app.reader.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.fragment.book.BookInfoChapterFragment;
import com.bratevo.app.reader.fragment.book.BookInfoFragment;
import com.bratevo.app.reader.fragment.book.BookInfoIntroductionFragment;
import com.bratevo.app.reader.http.IndexAction;
import com.lanvalio.library.view.indicator.XYIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * Comic details: the book's introduction and its chapters, two tabs over a pager. Opened with a
 * whole book as JSON under "bookInfo" or its id under "bookId"; the book is loaded again either
 * way.
 */
public class BookInfoActivity extends BaseActivity {

    @BindView(R.id.indicator)
    XYIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Created with the activity rather than by the pager, so both can be reached directly before
     * the pager has built any page.
     */
    private final BookInfoIntroductionFragment introductionFragment = new BookInfoIntroductionFragment();
    private final BookInfoChapterFragment chapterFragment = new BookInfoChapterFragment();
    /**
     * Position in this list is the tab index, 0 introduction and 1 chapters, matching titles; both
     * must keep the same length, since the strip counts titles and the pager counts fragments.
     */
    private final List<BookInfoFragment> mFragmentList = Arrays.asList(introductionFragment, chapterFragment);
    private final String[] titles = {"简介", "目录"};

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        for (BookInfoFragment fragment : mFragmentList) {
            // Given before any page is created, so each fragment can reach back to this screen.
            fragment.setBookInfoActivity(this);
        }
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // ColorTransitionPagerTitleView blends between these two colours as the pager
                // scrolls between tabs.
                titleView.setNormalColor(getResources().getColor(R.color.hqf_line_color));
                titleView.setSelectedColor(getResources().getColor(R.color.hqf_main_color));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below carries
                        // pager moves back to the strip, so each side follows the other.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // The underline is 2 dp, converted to pixels for this screen's density.
                lineIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                lineIndicator.setColors(getResources().getColor(R.color.hqf_main_color));
                return lineIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands the pager the instances held in the fields above, which setCartoonList
                // also updates.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        ViewPagerHelper.bind(indicator, viewPager);

        String book = getIntent().getStringExtra("bookInfo");
        Integer bookId = getIntent().getIntExtra("bookId", 0);
        // The id inside a bookInfo extra takes precedence over any bookId extra; with neither
        // extra the request goes out for id 0.
        if (null != book) {
            bookId = DataVOUtils.buildObject(book, CartoonList.class).getId();
        }
        HUDLoading();
        // On a null reply the screen toasts and closes, because there is no book to show.
        IndexAction.bookInfo(bookId, new HttpResponseHandler<CartoonList>() {
            @Override
            public void onResponse(CartoonList responseObject, String errMsg) {
                // Dismissed first on both paths, so a failure never leaves the dialog over a
                // closing screen.
                HUDDismiss();
                if (null != responseObject) {
                    setCartoonList(responseObject);
                } else {
                    Toast(errMsg);
                    popActivity();
                }
            }
        });
    }

    /**
     * Shows another book in place, from its introduction.
     */
    public void setCartoonList(CartoonList cartoonList) {
        setTitle(cartoonList.getTitle());
        introductionFragment.setCartoonList(cartoonList);
        chapterFragment.setCartoonList(cartoonList);
        // Returns to the introduction tab each time a book is shown, wherever the pager was.
        viewPager.setCurrentItem(0);
    }
}
