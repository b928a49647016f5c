/*
 * Reads the user id and entry type from the intent, then initData chains two requests. The first
 * fetches personal info (counts, roles, follow flag); after it succeeds the profile is fetched,
 * the header is filled and, the first time only, the tabs are built. Tabs are added in a fixed
 * order according to the roles, together with a parallel list of tab kinds so the entry type can
 * choose the tab shown first. Follow toggles go through changeFollow, guarded by a requesting
 * flag. Follow changes for this user made on other pages arrive through FollowState events,
 * filtered by page hash code.
 */
package cn.dalrelia.com.lqd1.ui.personal.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.shinebutton.ShineButton;
import cn.dalrelia.com.information.data.AnchorZoneParams;
import cn.dalrelia.com.information.data.ZoneParams;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.activity.DraftActivity;

/**
 * A user's home page. Extras: "userId", "type" (where it was opened from: 0 comment, 1 post,
 * 2 micro video, 3 material, 4 anchor). The header shows the user's avatar, nickname and
 * introduction (UserHttpApi.getUserInfo) and, from PersonalHttpApi.getPersonalInfo, the follow and
 * fans counts (each opens that list, DraftActivity) and whether the signed-in user follows the user
 * (follow / unfollow). The personal-zone tabs follow the user's roles as on "my published": 帖子
 * and 评论 for everyone, 动态 and 直播记录 for an anchor, 有料 for a material author (or when opened
 * from material), 头条 for an editor; the tab of the place it was opened from is shown first.
 */
public class RadioSearchActivity extends SystemBarActivity {

    /**
     * These are tab kinds, not positions: a tab's position depends on which tabs were added, so a
     * kind is looked up in the list that initTabs builds.
     */
    private static final int TAB_POST = 0;
    private static final int TAB_COMMENT = 1;
    private static final int TAB_DYNAMIC = 2;
    private static final int TAB_RECORD = 3;
    private static final int TAB_MATERIAL = 4;
    private static final int TAB_ARTICLE = 5;

    private final PersonalHttpApi personalHttpApi = new PersonalHttpApi();
    private final UserHttpApi userHttpApi = new UserHttpApi();
    private String userId;
    private int type;
    /**
     * The follow state last shown on the button; changeFollow requests the opposite of it.
     */
    private boolean followed;
    /**
     * Kept as a number so a follow change can adjust the shown count without reloading.
     */
    private int fansCount;
    /**
     * True while a follow or unfollow request is in flight; further taps are ignored until it
     * ends.
     */
    private boolean requesting;

    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvDesc;
    private TextView tvFollowNum;
    private TextView tvFansNum;
    private ShineButton btnFollow;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    public static void startActivity(Context context, long userId, int type) {
        // The numeric id is passed as its decimal string, the form in which getIntentData reads
        // the extra back.
        startActivity(context, String.valueOf(userId), type);
    }

    public static void startActivity(Context context, String userId, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RadioSearchActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that isn't an
        // activity, such as the application.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.materialtab_user_home;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("userId");
        // A missing extra gives 0, so the comment tab is shown first.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.materialtab_user_home_title);
        placeholder = findView(R.id.homepage_placeholder);
        ivHead = findView(R.id.homepage_head);
        tvNickname = findView(R.id.homepage_nickname);
        tvDesc = findView(R.id.homepage_desc);
        tvFollowNum = findView(R.id.homepage_follow_num);
        tvFansNum = findView(R.id.homepage_fans_num);
        btnFollow = findView(R.id.homepage_follow_button);
        tabLayout = findView(R.id.homepage_tabs);
        viewPager = findView(R.id.homepage_pages);
        // Nobody follows himself: the button is left out on the signed-in user's own page.
        btnFollow.setVisibility(NavigateToDetailUtil.isSelf(userId) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The second argument picks the list: 1 for this follow count, 2 for the fans count below;
        // userId selects whose list.
        findView(R.id.homepage_follow).setOnClickListener(v -> DraftActivity.goActivity(this, 1, 0, userId));
        findView(R.id.homepage_fans).setOnClickListener(v -> DraftActivity.goActivity(this, 2, 0, userId));
        btnFollow.setOnClickListener(v -> changeFollow());
        // A retry from the error page runs the whole request chain again from initData.
        setPageErrorRetryListener(v -> initData());
        FollowState.registerFollowChangeEvent(this, state -> {
            // Events from this page are dropped by hash code, because changeFollow has already
            // updated it; events about other users are dropped by id.
            if (state != null && state.getPageHashCode() != hashCode() && userId != null && userId.equals(state.getUserId())) {
                showFollow(state.isFollow());
            }
        });
    }

    /** Loads the counts and roles, then the profile; the tabs are made once both are in. */
    @Override
    protected void initData() {
        showPageLoading();
        personalHttpApi.getPersonalInfo(userId, new LifecycleCallback<PersonalInfo>(this) {
            @Override
            public void onSuccess(PersonalInfo info) {
                // A null body shows the empty page and skips the profile request.
                if (info == null) {
                    showPageEmpty();
                    return;
                }
                // The profile request starts only after this succeeds, and its callback uses info
                // for the counts, follow flag and tabs.
                loadProfile(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
    }

    private void loadProfile(PersonalInfo info) {
        userHttpApi.getUserInfo(StringParser.parseLong(userId), new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo user) {
                // Loading is hidden only when both requests have succeeded; a failure in either
                // shows the error page.
                hidePageLoading();
                tvNickname.setText(user.getNickName());
                tvDesc.setText(user.getPersonalDesc());
                ImgLoadUtil.loadCircleImage(RadioSearchActivity.this, user.getImg(), ivHead);
                tvFollowNum.setText(String.valueOf(info.getFocusCount()));
                fansCount = info.getFansCount();
                tvFansNum.setText(String.valueOf(fansCount));
                showFollow(info.isAttention());
                // The tabs are built once; a retry or later reload refreshes the header but keeps
                // the existing pages and their titles.
                if (viewPager.getAdapter() == null) {
                    initTabs(info);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
    }

    private void showFollow(boolean follow) {
        followed = follow;
        btnFollow.setChecked(follow);
    }

    /** Follows or unfollows the user; a guest is sent to sign in first. */
    private void changeFollow() {
        if (!NavigateToDetailUtil.isLogin()) {
            NavigateToDetailUtil.toLogin(this);
            return;
        }
        // A second tap while a request runs is ignored, so two opposite requests can't race each
        // other.
        if (requesting) {
            return;
        }
        requesting = true;
        // The target state is captured before the request, so the callback applies exactly the
        // state that was requested.
        boolean follow = !followed;
        LifecycleCallback<String> callback = new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                requesting = false;
                showFollow(follow);
                // Never below zero: 0 fans and an unfollow give max(0, -1) = 0, while 5 fans and a
                // follow give 6.
                fansCount = Math.max(0, fansCount + (follow ? 1 : -1));
                tvFansNum.setText(String.valueOf(fansCount));
                showToastMsgShort(getString(follow ? R.string.m7 : R.string.m6));
                // Other pages showing this user apply the change; this page skips it because the
                // event carries its own hash code.
                FollowState.postFollowChangeEvent(follow, userId, RadioSearchActivity.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                requesting = false;
                showToastMsgShort(msg);
            }
        };
        if (follow) {
            userHttpApi.addAttention(userId, callback);
        } else {
            userHttpApi.cancelAttention(userId, callback);
        }
    }

    private void initTabs(PersonalInfo info) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Integer> kinds = new ArrayList<>();
        // A single ZoneParams instance, carrying the user id and this page's hash code, is given
        // to both the post and the comment fragment.
        ZoneParams zoneParams = new ZoneParams().setUserId(userId).setParentHashCode(hashCode());

        addTab(fragments, titles, kinds, TAB_POST, getString(R.string.homepage_tab_post, info.getPostCount()),
                withParams(ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation(), zoneParams));
        addTab(fragments, titles, kinds, TAB_COMMENT, getString(R.string.homepage_tab_comment),
                withParams(ARouter.getInstance().build("/INFORMATION/InfoZoneCommentFragment").navigation(), zoneParams));
        // An anchor gets two more tabs, both given the same AnchorZoneParams with the anchor id,
        // user id and this page's hash code.
        if (info.isAnchor()) {
            AnchorZoneParams anchorParams = new AnchorZoneParams().setAnchorId(info.getAnchorId());
            anchorParams.setUserId(userId).setParentHashCode(hashCode());
            addTab(fragments, titles, kinds, TAB_DYNAMIC, getString(R.string.homepage_tab_dynamic, info.getDynamicCount()),
                    ARouter.getInstance().build("/LIVEzone/AnchorDynamicFragment").withSerializable("params", anchorParams).navigation());
            addTab(fragments, titles, kinds, TAB_RECORD, getString(R.string.homepage_tab_record),
                    ARouter.getInstance().build("/LIVEzone/AnchorRecordFragment").withSerializable("params", anchorParams).navigation());
        }
        // The material tab is added for material authors, or whenever the page was opened from
        // material (type 3), so the TAB_MATERIAL chosen by firstTab is present for that entry.
        if (info.getIsProphecyAuthor() == 1 || type == 3) {
            // The material fragment receives a fresh PersonalInfo that carries only the user id.
            PersonalInfo author = new PersonalInfo();
            author.setUserId(userId);
            addTab(fragments, titles, kinds, TAB_MATERIAL, getString(R.string.homepage_tab_material, info.getInformationCount()),
                    ARouter.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo", author).navigation());
        }
        // The article tab is given the user id, type -1, index 0 and this page's hash code as
        // separate extras rather than a params object.
        if (info.getIsEditor() == 1) {
            addTab(fragments, titles, kinds, TAB_ARTICLE, getString(R.string.homepage_tab_article, info.getArticleCount()),
                    ARouter.getInstance().build("/INFORMATION/InfoZonePublishFragment").withString("personal_user_id", userId)
                            .withInt("type", -1).withInt("index", 0).withInt("parentHashCode", hashCode()).navigation());
        }
        viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
        // Setting the limit to the tab count keeps every page alive once created, so switching
        // tabs doesn't rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles);
        // indexOf gives -1 when the wanted tab wasn't added, e.g. type 4 for a user who isn't an
        // anchor; Math.max turns that into 0, the post tab.
        tabLayout.setCurrentTab(Math.max(0, kinds.indexOf(firstTab())));
    }

    /** The tab of the place the page was opened from (a micro video is one of the user's posts). */
    private int firstTab() {
        // Type 1 (post), type 2 (micro video) and any other value fall through to the post tab.
        switch (type) {
            case 0:
                return TAB_COMMENT;
            case 3:
                return TAB_MATERIAL;
            case 4:
                return TAB_DYNAMIC;
            default:
                return TAB_POST;
        }
    }

    private static Object withParams(Object fragment, ZoneParams params) {
        // A result that isn't a Fragment is returned untouched, and addTab then leaves it out.
        if (fragment instanceof Fragment) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("params", params);
            ((Fragment) fragment).setArguments(bundle);
        }
        return fragment;
    }

    private static void addTab(List<Fragment> fragments, List<String> titles, List<Integer> kinds, int kind, String title, Object fragment) {
        // A route that yields no Fragment adds nothing, which keeps fragments, titles and kinds
        // the same length and in step.
        if (fragment instanceof Fragment) {
            fragments.add((Fragment) fragment);
            titles.add(title);
            kinds.add(kind);
        }
    }
}
