/*
 * Shows the user's messages in three swipeable tabs: likes, comments/replies and system. initData
 * builds two MyMessageFragment pages with types 0 and 1 for the current user id, plus a
 * MySystemMessageFragment. It hands these pages and their titles to a CommonFragmentStateAdapter
 * on the ViewPager and links the SlidingTabLayout to it. Selecting a tab vibrates the device.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.MyMessageFragment;
import cn.dalrelia.com.user.ui.account.fragment.MySystemMessageFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class NewUserActivityActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewpager;

    @Override
    protected void bindEvent() {
        // 2 为左侧返回按钮，1 为左侧文字
        commonTitleBar.setListener((view, action, extra) -> {
            if(action == 2 ||action == 1){
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Titles and fragments are matched by position, so both lists must keep the same order and
        // length.
        List<String> tabList = new ArrayList<>();
        List<Fragment> vpFragmentList = new ArrayList<>();
        tabList.add("赞我的");
        tabList.add("评论/回复");
        tabList.add("系统");
        // The user id is read once, when the pages are built, and passed to each fragment as a
        // string.
        vpFragmentList.add(MyMessageFragment.newInstance(0,LoginManager.getUserId()+""));
        vpFragmentList.add(MyMessageFragment.newInstance(1,LoginManager.getUserId()+""));
        vpFragmentList.add(new MySystemMessageFragment());
        CommonFragmentStateAdapter commonFragmentStateAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), vpFragmentList, tabList);
        viewpager.setAdapter(commonFragmentStateAdapter);
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(vpFragmentList.size());
        xTabLayout.setViewPager(viewpager, tabList);
        xTabLayout.setCurrentTab(0);
        // Selecting a new tab vibrates; reselecting the current tab does nothing.
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.knp;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        xTabLayout = findViewById(R.id.kil);
        viewpager = findViewById(R.id.t1);
        intTabAndFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void intTabAndFragment() {
    }

    @Override
    protected void processClick(View view) {

    }
}
