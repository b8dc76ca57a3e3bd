/*
 * Hosts the app's three main tabs (bookshelf, recommendations and the user's own page) in a view
 * pager linked to a bottom bar, and opens on recommendations. On start it binds views, builds the
 * tabs and shows the agreement dialog if it has not been accepted. If launched with a bookId, it
 * also opens that book's detail screen on top. It listens on the event bus to reload tabs after
 * login changes, and it intercepts the back key so that two presses within two seconds are needed
 * to close.
 */
package com.bratevo.app.reader.activity.main;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.common.view.AgreementDialog;
import com.bratevo.app.common.view.HQFViewPager;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.home.BookInfoActivity;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.adapter.MainFragmentPagerAdapter;
import com.bratevo.app.reader.core.HQFDataCore;
import com.bratevo.app.reader.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.fragment.bookshelf.BookShelfFragment;
import com.bratevo.app.reader.fragment.mine.MineFragment;
import com.bratevo.app.reader.fragment.recommend.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends SupportActivity {
    /**
     * Request code sent along with the permission request.
     */
    public static final int PERMISSIONS_REQUEST = 1;

    @BindView(R.id.viewpager)
    HQFViewPager mViewPager;
    @BindView(R.id.zb_main_bbl)
    BottomBarLayout mBottomBarLayout;

    private List<HQFTabbarFragment> mFragmentList;
    private MainFragmentPagerAdapter mMainFragmentPagerAdapter;

    private MineFragment mineFragment;

    /**
     * Set only when the launching intent carries a non-empty bookId string; it stays null
     * otherwise.
     */
    private Integer bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setup();
    }

    private void setup() {
        // The id arrives as a string extra and must hold a decimal integer for Integer.valueOf to
        // parse it.
        String bookIdString = getIntent().getStringExtra("bookId");
        if (bookIdString != null && bookIdString.length() > 0) {
            bookId = Integer.valueOf(bookIdString);
        }

        // Registered here and unregistered in onDestroy, so event delivery spans the activity's
        // lifetime.
        EventBusCore.sharedCore().register(this);
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this);

        mViewPager.setPagingEnabled(false);

        // Must run after ButterKnife.bind, since it uses the pager and bottom bar fields. It must
        // also run before setCurrentItem, which needs the adapter in place.
        initData();

        // When the agreement was already accepted, no dialog appears. checkPermission is reached
        // only through the dialog's accept branch.
        if (!HQFDataCore.sharedCore().getIsAgreeAgreement()) {
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.setOnClickListener(new AgreementDialog.OnClickListener() {
                @Override
                public void onCheck(boolean isExit) {
                    // Declining records false and closes the activity. Accepting records true,
                    // closes the dialog and then asks for any missing permissions.
                    if (isExit) {
                        HQFDataCore.sharedCore().saveIsAgreeAgreement(false);
                        finish();
                    } else {
                        HQFDataCore.sharedCore().saveIsAgreeAgreement(true);
                        agreementDialog.dismiss();
                        checkPermission();
                    }
                }
            });
            agreementDialog.show();
        }
        //默认显示推荐页
        mViewPager.setCurrentItem(1);

        if (bookId != null && bookId > 0) {
            Integer bookType = getIntent().getIntExtra("type", 0);
            Integer showType = getIntent().getIntExtra("showType", 0);

            // showType defaults to 0 when absent, which opens BookInfoActivity; any other value
            // opens NovelInfoActivity. The id is passed on as an int extra, not as the string it
            // arrived as.
            if (showType == 0) {
                Intent intent = new Intent(this, BookInfoActivity.class);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, NovelInfoActivity.class);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
            }

        }
    }

    @Override
    protected void onDestroy() {
        EventBusCore.sharedCore().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Login and logout reload every tab, UserInfoUploadUI refreshes only
     * the mine tab, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == MessageEventType.UserLogin || event.getType() == MessageEventType.UserLogout) {
            for (HQFTabbarFragment fragment : mFragmentList) {
                fragment.reload();
            }
        } else if (event.getType() == MessageEventType.UserInfoUploadUI) {
            mineFragment.reloadUI();
        }
    }

    private void initData() {

        //初始化首页三个fragment
        mFragmentList = new ArrayList<>();
        // List order sets the pager positions: 0 bookshelf, 1 recommendations, 2 mine. This is why
        // setCurrentItem(1) opens on recommendations.
        BookShelfFragment bookShelfFragment = new BookShelfFragment();
        mFragmentList.add(bookShelfFragment);
        RecommendFragment recommendFragment = new RecommendFragment();
        mFragmentList.add(recommendFragment);
        // Kept in its own field so that UserInfoUploadUI events can refresh just this tab.
        mineFragment = new MineFragment();
        mFragmentList.add(mineFragment);

        //初始化适配器
        mMainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(),mFragmentList);
        mViewPager.setAdapter(mMainFragmentPagerAdapter);
        //进行同步
        mBottomBarLayout.setViewPager(mViewPager);
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {

            }
        });
    }

    /**
     * 检查用户是否授予了权限
     */
    private void checkPermission() {
        // Stays true only when all three permissions are already granted. Each missing one is
        // added to mPermissionList and sets this flag to false.
        boolean isPermissionResult = true;
        //写SD卡权限
        int writePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(WRITE_EXTERNAL_STORAGE);
            isPermissionResult = false;
        }
        //读手机状态权限
        int readPhonePermission = ContextCompat.checkSelfPermission(this, READ_PHONE_STATE);
        if (readPhonePermission != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(READ_PHONE_STATE);
            isPermissionResult = false;
        }
        //获取定位权限
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            isPermissionResult = false;

        }
        //如果没有授予权限，就去提示用户请求
        if (!isPermissionResult) {
            // Only the missing permissions are requested. For example, if write storage and
            // location are missing, a two-element array is sent with request code 1.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]),
                    PERMISSIONS_REQUEST);
        }
    }

    /**
     * Time of the last back press that showed the exit hint. The value 0 means there has been none
     * yet, so the first press always shows the hint.
     */
    private long exitTime = 0;
    private List<String> mPermissionList = new ArrayList<>();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed by returning true, so the default back handling never
        // finishes the activity. Only the first ACTION_DOWN of a press, with no repeats, counts
        // toward exiting, so holding the key counts as one press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        // Example: a press at time t shows the hint and stores t. A second press at t+1500
        // finishes the activity, while one at t+2500 shows the hint again and resets the time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
