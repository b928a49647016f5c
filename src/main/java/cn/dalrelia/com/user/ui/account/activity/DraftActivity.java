/*
 * Hosts two tabs, an AttentionFragment and a FansFragment for one user, in a pager driven by a
 * SlidingTabLayout. getIntentData reads clickType, indexType and userId from the launch extras;
 * initData then builds both fragments, picks tab titles depending on whether userId is the
 * logged-in user, and selects the starting tab from clickType. initView sizes a top view to the
 * status bar height and looks up the back button, tab layout and pager the other methods use, so
 * initData depends on both having run first.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.AttentionFragment;
import cn.dalrelia.com.user.ui.account.fragment.FansFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自己粉丝，关注的
 */
@Route(path = "/USER/DraftActivity")
public class DraftActivity extends SystemBarActivity {
    private ImageView ivBack;
    private SlidingTabLayout tabAttention;
    private NoScrollViewPager vpAttention;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private int clickType = 1; //1 关注，其他为粉丝
    private int indexType; //粉丝页的默认索引
    private String userId;

    /**
     * userId should be non-null, since initData calls equals on it; clickType 1 opens the first
     * tab and any other value the second.
     */
    public static void goActivity(Context context, int clickType, int indexType, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, DraftActivity.class);
        intent.putExtra("clickType", clickType);
        intent.putExtra("indexType", indexType);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Defaults apply when an extra is absent: clickType falls back to 1 and indexType to 0,
        // while userId stays null.
        if (null != getIntent()) {
            clickType = getIntent().getIntExtra("clickType", 1);
            indexType = getIntent().getIntExtra("indexType", 0);
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k1d;
    }

    @Override
    protected void initData() {
        // Titles switch between two string pairs, one when userId matches LoginManager.getUserId()
        // turned into a string and another for any other user; a null userId throws here.
        titles.add(AppUtils.getString(userId.equals(String.valueOf(LoginManager.getUserId())) ? R.string.rw : R.string.rq));
        titles.add(AppUtils.getString(userId.equals(String.valueOf(LoginManager.getUserId())) ? R.string.r3 : R.string.rg));
        fragments.add(AttentionFragment.Instance(userId));
        // indexType is only handed on to FansFragment and is not used further in this activity.
        fragments.add(FansFragment.newInstance(userId, clickType, indexType));
        CommonFragmentStateAdapter commonPagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpAttention.setAdapter(commonPagerAdapter);
        tabAttention.setViewPager(vpAttention, titles);
        // With the default clickType of 1 the first tab, AttentionFragment, is shown; for example
        // clickType 2 opens FansFragment instead.
        tabAttention.setCurrentTab(clickType == 1 ? 0 : 1);

        tabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab change vibrates, while reselecting the current tab does nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initView() {
        View view = findView(R.id.t);
        int statusbarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The top view's height is set to the status bar height so the layout reserves that space
        // at the top of the screen.
        params.height = statusbarHeight;
        view.setLayoutParams(params);
        ivBack = findViewById(R.id.wvz);
        tabAttention = findViewById(R.id.wko);
        vpAttention = findViewById(R.id.wvm);
    }
}
