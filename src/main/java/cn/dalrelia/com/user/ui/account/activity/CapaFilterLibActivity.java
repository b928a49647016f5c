/*
 * Shows the signed-in user's published content as tabs, and which tabs appear depends on the
 * user's roles. initData asks MyPublishVM for the user's detail only when a login exists, and the
 * observer registered in bindEvent receives the result. On success with data it calls
 * initFragmentByUserIdentity, which fills the parallel titles and fragments lists with
 * router-built fragments and binds them to the pager and tab strip. A success with no data shows
 * the empty placeholder and a failure shows the error placeholder, whose retry repeats the
 * request. myPublishVM is set in initVM and must exist before initData or bindEvent use it.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.information.data.AnchorZoneParams;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.information.data.ZoneParams;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.activity.vm.MyPublishVM;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CapaFilterLibActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;

    private MyPublishVM myPublishVM;

    private PlaceholderView mPlaceView;
    private RelativeLayout rl_tab_container;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewpager;
    /**
     * fragments and titles are parallel: titles entry i labels fragments entry i. Both are only
     * appended to, so each call of initFragmentByUserIdentity adds entries after any that are
     * already there.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private CommonFragmentStateAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.kn0;
    }

    @Override
    protected void initVM() {
        myPublishVM = getViewModel(MyPublishVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        mPlaceView = findViewById(R.id.wkd);
        rl_tab_container = findViewById(R.id.w35);
        xTabLayout = findViewById(R.id.kil);
        viewpager = findViewById(R.id.t1);

    }

    @Override
    protected void initData() {
        // With no logged-in user nothing is requested, so no loading state is shown and no tabs
        // are ever built.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            showPageLoading();
            myPublishVM.getUserInfoDetail(userInfo.getUid());
        }
    }

    /**
     * Builds the tabs from the fetched roles. The outer test accepts any non-zero editor or author
     * flag, but the inner tests need exactly 1. For example, an anchor with isEditor 1 and
     * isProphecyAuthor 0 gets three tabs: posts, dynamics and headlines. A user with isEditor 2
     * and no other role sees the tab strip with only the posts tab.
     */
    private void initFragmentByUserIdentity(PersonalInfo personalInfo) {
        if (personalInfo.isAnchor() || personalInfo.getIsEditor() != 0 || personalInfo.getIsProphecyAuthor() != 0) {
            rl_tab_container.setVisibility(View.VISIBLE);
            //帖子
            titles.add("帖子(" + personalInfo.getPostCount() + ")");
            Fragment postReleaseFragment = (Fragment) ARouter.getInstance().
                    build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle = new Bundle();
            // The post fragment gets its arguments through a Bundle set on it directly, under
            // "params". It carries the user id as a string and this activity's hashCode as the
            // parent hash code.
            bundle.putSerializable("params", new ZoneParams().setUserId(personalInfo.getUserId() + "").setParentHashCode(hashCode()));
            postReleaseFragment.setArguments(bundle);
            fragments.add(postReleaseFragment);

            //动态
            if (personalInfo.isAnchor()) {
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                // The dynamics tab also passes the anchor id, with index 0 and the same parent
                // hash code.
                AnchorZoneParams params = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(personalInfo.getAnchorId()).setUserId(personalInfo.getUserId() + "").setIndex(0).setParentHashCode(hashCode());
                Fragment fragment = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorDynamicFragment").withSerializable("params", params).navigation();
                fragments.add(fragment);
            }
            //有料
            if (personalInfo.getIsProphecyAuthor() == 1) {
                titles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                // Only the user id is copied into a fresh PersonalInfo, so the fragment receives
                // that id and no other fetched fields.
                PersonalInfo ppp = new PersonalInfo();
                ppp.setUserId(personalInfo.getUserId());
                //作者发布的有料
                Fragment fragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo", ppp).navigation();
                fragments.add(fragment);
            }

            //头条
            if (personalInfo.getIsEditor() == 1) {
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                // The headline fragment receives separate extras rather than a params object: the
                // user id as a string, type -1, index 0 and the parent hash code.
                Fragment fragment = (Fragment) ARouter.getInstance().build("/INFORMATION/InfoZonePublishFragment").withString("personal_user_id", personalInfo.getUserId() + "")
                        .withInt("type", -1)
                        .withInt("index", 0)
                        .withInt("parentHashCode", hashCode())
                        .navigation();
                fragments.add(fragment);
            }
        } else {
            // Users with none of the roles get a hidden tab strip and a single posts tab, built
            // the same way as above.
            rl_tab_container.setVisibility(View.GONE);
            //普通用户  筛选库提供的 功能为: 帖子
            //帖子
            titles.add("帖子(" + personalInfo.getPostCount() + ")");
            Fragment postReleaseFragment = (Fragment) ARouter.getInstance().
                    build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle = new Bundle();
            bundle.putSerializable("params", new ZoneParams().setUserId(personalInfo.getUserId() + "").setParentHashCode(hashCode()));
            postReleaseFragment.setArguments(bundle);
            fragments.add(postReleaseFragment);
        }
        adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every tab's fragment is kept alive once it
        // has been created.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewpager, titles);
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
    protected void bindEvent() {
        commonTitleBar.setListener((view, action, extra) -> {
            // Title-bar actions 2 and 1 both close the screen.
            if (action == 2) {
                finish();
            } else if (action == 1) {
                finish();
            }
        });
        myPublishVM.userDetailInfo.observe(this, new Observer<LiveDataResult<PersonalInfo>>() {
            @Override
            public void onChanged(LiveDataResult<PersonalInfo> result) {
                // Loading is hidden before the result is inspected, so it clears on success, empty
                // and error alike.
                hidePageLoading();
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        PersonalInfo personalInfo = result.getData();
                        initFragmentByUserIdentity(personalInfo);
                    } else {
                        showPageEmpty();
                    }
                } else {
                    // The error placeholder is shown with an empty message.
                    showPageError("");
                }
            }
        });
        setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry repeats initData's request and likewise does nothing when no user is
                // logged in.
                UserInfo userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    showPageLoading();
                    myPublishVM.getUserInfoDetail(userInfo.getUid());
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceView;
    }
}
