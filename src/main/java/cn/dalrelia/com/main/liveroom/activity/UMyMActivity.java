/*
 * Plays one anchor's live stream. initData asks MobileLiveVM for the anchor's details, and the
 * observer registered in bindEvent turns each result into either a page error or onSuccess. For a
 * playable model it picks one stream URL, puts a new SuperPlayerView into the player container,
 * and adds the info and chat fragments. It also shows a one-time gesture tip. A model that cannot
 * play is handed back to LiveLauncher and this screen closes. initVM must set mPresenter and
 * params, and initView must bind the views, before initData or bindEvent use them. The player
 * pauses, resumes and is released with the activity lifecycle.
 */
package cn.dalrelia.com.main.liveroom.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.base.ScreenUtils;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LiveVideoManager;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.ParamsUtil;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.liveroom.fragment.MobileLiveChatFragment;
import cn.dalrelia.com.main.liveroom.fragment.MobileLiveInfoFragment;
import cn.dalrelia.com.main.liveroom.vm.MobileLiveVM;
import cn.dalrelia.com.main.widget.LiveRoomGestureDialog;

import com.dueeeke.videocontroller.StandardVideoController;
import com.tencent.superplayer.SuperPlayerView;

public class UMyMActivity extends BaseRefreshActivity {

    /**
     * The key is the same for every anchor, so the tip appears once overall rather than once per
     * room.
     */
    private static final String KEY_GESTURE_TIP = "KEY_GESTURE_TIP_";

    private ViewGroup layoutPlayer;
    private ViewGroup layoutFragment;
    private DrawerLayout drawerLayout;
    private PlaceholderView placeholderView;
    private ImageView ivClose;

    private MobileLiveVM mPresenter;
    /**
     * Set in initVM and never null afterwards, because a missing intent value falls back to empty
     * params.
     */
    private LiveParams params;
    /**
     * Stays null until onSuccess finds a playable URL, which is why every lifecycle hook checks
     * it.
     */
    private SuperPlayerView player;
    private LiveRoomGestureDialog gestureDialog;

    /**
     * The anchor id comes from the intent params, and the chat and room ids come from the model.
     * Both fragments go into the same container, tagged by class name, so a second successful
     * result does not add duplicates.
     */
    private void initFragment(LiveDetailEntityV4 model) {
        LiveRoomParams liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId(params.getAnchorId());
        liveRoomParams.setChatId(model.getChatId());
        liveRoomParams.setRoomId(model.getRoomId());
        LiveDetailEntityV4.AnchorDetailBean anchorBean = model.getAnchorDetail();
        if (anchorBean != null) {
            liveRoomParams.setAnchorUserId(anchorBean.getUserId());
            liveRoomParams.setAnchorName(anchorBean.getNickname());
            liveRoomParams.setAnchorHeadUrl(anchorBean.getHeadImageUrl());
            liveRoomParams.setAnchorLevelUrl(anchorBean.getLevelImg());
            // The heat value belongs to the model, but it is copied only when the anchor detail is
            // present.
            liveRoomParams.setAnchorHot(model.getAnchorHot());
            // The room id falls back to the anchor detail's id only when the model gives none.
            if (TextUtils.isEmpty(liveRoomParams.getRoomId()))
                liveRoomParams.setRoomId(anchorBean.getRoomId());
        }

        Fragment fragment = MobileLiveInfoFragment.newInstance(liveRoomParams);
        Fragment listFragment = MobileLiveChatFragment.newInstance(liveRoomParams);
        addFragment(fragment, R.id.kzj, fragment.getClass().getName());
        addFragment(listFragment, R.id.kzj, listFragment.getClass().getName());
    }

    /**
     * Three outcomes: not playable relaunches through LiveLauncher and finishes; playable with no
     * URL for the chosen quality shows a page error and adds no fragments; otherwise playback
     * starts and the fragments and tip follow.
     */
    private void onSuccess(LiveDetailEntityV4 model) {
        if (model.canPlay()) {
            LiveVideoManager manager = new LiveVideoManager();
            manager.parse(model.getPlayAddr());
            // An empty or missing result for this quality label leads to the page error below.
            String url = manager.getUrl("原画质");
            if (!TextUtils.isEmpty(url)) {
                player = new SuperPlayerView(this);
                StandardVideoController controller = new StandardVideoController(this);
                player.setVideoController(controller);
                controller.setEnableOrientation(false);
                player.setUrl(url);
                player.start();
                // Clearing the container first means a later success replaces the old player view
                // rather than stacking a second one.
                layoutPlayer.removeAllViews();
                layoutPlayer.addView(player);
                initFragment(model);
                showGestureDialog();
            } else {
                showPageError("获取播放地址失败，请稍后再试");
            }
        } else {
            // Shadows the field: the relaunch carries only the anchor id, and every other intent
            // value is dropped.
            LiveParams params = new LiveParams();
            params.setAnchorId(this.params.getAnchorId());
            LiveLauncher.startLive(this, params);
            finish();
        }
    }

    private void showGestureDialog() {
        // The flag is written right after show, so the tip never returns even if it is dismissed
        // at once.
        boolean isShow = SpUtil.getBoolean(KEY_GESTURE_TIP, false);
        if (!isShow) {
            gestureDialog = new LiveRoomGestureDialog(this);
            gestureDialog.show();
            SpUtil.putBoolean(KEY_GESTURE_TIP, true);
        }
    }

    /**
     * Does nothing if a fragment with the tag already exists. commitAllowingStateLoss lets a
     * result that arrives after state was saved still commit, but that transaction is not kept
     * across restoration.
     */
    protected void addFragment(Fragment fragment, int containerViewId, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment1 = fm.findFragmentByTag(tag);
        if (fragment1 == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(containerViewId, fragment, tag);//使用add的方法添加子fragment
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void bindEvent() {
        // Both loading indicators are hidden on every result, success or failure, before
        // branching.
        mPresenter.liveData.observe(this, new Observer<LiveDataResult<LiveDetailEntityV4>>() {
            @Override
            public void onChanged(LiveDataResult<LiveDetailEntityV4> liveDataResult) {
                hideDialogLoading();
                hidePageLoading();
                if (liveDataResult.isSuccess()) {
                    onSuccess(liveDataResult.getData());
                } else {
                    showPageError(liveDataResult.getMsg());
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying repeats the full request, including the loading dialog.
                initData();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.zy;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Makes the status bar transparent and lays content out beneath it. With dark true,
     * light-status-bar mode gives dark icons; with false, only layout-stable is added.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void hideStatusBar(Window window, boolean dark) {
        //clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int vis = dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void initData() {
        showDialogLoading();
        // If the intent carried no params, this requests with whatever anchor id the empty params
        // hold.
        mPresenter.getLiveInfo(params.getAnchorId());
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MobileLiveVM.class);
        params = ParamsUtil.a(getIntent(), LiveParams.class);
        if (params == null) {
            params = new LiveParams();
        }
    }

    @Override
    protected void initView() {
        layoutPlayer = findViewById(R.id.kzc);
        layoutFragment = findViewById(R.id.kzj);
        drawerLayout = findViewById(R.id.kzh);
        placeholderView = findViewById(R.id.l4);
        ivClose = findViewById(R.id.kv);

        // Assumes ivClose sits in a FrameLayout, otherwise the cast fails. The top margin keeps it
        // clear of the status bar that hideStatusBar draws content under.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivClose.getLayoutParams();
        layoutParams.topMargin = getStatusHeight();
        ivClose.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams fragmentParams = layoutFragment.getLayoutParams();
        fragmentParams.width = ScreenUtils.getScreenWidth();
        layoutFragment.setLayoutParams(fragmentParams);
        // DrawerLayout throws if no child is laid out as a right-edge drawer, so the layout must
        // provide one.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // false selects the layout-stable flags, not the light-status-bar mode.
        hideStatusBar(getWindow(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.release();

        // Dismissing here keeps the dialog's window from outliving the activity.
        if (gestureDialog != null && gestureDialog.isShowing()) {
            gestureDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (player != null)
            player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (player != null)
            player.resume();
    }

}
