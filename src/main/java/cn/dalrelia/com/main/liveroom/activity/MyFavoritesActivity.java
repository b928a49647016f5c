/*
 * Runs one live-room screen: it loads a room's details by anchor id, plays the stream in a video
 * view decorated with player control components, and hosts tabbed fragments and side panels under
 * the player. initVM builds the shared liveRoomParams, initView wires views and managers, initData
 * requests the details, and the liveData observer hands the result to handlerSuccess.
 * handlerSuccess fills liveRoomParams, builds the fragments and tabs, and posts parseUrl, which
 * picks a video manager and calls startPlay. Many LiveEventBus channels keyed by uuId drive later
 * changes such as live status, kick-out and danmu. onPause can hand the video view to PIPManager's
 * floating window, and onResume takes it back.
 */
package cn.dalrelia.com.main.liveroom.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.anchor.AnchorRecordBean;
import cn.dalrelia.com.anchor.MatchAnchorGroup;
import cn.dalrelia.com.anchor.MatchLiveAnchor;
import cn.dalrelia.com.base.ScreenUtils;
import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.base.manager.PCLiveAnimationFragment;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.ChatMsgBody;
import cn.dalrelia.com.baselib.data.live.data.AnchorContribution;
import cn.dalrelia.com.baselib.data.live.data.entity.BtingRequest;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveAd;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;
import cn.dalrelia.com.baselib.utils.AndroidBug5497Workaround;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.baselib.widget.AppointmentDialog;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.cast.engine.DeviceListDialog;
import cn.dalrelia.com.cast.engine.DlnaManager;
import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.common.base.BaseDialogFragment;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentLeakStateAdapter;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.data.bean.LiveVideo;
import cn.dalrelia.com.common.data.bean.RangeL;
import cn.dalrelia.com.common.dialog.InputTextMsgDialog;
import cn.dalrelia.com.common.dialog.PromptDialog;
import cn.dalrelia.com.common.im.entity.PsStatus;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.AttentionLiveManager;
import cn.dalrelia.com.common.manager.BaseLiveVideoManager;
import cn.dalrelia.com.common.manager.LiveLoginLimitManager;
import cn.dalrelia.com.common.manager.LiveNetSpeedManager;
import cn.dalrelia.com.common.manager.LiveVideoManager;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.manager.VirtualLiveVideoManager;
import cn.dalrelia.com.common.manager.levitation.FloatWindowManager;
import cn.dalrelia.com.common.manager.levitation.LivePIPView;
import cn.dalrelia.com.common.manager.levitation.PIPManager;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import cn.dalrelia.com.common.sharesdk.ShareSdkUtils;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.utils.AndroidSpUtils;
import cn.dalrelia.com.lqd2.util.ButtonUtils;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.webview.LiveWebview;
import cn.dalrelia.com.common.widget.STCircleImageView;
import cn.dalrelia.com.common.widget.dialog.ChoiceDialog;
import cn.dalrelia.com.config.BaseConfig;
import cn.dalrelia.com.config.ConfigId;
import cn.dalrelia.com.config.anchor.AnchorDetailConfig;
import cn.dalrelia.com.config.api.CommonApi;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.lqd1.data.LiveVideoParams;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.liveroom.fragment.LiveAboutVideoFragment;
import cn.dalrelia.com.main.liveroom.fragment.LiveChatFragment;
import cn.dalrelia.com.main.liveroom.fragment.LiveMatchDetailFragment;
import cn.dalrelia.com.main.liveroom.fragment.LiveOfflineFragment;
import cn.dalrelia.com.main.liveroom.fragment.LivePrivateChatFragment;
import cn.dalrelia.com.main.liveroom.vm.PCLiveVM;
import cn.dalrelia.com.main.ui.adapter.AnchorThisHeadAdapter;
import cn.dalrelia.com.main.ui.fragment.AnchorInfoNewFragment;
import cn.dalrelia.com.main.ui.fragment.AnchorRankFragment;
import cn.dalrelia.com.main.ui.fragment.GsBtFragment;
import cn.dalrelia.com.main.vm.AnchorRankVM;
import cn.dalrelia.com.main.vm.AnchorThisVM;
import cn.dalrelia.com.main.widget.AnchorAdView;
import cn.dalrelia.com.main.widget.LiveFollowLayout;
import cn.dalrelia.com.main.widget.TextViewVertical;
import cn.dalrelia.com.manager.PointManager;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.routerApi.IReportProvider;
import cn.dalrelia.com.utils.ActiveStatusManager;
import cn.dalrelia.com.utils.CacheVideoHeightManager;
import cn.dalrelia.com.utils.TraficcUtil;
import cn.dalrelia.com.widget.QrCodeDownloadView;
import cn.dalrelia.com7.loglib.Logan;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.SideBlackBarManager;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.superplayer.SuperPlayerView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

/**
 * 直播间界面
 */
public class MyFavoritesActivity extends BaseLiveActivity {

    private LinearLayout bar_container;
    private ViewPager viewPager;
    private SlidingTabLayout slidingTabLayout;
    private StandardVideoController standardVideoController;
    private TextView tvName;
    private TextView tvFans;
    private TextView tvAnchorId;
    private STCircleImageView headImg;
    private ImageView ivLeftImage;
    private ImageView liveImage;
    private LiveFollowLayout layoutFollow;
    private View statusView;         // 状态栏
    private InputTextMsgDialog inputDialog; // 发送消息弹出框
    private WatermarkView watermarkView;    // 水印

    /**
     * Created in parseUrl as either a virtual or a regular manager holding the parsed play
     * addresses per definition name. It stays null until details load, so the speed and definition
     * callbacks check it first.
     */
    private BaseLiveVideoManager liveVideoManager;

    /**
     * Either a fresh view built in startPlay or the view taken back from PIPManager. The same
     * field is reassigned in onResume, so callers must not cache it.
     */
    private DanmukuVideoView videoView;

    private LiveLoginLimitManager liveLoginManager;

    private LiveNetSpeedManager netSpeedManager;
    private PlaceholderView placeholder;
    private FrameLayout videoContainer;

    private PCLiveVM mPresenter;

    private List<String> titles = new ArrayList<>();

    private FragmentManager supportFragmentManager;
    private ViewGroup videoLayoutParent;
    private AnchorThisVM anchorThisVM;
    private AnchorThisHeadAdapter headAdapter;
    private PlaceholderView placeholder2;
    private ConstraintLayout cosContent;
    private List<MatchLiveAnchor> currentAnchorList;
    private TextView tv_live_title;
    private ImageView iv_arrow;
    private TextView tv_fold;
    private FrameLayout fl_live_list;
    private RecyclerView rv_live_list;
    /**
     * Starts from canPlay() on the details and is overwritten by the live-status event. It gates
     * the floating window, danmu drawing and the value liveProvider reports.
     */
    private boolean isLiving;
    private TextViewVertical textViewVertical;
    private FrameLayout flMaterial;
    private ImageView iv_material_cancel;
    /**
     * Cached panel fragment; while it is non-null, showMaterialFragment returns at once instead of
     * building another.
     */
    private BaseFragment materialFragment;
    private FrameLayout fl_rank_1, fl_rank_2, fl_rank_3;
    private ImageView iv_rank_1, iv_rank_2, iv_rank_3, iv_rank_all;
    private TextView  tv_score_1, tv_score_2, tv_score_3;
    private AnchorRankVM mAnchorRankPresenter;
    private AnchorDanmuSettingView settingView;
    //播放器控制组件
    private AnchorLiveControlView liveControlView;
    private MatchPrepareView prepareView;
    private AnchorTitleView titleView;
    private AnchorBackView backView;
    private ResolutionPromptView resolutionPromptView;
    private MatchErrorView errorView;
    private AnchorCompleteView completeView;
    private MatchGestureView matchGestureView;
    private ResolutionOptionsView resolutionOptionsView;
    private AnchorAdView adView;
    private IReportProvider reportProvider;
    private ShareSdkParamBean mShareSdkParamBean;

    /**
     * True from the moment onPause hands videoView to PIPManager until onResume takes it back.
     * destroyComponent skips releasing the view while this is set, so the floating window keeps
     * its player.
     */
    boolean isShowPIP;

    /**
     * Key under which PIPManager stores the video view, built in handlerSuccess by joining anchor
     * id and room record id as text, e.g. "12" and "345" give "12345". startPlay and onResume look
     * the view up with it.
     */
    private String vid;

    /**
     * Set in parseUrl from an isHide of "1". When true, startPlay mutes the player and masks it
     * with a web view, addVideoController attaches only the back view, and the net speed manager
     * is not started.
     */
    private boolean isForbidden;

    /**
     * Set by the kick-out event just before finish(); enableFloatWindow then returns false, so
     * leaving after a kick does not open the floating window.
     */
    private boolean isKickout;

    /**
     * Page loaded into the mask web view of a forbidden stream; parseUrl falls back to a bundled
     * empty asset page when the details give none.
     */
    private String animationUrl;

    private LiveDetailEntityV4 detailEntityV4;

    //主播列表是否收起
    boolean isDown = true;


    /**
     * One observer shared by the four sport status channels in bindEvent, so a status event from
     * any sport refreshes this room's anchor list through the same check.
     */
    private Observer<PsStatus> observer = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus == null) {
                return;
            }

            // Only status 3 or 4 for this room's own match triggers a refresh. An unset matchId is
            // skipped; a set one must be numeric, because parseInt throws otherwise.
            if (!TextUtils.isEmpty(liveRoomParams.getMatchId()) &&
                    Integer.parseInt(liveRoomParams.getMatchId()) == psStatus.getMatchId() &&
                    (psStatus.getStatus() == 4 || psStatus.getStatus() == 3)) {
                //刷新主播
                if (rv_live_list != null) {
                    // The reload runs one second later, and the finishing check inside skips it if
                    // the screen is closing by then.
                    rv_live_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MyFavoritesActivity.this != null && !MyFavoritesActivity.this.isFinishing()) {
                                int id = Integer.parseInt(liveRoomParams.getMatchId());
                                anchorThisVM.getAnchors(id,0);
                            }
                        }
                    }, 1000);
                }
            }
        }
    };

    /**
     * Recommended anchors from the last details load; liveProvider returns this list to other
     * components.
     */
    private List<LiveDetailEntityV4.RecommendAnchorBean> recordList;//推荐列表

    protected AttentionLiveManager attentionManager;
    /**
     * Holds this activity only through a weak reference; it is also given to liveLoginManager in
     * initView, so resolution changes from either source go through the same code.
     */
    private DefinitionChange definitionChangeListener = new DefinitionChange(this);
    /**
     * Total traffic reading taken at the previous report; each report sends the difference from it
     * and then replaces it.
     */
    private long lastBandwidth;

    /**
     * Receives measured speed from netSpeedManager. In automatic mode it switches to the manager's
     * automatic URL when that differs from the one playing (fromWhere 2). Otherwise it looks up
     * the speed range of the current definition and warns when the speed is below its lower bound,
     * e.g. a range starting at 500 and a speed of 300 shows the poor-network toast.
     */
    private LiveNetSpeedManager.SpeedEvent speedEvent = new LiveNetSpeedManager.SpeedEvent() {

        @Override
        public void onSpeedChanged(long realSpeed) {

            if (liveVideoManager == null || videoView == null) {
                return;
            }

            liveVideoManager.setRealSpeed(realSpeed);

            String currentDefinition = DefaultV.orEmpty(videoView.getDefinitionName());
            Logan.log("0xAuto/change", "currentDefinition=" + currentDefinition);

            if ("自动".equals(currentDefinition)) {
                if (definitionChangeListener != null) {
                    String url = liveVideoManager.getUrl("自动");
                    if (!TextUtils.isEmpty(url) && !url.equals(videoView.getmUrl())) {
                        definitionChangeListener.onChange("自动", 2);
                    }
                }
            } else {
                RangeL rangeL = BaseLiveVideoManager.getSpeedRange(videoView.getDefinitionName());
                if (rangeL != null && rangeL.x > realSpeed) {
                    showToastMsgLong("您当前网络不佳，建议调整清晰度或选择自动切换");
                }
            }
        }
    };

    /**
     * A connect state of 2 marks the screen-cast button selected; any other state clears it.
     */
    private DlnaManager.OnConnectListener onConnectListener = new DlnaManager.OnConnectListener() {

        @Override
        public void onConnect(Device device, int state) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };

    /**
     * Registered in providerMap under uuId by initVM as a weak reference; both methods read the
     * fields at call time, so callers see current values.
     */
    private ILiveProvider liveProvider = new ILiveProvider() {
        @Override
        public boolean isLiving() {
            return isLiving;
        }

        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
            return recordList;
        }
    };
    /**
     * Runs the traffic report loop; onDestroy clears every message on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Main-looper handler for the delayed parseUrl call and the delayed login-change notice.
     */
    private Handler liveHandler = new Handler(Looper.getMainLooper());
    private CommonApi commonApi = new CommonApi();

    /**
     * Replaces by tag: a fragment already added under the same tag is removed before the new one
     * is added, so a second details load does not stack copies. Both commits allow state loss, so
     * a call after the state is saved does not throw, and any exception is printed and swallowed.
     */
    private void addFragment(Fragment fragment, int layoutId, String tag) {
        try {
            FragmentManager fm = this.supportFragmentManager;
            Fragment fr = fm.findFragmentByTag(tag);
            if (fr != null) {
                FragmentTransaction trx = fm.beginTransaction();
                trx.remove(fr);
                trx.commitAllowingStateLoss();
            }
            FragmentTransaction trx = fm.beginTransaction();
            trx.add(layoutId, fragment, tag);
            trx.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A forbidden stream gets only the back button; otherwise the full component set is attached.
     * The state listener forwards each player-state change to liveLoginManager. A null view is
     * ignored.
     */
    private void addVideoController(SuperPlayerView videoView) {
        if (videoView != null) {
            if (isForbidden) {
                standardVideoController.addControlComponent(backView);
            } else {
                standardVideoController.addControlComponent(backView, prepareView, errorView, liveControlView, titleView, completeView, matchGestureView, settingView, resolutionOptionsView, resolutionPromptView, adView, watermarkView);
            }
            videoView.setVideoController(standardVideoController);
            videoView.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {

                @Override
                public void onPlayStateChanged(int playState) {

                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (liveLoginManager != null) {
                        liveLoginManager.onPlayerStateChanged();
                    }
                }
            });
        }
    }

    /**
     * A view can have only one parent, so it is detached from its current parent first; this lets
     * the same player move back from the floating window into videoContainer.
     */
    private void addView(ViewGroup layout, View view) {
        if (layout != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(view);
            }
            layout.addView(view);
        }
    }

    /**
     * A logged-in user gets a loading dialog and the request; a guest gets a dialog whose confirm
     * opens login with request code 3000.
     */
    private void appointmentAction(View btSubscribe, MatchLiveAnchor matchLiveAnchor) {
        if (isLogin()) {
            //预约
            showDialogLoading();
            postAppointment(btSubscribe, matchLiveAnchor);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(this);
            dialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(MyFavoritesActivity.this, 3000);
                }
            });
            dialog.show();
        }
    }

    /**
     * 销毁占有的资源组件
     *
     */
    private void destroyComponent() {
        UmengUtil.onLiveEvent(mContext, liveRoomParams.getMatchId(), 0, "live");
        mPresenter.stopTimer();
        if (liveLoginManager != null) {
            liveLoginManager.destroy();
        }
        if (netSpeedManager != null) {
            netSpeedManager.stop();
            netSpeedManager.setSpeedEvent(null);
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (videoView != null && !isShowPIP) {
            videoView.release();
        }
        if (standardVideoController != null) {
            standardVideoController.reset();
            standardVideoController = null;
        }
    }

    /**
     * The floating window is offered only while live, when isCloneSelf and isKickout are false,
     * and when FloatWindowManager reports it enabled.
     */
    private boolean enableFloatWindow() {
        return isLiving && !isCloneSelf && !isKickout && FloatWindowManager.getInstance().isFloatWindowEnabled(getBaseContext());
    }

    private void generateQRCode(int isGreenLive) {
        SideBlackBarManager.getInstance().clear();
        String downloadUrl = AndroidSpUtils.getString("SP_IM_DOWNLOAD_URL", "");
        if (isGreenLive == 0 && !TextUtils.isEmpty(downloadUrl)) {
            if (!downloadUrl.startsWith("http://") &&!downloadUrl.startsWith("https://")) {
                if (!downloadUrl.contains("www")) {
                    downloadUrl = "https://www." + downloadUrl;
                } else {
                    downloadUrl = "https://" + downloadUrl;
                }
            }
            if (downloadUrl.endsWith("/")) {
                downloadUrl = downloadUrl.substring(0,downloadUrl.length() - 1);
            }
            String downloadPath;
            if (LoginManager.isLogin()) {
                String channel = LoginManager.getChannel();
                downloadPath = downloadUrl + "?channel=" + channel + "&tag=" + liveRoomParams.getStb();
            } else {
                downloadPath = downloadUrl + "?tag=" + liveRoomParams.getStb();
            }
            String logo = AndroidSpUtils.getString("SP_IM_DOWNLOAD_LOGO", "");
            String text = AndroidSpUtils.getString("SP_IM_DOWNLOAD_LOCATION", "");
            String content = AndroidSpUtils.getString("SP_IM_DOWNLOAD_TEXT","");
            QrCodeDownloadView qrCodeDownloadView = new QrCodeDownloadView(this);
            qrCodeDownloadView.setData(downloadPath,logo,content,text);
            standardVideoController.setQrCodeViewTarget(qrCodeDownloadView);
            liveControlView.setQrCodeViewTarget(qrCodeDownloadView);
        }
    }

    /**
     * Interval in milliseconds for the traffic report, read from preferences; 0 means no report is
     * scheduled.
     */
    private int getBanwidthSwitchIntervals() {
        return SpUtil.getInt("flow_config_up_Intervals",0);
    }



    /**
     * Copies detail fields into liveRoomParams before initFragments, because the fragments are
     * created from that object. The room id falls back to the anchor's own room id when the
     * details leave it empty. vid is computed before parseUrl is posted, since startPlay looks up
     * the floating player with it.
     */
    private void handlerSuccess(LiveDetailEntityV4 liveDetail) {
        detailEntityV4 = liveDetail;
        recordList = liveDetail.getNoPlayRecommendList();
        liveRoomParams.setChatId(liveDetail.getChatId());
        liveRoomParams.setRoomId(liveDetail.getRoomId());
        liveRoomParams.setRoomRecordId(liveDetail.getRoomRecordId() + "");
        liveRoomParams.setRoomNotice(liveDetail.getRoomDesc());
        liveRoomParams.setMatchId(liveDetail.getMatchId());
        liveRoomParams.setSportId(liveDetail.getSportId());
        liveRoomParams.setShowImType(liveDetail.getShowImType());
        liveRoomParams.setTitle(liveDetail.getLiveTitle());
        liveRoomParams.setTest(liveDetail.isTest());
        liveRoomParams.setStb(liveDetail.getStb());
        LiveDetailEntityV4.AnchorDetailBean anchorDetail = liveDetail.getAnchorDetail();
        if (anchorDetail != null) {
            liveRoomParams.setAnchorUserId(anchorDetail.getUserId());
            liveRoomParams.setAnchorLevelUrl(anchorDetail.getLevelImg());
            liveRoomParams.setAnchorHeadUrl(anchorDetail.getHeadImageUrl());
            liveRoomParams.setAnchorName(anchorDetail.getNickname());
        }
        if (TextUtils.isEmpty(liveRoomParams.getRoomId()) && anchorDetail != null) {
            liveRoomParams.setRoomId(anchorDetail.getRoomId());
        }
        initFragments();
        // Followed only when fansType parses to 1; a missing anchor detail means not followed with
        // 0 fans.
        boolean isFollowed = anchorDetail != null && StringParser.toInt(anchorDetail.getFansType()) == 1;
        long fansCount = anchorDetail != null ? StringParser.toLong(anchorDetail.getFans()) : 0;
        layoutFollow.setLastFollowState(isFollowed);
        layoutFollow.setFansCount(fansCount);
        ImgLoadUtil.loadHeadImage(getContext(), anchorDetail != null ? anchorDetail.getHeadImageUrl() : null, headImg);
        tvFans.setText("粉丝 " + fansCount);
        tvName.setText(anchorDetail != null ? anchorDetail.getNickname() + "" : "");
        // An empty matchId skips the anchor list request; a non-empty one must be numeric for
        // parseInt.
        if (!TextUtils.isEmpty(liveRoomParams.getMatchId())) {
            int id = Integer.parseInt(liveRoomParams.getMatchId());
            anchorThisVM.getAnchors(id,0);
        }
        onFollowStateChanged(isFollowed, liveRoomParams.getAnchorUserId());

        //主动检查是否关注
        if (!isFollowed) {
            if (LoginManager.isLogin() && !PCLiveVM.isSelf(liveRoomParams.getAnchorUserId())) {
                attentionManager.setAnchorInfo(
                        liveRoomParams.getAnchorName(),
                        liveRoomParams.getAnchorHeadUrl(),
                        liveRoomParams.getAnchorLevelUrl()
                );
                attentionManager.setFrom(params.getFrom());
                attentionManager.startCheck();
            }
        }
        isLiving = liveDetail.canPlay();
        vid = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
        if (isLiving) {
            // Playback setup runs 100 ms later on the main looper instead of inline.
            liveHandler.postDelayed(() -> {
                parseUrl(liveDetail);
            }, 100);
            titleView.setTitle(liveDetail.getLiveTitle());
            loadImage(liveRoomParams.getAnchorHeadUrl(), DisplayUtil.dp2px(36), DisplayUtil.dp2px(36), titleView.getIvAnchor());
            titleView.getAnchorNameView().setText(liveRoomParams.getAnchorName());
            // A null hot count or the literal text "null" both show as "0".
            liveControlView.getFollowCountView().setText((liveDetail.getHotCount()!=null&&!liveDetail.getHotCount().equals("null"))?liveDetail.getHotCount():"0");
            ivLeftImage.setVisibility(View.GONE);
            liveImage.setVisibility(View.GONE);
            mPresenter.startTimer();
            mPresenter.getLiveAd(liveRoomParams.getAnchorId()); //获取广告图
            mShareSdkParamBean = mPresenter.getShareBean(liveDetail, liveRoomParams);

        } else {
            // When the room cannot play, any floating player is released rather than reused.
            PIPManager.getInstance().release();
        }

        // 主播数据数据变化
        updateText(liveDetail);
        //流量上报
        initBandwidthReport();

        //生成二维码 如果是绿色直播间，则不展示
        generateQRCode(detailEntityV4.getIsGreenLive());

    }

    /**
     * Back presses within 600 ms after onStartTime are ignored. Otherwise it leaves full screen
     * first, then closes the material panel, then exits if the float prompt was already shown or
     * permission is granted. Failing all of those it shows the permission prompt once, and
     * dismissing it stores the flag so the next back press exits.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime > onStartTime && currentTime - onStartTime < 600) {
            return;
        }
        if (videoView != null && videoView.isFullScreen()) {
            stopFullScreen();
        } else if (flMaterial.getVisibility() == View.VISIBLE) {
            flMaterial.setVisibility(View.GONE);
        } else if (SpUtil.getFlag("SP_LIVE_FLOAT_WINDOW_PROMPT") || FloatWindowManager.getInstance().hasPermission(this)) {
            super.onBackPressed();
        } else {
            BaseDialogFragment floatWindowPermissionDialog = new PromptDialog()
                    .setTitle("开启悬浮窗权限可使用\n小屏播放功能")
                    .setConfirmText("去设置")
                    .setCancelText("我知道了")
                    .setConfirmClickListener(() -> FloatWindowManager.getInstance().requestPermission(getContext()));
            floatWindowPermissionDialog.setOnDismissListener(() -> SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true));
            floatWindowPermissionDialog.showDialog(supportFragmentManager);
        }
    }

    /**
     * Takes a traffic baseline and schedules the first report one interval later, e.g. 60000 gives
     * a first report after a minute. With the switch off or a zero interval, pending reports are
     * removed instead.
     */
    private void initBandwidthReport() {
        if (isBanwidthSwitchOpen() && getBanwidthSwitchIntervals() != 0) {
            lastBandwidth = TraficcUtil.getTotalTraffic(this);
            mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
        } else {
            mHandler.removeCallbacks(reportRunable);
        }
    }


    /**
     * The offline and animation fragments are always added; match detail only when enabled and the
     * matchId is neither empty nor "0". Each uses its class name as tag, so reloading replaces
     * them.
     */
    private void initFragments() {
        //离线组件
        addFragment(LiveOfflineFragment.newInstance(liveRoomParams), R.id.kzz, LiveOfflineFragment.class.getName());
        //比赛详情
        if (AnchorDetailConfig.isMatchDetailEnabled()) {
            String matchId = liveRoomParams.getMatchId();
            if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {
                addFragment(LiveMatchDetailFragment.newInstance(liveRoomParams), R.id.kzd, LiveMatchDetailFragment.class.getName());
            }
        }
        //PC直播间动画
        addFragment(PCLiveAnimationFragment.newInstance(liveRoomParams), R.id.kob, PCLiveAnimationFragment.class.getName());
        //标签页
        initTab();
    }

    /**
     * titles and the adapter are filled in step, so title i names page i and the order of the
     * checks fixes the tab order. Every page stays alive because the offscreen limit equals the
     * tab count. The gravity value 17 is Gravity.CENTER. The requested tab is selected last, after
     * the pager has its pages.
     */
    private void initTab() {
        titles.clear();
        AndroidBug5497Workaround.assistActivity(this);
        CommonFragmentLeakStateAdapter fragmentPagerAdapter = new CommonFragmentLeakStateAdapter(supportFragmentManager, titles);
        if (AnchorDetailConfig.isChatEnabled()) {
            titles.add("聊天");
            fragmentPagerAdapter.addFragment(LiveChatFragment.newInstance(liveRoomParams));
        }
        if (AnchorDetailConfig.isPrivateChatEnabled()) {
            titles.add("私聊");
            fragmentPagerAdapter.addFragment(LivePrivateChatFragment.newInstance(AnchorDetailConfig.getPrivateChatConfig()));
        }
        //主播组件
        if (BaseConfig.isMenuEnabled(ConfigId.anchorAuto())) {
            titles.add("主播");
            fragmentPagerAdapter.addFragment(AnchorInfoNewFragment.newInstance(liveRoomParams.getAnchorUserId(), params.getAnchorId()));
        }
        if (BaseConfig.isMenuEnabled(ConfigId.anchorRanking())) {
            //排行榜
            titles.add("排行榜");
            fragmentPagerAdapter.addFragment(AnchorRankFragment.newInstance(liveRoomParams));
        }
        if (AnchorDetailConfig.isMaterialEnabled()) {
            titles.add("有料");
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(liveRoomParams.getMatchId());
            materialParams.setAnchorUserId(liveRoomParams.getAnchorUserId());
            materialParams.setType(1);
            // This tab instance is separate from the panel fragment cached in the materialFragment
            // field.
            BaseFragment materialFragment = (BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", materialParams).navigation();
            fragmentPagerAdapter.addFragment(materialFragment);
        }
        //相关视频
        if (!SpUtil.getBoolean("riskFlag", true)) {
            titles.add("相关视频");
            fragmentPagerAdapter.addFragment(LiveAboutVideoFragment.newInstance(liveRoomParams));
        }

        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setOffscreenPageLimit(titles.size());
        slidingTabLayout.setViewPager(viewPager, titles);
        slidingTabLayout.setTabLayoutGravity(17);
        selectTab(params.getTabName());
        VibratorManager.INSTANCE.attach(slidingTabLayout);
    }

    /**
     * All control components are created once here and reused by addVideoController each time a
     * player is attached. Automatic rotation starts off; startPlay turns it on.
     */
    private void initVideoController() {
        standardVideoController = new AnchorVideoController(this);
        standardVideoController.setEnableOrientation(false);//禁自动旋转
        standardVideoController.setAdaptCutout(true);
        standardVideoController.setCanChangePosition(false);
        //公用视频组件view 初始化
        prepareView = new MatchPrepareView(this);
        errorView = new MatchErrorView(this);
        liveControlView = new AnchorLiveControlView(this);
        titleView = new AnchorTitleView(this).isShow(true);
        backView = new AnchorBackView(this);
        completeView = new AnchorCompleteView(this);
        matchGestureView = new MatchGestureView(this);
        settingView = new AnchorDanmuSettingView(this);
        resolutionOptionsView = new ResolutionOptionsView(this);
        resolutionPromptView = new ResolutionPromptView(this);
        watermarkView = new WatermarkView(this);
        adView = new AnchorAdView(this);
        liveControlView.getResolutionFl().setOnClickListener(view -> resolutionOptionsView.showResolutionOptions(true));
    }


    private boolean isBanwidthSwitchOpen() {
        return SpUtil.getBoolean("flow_config_switch",false);
    }

    private boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }

    /**
     * fromWhere 1 comes from the resolution options click and 2 from the speed event in this file.
     * For 0 and 1 a success shows the resolution prompt, and a failed switch to automatic reopens
     * the options view with false. For 2 only a success is shown.
     */
    private void onChanged(boolean success, String definition, int fromWhere) {
        if (fromWhere == 0) {
            if (success) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(definition);
                }

            } else {
                if (TextUtils.equals("自动", definition)) {

                    if (resolutionOptionsView != null) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }
            }
        } else if (1 == fromWhere) {

            if (success) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(definition);
                }
            } else {

                if (TextUtils.equals("自动", definition)) {

                    if (resolutionOptionsView != null) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }
            }
        } else if (2 == fromWhere) {

            if (success) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(definition);
                }
            }
        }
    }

    // 关注状态变化
    private void onFollowStateChanged(boolean isFollowed, String creatorUserId) {
        boolean fansCountVisible = SpUtil.getBoolean("anchor_fans_count_show",false);
        layoutFollow.setFansCountVisibility(fansCountVisible);
        layoutFollow.setFollowState(isFollowed, PCLiveVM.isSelf(creatorUserId));
        if (titleView != null) {
            if (titleView.getFollowView() != null) {
                titleView.getFollowView().setSelected(isFollowed);
            }
        }
    }

    //主播部分列表点击
    private void onItemClickEvent(int position) {
        MatchLiveAnchor matchLiveAnchor = null;
        try {
            matchLiveAnchor = headAdapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (matchLiveAnchor != null) {
            LiveLauncher.launch(this, new LiveParams(matchLiveAnchor.getAnchorId()));
            finish();
        }
    }

    /**
     * isForbidden and animationUrl are set before any startPlay call, which reads them. Robot
     * anchors (isRobot "1") use the virtual manager. With hasHighVideo "2" and a vid, their URL is
     * fetched and playUrlData starts playback later; otherwise playback starts now with a Referer
     * header. Other anchors give guests "高清", falling back to "原画质", while logged-in users get
     * "原画质". The anchor detail must be non-null here.
     */
    private void parseUrl(LiveDetailEntityV4 liveDetail) {
        isForbidden = "1".equals(liveDetail.getIsHide());
        animationUrl = liveDetail.getAnimUrl();
        if (TextUtils.isEmpty(animationUrl)) {
            animationUrl = "file:///android_asset/empty_page.html";
        }
        String playAdds = liveDetail.getPlayAddr();
        if ("1".equals(liveDetail.getAnchorDetail().getIsRobot())) {
            liveVideoManager = new VirtualLiveVideoManager();
            liveVideoManager.parse(playAdds);

            // This local vid is the detail's video id for the URL request, not the PIP key held in
            // the field.
            String vid = liveDetail.getVid();
            if ("2".equals(liveDetail.getHasHighVideo()) && !TextUtils.isEmpty(vid)) {
                mPresenter.getVideoPlayUrl(vid);
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", DomainCacheManager.getInstance().getReferer());
                startPlay(liveVideoManager.getDefaultUrl(), headers);
            }
        } else {
            liveVideoManager = new LiveVideoManager();
            liveVideoManager.parse(playAdds);
            String url;
            if (!LoginManager.isLogin()) {
                url = liveVideoManager.getUrl("高清");
                if (TextUtils.isEmpty(url)) {
                    url = liveVideoManager.getUrl("原画质");
                }
            } else {
                url = liveVideoManager.getUrl("原画质");
            }
            startPlay(url, null);
        }
    }

    /**
     * If the record address or its URL lookup throws, the playback screen opens with an empty URL.
     */
    private void playBack(MatchLiveAnchor m) {
        String playUrl = "";
        AnchorRecordBean.RecordAddrBean playAddr = m.getPlayAddr();
        try {
            playUrl = playAddr.getCanPlayUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveVideoParams liveVideoParams = new LiveVideoParams();
        liveVideoParams.setAnchorId(m.getAnchorId());
        liveVideoParams.setUserId(m.getUserId());
        liveVideoParams.setPlayUrl(playUrl);
        liveVideoParams.setTitle(m.getLiveTitle());
        liveVideoParams.setThumbUrl(m.getScreenShotUrl());
        liveVideoParams.setRecordId(m.getRecordId());
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", liveVideoParams).navigation(this);
    }

    /**
     * isAppointed is captured before the request, so the success branch flips exactly that state
     * and redraws the list. The matchId is parsed as an int and turned back into text, so a
     * non-numeric id throws here. Both outcomes hide the loading dialog and re-enable the clicked
     * button.
     */
    private void postAppointment(View view, MatchLiveAnchor matchLiveAnchor) {
        boolean isAppointed = matchLiveAnchor.isUserIsAppointment();
        int id = Integer.parseInt(liveRoomParams.getMatchId());
        anchorThisVM.postAppointment(isAppointed, String.valueOf(id), matchLiveAnchor.getAnchorId(), new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                hideDialogLoading();
                view.setEnabled(true);
                showToastMsgShort(TextUtils.isEmpty(msg) ? (isAppointed ? "取消失败" : "预约失败") : msg);
            }

            @Override
            public void onSuccess(String s) {
                hideDialogLoading();
                view.setEnabled(true);
                showToastMsgShort(isAppointed ? "取消成功" : "预约成功");
                matchLiveAnchor.setUserIsAppointment(isAppointed == true ? false : true);
                headAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Going back to portrait closes an open input dialog; landscape leaves it alone.
     */
    private void screenChange(boolean isLandScape){

        if (!isLandScape && inputDialog != null && inputDialog.isShowing()){
            inputDialog.dismiss();
        }

    }

    /**
     * Tabs are found by title text, so a title that was not added this time is ignored.
     */
    private void selectTab(String tab) {
        if (titles != null && !TextUtils.isEmpty(tab) && titles.contains(tab)) {
            int i = titles.indexOf(tab);
            if (viewPager != null) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * 弹出投屏窗口
     *
     * @param url 视频播放地址
     */
    private void showDeviceListDialog(String url) {

        // An empty URL shows a toast instead of opening the device list.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showRes(R.string.w8);
            return;
        }
        DeviceListDialog deviceListDialog = new DeviceListDialog();
        deviceListDialog.setVideoUrl(url, liveRoomParams.getRoomId()).showDialog(supportFragmentManager);
    }

    /**
     * The panel fragment is created once and kept in the panel container. Later clicks only show
     * the panel again.
     */
    private void showMaterialFragment() {
        if (materialFragment != null) {
            return;
        }
        MaterialParams params = new MaterialParams();
        params.setMatchId(liveRoomParams.getMatchId());
        params.setShowIcon(false);
        params.setAnchorUserId(liveRoomParams.getAnchorUserId());
        params.setType(1);
        materialFragment = (BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", params).navigation();
        // replace puts the panel into its container, which stays in place; later clicks only show
        // the container again.
        getSupportFragmentManager().beginTransaction().replace(R.id.kof, materialFragment).commit();
    }

    /**
     * Toggles only when a player exists and is not full screen yet, so repeated calls are
     * harmless; any exception is printed.
     */
    private void startFullScreen() {
        try {
            if (standardVideoController != null && videoView != null && !videoView.isFullScreen()) {
                standardVideoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the floating player when the room was opened with from 100 and PIPManager holds a
     * view under vid: the window is stopped, the view is adopted, and the controller copies its
     * current states. Otherwise any floating player is released and a new view starts on the given
     * URL. A null URL becomes empty.
     */
    private void startPlay(String url, Map<String, String> headers) {
        url = DefaultV.orEmpty(url);
        standardVideoController.setEnableOrientation(true);//设置横竖屏旋转
        if (params.getFrom() == 100 && PIPManager.getInstance().isShowing() && PIPManager.getInstance().getVideoView(vid) != null) {
            PIPManager.getInstance().stop(false);
            videoView = (DanmukuVideoView) PIPManager.getInstance().getVideoView(vid);
            if (isForbidden) {
                videoView.setMute(true);
            } else {
                videoView.setMute(false);
            }
            addVideoController(videoView);
            standardVideoController.setPlayerState(videoView.getCurrentPlayerState());
            standardVideoController.setPlayState(videoView.getCurrentPlayState());
            addView(videoContainer, videoView);
        } else {
            PIPManager.getInstance().release();
            // Built on the application context, so the view does not reference this activity when
            // it later moves to the floating window.
            videoView = new DanmukuVideoView(AppContext.getContext());
            // The definition shown in the player is derived from the URL, so the options view
            // starts on the matching entry.
            videoView.setDefinitionName(liveVideoManager.getDefinition(url));
            videoView.setUrl(url, headers);
            addVideoController(videoView);
            if (isForbidden) {
                LiveWebview liveWebview = new LiveWebview(AppContext.getContext());
                liveWebview.setBackgroundColor(Color.BLACK);
                liveWebview.loadUrl(animationUrl);
                videoView.addMask(liveWebview);
            }
            addView(videoContainer, videoView);
            videoView.start();
            if (isForbidden) {
                videoView.setMute(true);
            }
        }
        // Opening full screen on request only applies when the room was opened with from 100.
        if (params.getFrom() == 100 && params.isOpenFullScreen()) {
            startFullScreen();
        }
        if (resolutionOptionsView != null && liveLoginManager != null && videoView != null) {
            resolutionOptionsView.setResolutionList(liveVideoManager.getDefinitionList());
            resolutionOptionsView.setCurrentDefinition(videoView.getDefinitionName());
        }

        // Speed tracking is not started for a forbidden stream.
        if (netSpeedManager != null && videoView != null && !isForbidden) {
            netSpeedManager.start();
        }

        // Streams played with headers hide the screen-cast button; the selected state shows
        // whether casting targets this room.
        if (titleView != null && titleView.getShareSreenView() != null) {
            if (headers != null && !headers.isEmpty()) {
                titleView.getShareSreenView().setVisibility(View.GONE);
            }
            titleView.getShareSreenView().setSelected(DlnaManager.getInstance().isConnected() && DlnaManager.getInstance().isCurrentRoom(liveRoomParams.getRoomId()));
        }

        // Guests start the login limiter on every play; logged-in users never do.
        if (!LoginManager.isLogin() && liveLoginManager != null) {
            liveLoginManager.start();
        }
    }

    /**
     * Exits only when the player is full screen, so calling it from several listeners is harmless.
     */
    private void stopFullScreen() {
        try {
            if (standardVideoController != null && videoView != null && videoView.isFullScreen()) {
                standardVideoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上报流量
    private Runnable reportRunable = new Runnable() {

        @Override
        public void run() {
            mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
            if (detailEntityV4 == null
                    ||StringUtils.isEmpty(detailEntityV4.getAnchorId())
                    ||StringUtils.isEmpty(detailEntityV4.getMatchId())
                    ||detailEntityV4.getLeagueId() == null) {
                return;
            }
            long banwidth = TraficcUtil.getTotalTraffic(MyFavoritesActivity.this);
            commonApi.reportTraffic(0, Integer.valueOf(detailEntityV4.getAnchorId()),
                    Integer.valueOf(detailEntityV4.getMatchId()),
                    String.valueOf(detailEntityV4.getLeagueId()),banwidth - lastBandwidth);
            lastBandwidth = banwidth;
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Announces the finish on this room's uuId channel and stops speed tracking, so no speed
     * callbacks arrive after finish.
     */
    @Override
    public void finish() {
        super.finish();

        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + uuId, String.class).post("");

        if (netSpeedManager != null) {
            netSpeedManager.stop();
            netSpeedManager.setSpeedEvent(null);
        }
    }
    // 关注操作
    protected void followAction() {
        if (LoginManager.getUserInfo() != null) {
            if (PCLiveVM.isSelf(liveRoomParams.getAnchorUserId())) {
                return;
            }
            mPresenter.follow(liveRoomParams.getAnchorUserId());
        } else {
            LiveDetailsHelper.navigateToLogin(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.z4;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Also wired as the page retry action in bindEvent, so a retry reloads details, wealth and the
     * top contributions.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getLiveInfo(params.getAnchorId());
        if (LoginManager.isLogin()) {
            mPresenter.refreshWealth();
        }
        //获得贡献榜前三
        if (mAnchorRankPresenter != null) {
            mAnchorRankPresenter.loadAnchorContribution(params.getAnchorId(), 0);
        }
    }

    /**
     * The view models come first because liveRoomParams needs the presenter's random id.
     * liveProvider is registered in providerMap under uuId so other components can reach it.
     */
    @Override
    public void initVM() {
        anchorThisVM = getViewModel(AnchorThisVM.class);
        // 赛事直播
        mPresenter = getViewModel(PCLiveVM.class);
        mAnchorRankPresenter = getViewModel(AnchorRankVM.class);
        //初始化provider
        providerMap.put(uuId, new WeakReference<>(liveProvider));
        //可复用数据初始化
        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId(params.getAnchorId());
        liveRoomParams.setLiveUUID(uuId);
        liveRoomParams.setRandomUserId(mPresenter.getRandomId());
        liveRoomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
    }

    /**
     * Must run after initVM, because the video height is derived from liveRoomParams. The login
     * limiter, speed manager and cast listener are wired before any view lookup.
     */
    @Override
    protected void initView() {
        supportFragmentManager = getSupportFragmentManager();
        inputDialog = new InputTextMsgDialog(this);
        attentionManager = new AttentionLiveManager(mContext, supportFragmentManager, this);
        liveLoginManager = new LiveLoginLimitManager(this, supportFragmentManager);
        liveLoginManager.setDefinitionChangeListener(definitionChangeListener);//切换分辨率监听
        netSpeedManager = new LiveNetSpeedManager();
        netSpeedManager.setSpeedEvent(speedEvent);
        DlnaManager.getInstance().init();
        DlnaManager.getInstance().addOnConnectListener(onConnectListener);

        //实例化main页面view控件及相关配置
        //default main layout view
        flMaterial = findViewById(R.id.ko3);
        iv_material_cancel = findViewById(R.id.kog);
        iv_material_cancel.setOnClickListener(view -> flMaterial.setVisibility(View.GONE));

        iv_rank_1 = findViewById(R.id.kop);
        iv_rank_2 = findViewById(R.id.ko5);
        iv_rank_3 = findViewById(R.id.ko8);
        fl_rank_1 = findViewById(R.id.ko1);
        fl_rank_2 = findViewById(R.id.koi);
        fl_rank_3 = findViewById(R.id.ko7);
        tv_score_1 = findViewById(R.id.ko0);
        tv_score_2 = findViewById(R.id.ko6);
        tv_score_3 = findViewById(R.id.ko4);
        iv_rank_all = findViewById(R.id.koy);
        iv_rank_all.setOnClickListener(view -> selectTab("排行榜"));

        rv_live_list = findViewById(R.id.koa);
        rv_live_list.setLayoutManager(new LinearLayoutManager(this));
        headAdapter = new AnchorThisHeadAdapter();
        rv_live_list.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickEvent(position);
            }
        });
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MatchLiveAnchor matchLiveAnchor = (MatchLiveAnchor) adapter.getData().get(position);
            if (view.getId() == R.id.k5n) {
                VibratorManager.INSTANCE.vibrate();
                if ("3".equals(headAdapter.getStatus())) {  // 回放界面
                    playBack(headAdapter.getItem(position));
                } else {
                    appointmentAction(view, matchLiveAnchor);
                }
            }
        });

        // 本场直播列表
        placeholder2 = (PlaceholderView) findView(R.id.kok);
        cosContent = (ConstraintLayout) findView(R.id.kos);
        tv_fold = (TextView) findView(R.id.kow);
        fl_live_list = (FrameLayout) findViewById(R.id.kot);
        // 赛况直播
        tv_live_title = (TextView) findViewById(R.id.ko9);
        iv_arrow = (ImageView) findViewById(R.id.r4);
        // Arrow, fold text, the header row and the list itself all toggle isDown the same way, and
        // any of them folds or unfolds the list.
        iv_arrow.setOnClickListener(view -> {
            isDown = !isDown;
            iv_arrow.setImageResource(isDown ? R.drawable.k1a : R.drawable.k1x);
            fl_live_list.setVisibility(isDown ? View.GONE : View.VISIBLE);
        });
        tv_fold.setOnClickListener(view -> {
            isDown = !isDown;
            iv_arrow.setImageResource(isDown ? R.drawable.k1a : R.drawable.k1x);
            fl_live_list.setVisibility(isDown ? View.GONE : View.VISIBLE);
        });
        findViewById(R.id.kox).setOnClickListener(view -> {
            isDown = !isDown;
            iv_arrow.setImageResource(isDown ? R.drawable.k1a : R.drawable.k1x);
            fl_live_list.setVisibility(isDown ? View.GONE : View.VISIBLE);
        });
        fl_live_list.setOnClickListener(view -> {
            isDown = !isDown;
            iv_arrow.setImageResource(isDown ? R.drawable.k1a : R.drawable.k1x);
            fl_live_list.setVisibility(isDown ? View.GONE : View.VISIBLE);

        });
        bar_container = (LinearLayout) findViewById(R.id.kor);
        tvName = (TextView) findViewById(R.id.qb);
        tvFans = (TextView) findViewById(R.id.koe);
        headImg = (STCircleImageView) findViewById(R.id.ko2);
        videoLayoutParent = (ViewGroup) findViewById(R.id.pf);
        ivLeftImage = (ImageView) findViewById(R.id.kzu);
        placeholder = (PlaceholderView) findViewById(R.id.l4);
        liveImage = (ImageView) findViewById(R.id.koz);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.kol);
        layoutFollow = (LiveFollowLayout) findViewById(R.id.kon);
        layoutFollow.setFansCountVisibility(false);
        viewPager = (ViewPager) findViewById(R.id.lq);
        statusView = findViewById(R.id.t);

        initVideoController();
        videoContainer = (FrameLayout) findView(R.id.koo);  // 正式播放区域

        //设置状态栏高度
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = getStatusHeight();
        statusView.setLayoutParams(layoutParams);

        //设置直播画面高度
        int videoHeight = (int) (liveRoomParams.getScreenWidth() * 9 / 16f);
        liveRoomParams.setVideoHeight(videoHeight);
        ViewGroup.LayoutParams videoLayoutParentLayoutParams = videoLayoutParent.getLayoutParams();
        videoLayoutParentLayoutParams.height = videoHeight;
        videoLayoutParent.setLayoutParams(videoLayoutParentLayoutParams);
        CacheVideoHeightManager.setVideoHeight(videoHeight);
        textViewVertical = (TextViewVertical) findViewById(R.id.koq);
        tvAnchorId = (TextView) findViewById(R.id.kod);
    }

    /*加载图片*/
    protected void loadImage(String url, int width, int height, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.k7j)
                .error(R.drawable.k7j)
                .override(width, height);
        ImgLoadUtil.loadImageWithOptions(mContext, url, imageView, R.drawable.k7j, options);
    }

    /**
     * Broadcasts true for landscape and false otherwise on this room's uuId channel.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + uuId, Boolean.class).post(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    // 释放播放器及相关资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveLoginManager != null) {
            liveLoginManager.stop();
        }
        if (standardVideoController != null) {
            standardVideoController.removeAllControlComponent();
        }
        mHandler.removeCallbacksAndMessages(null);
        try {
            attentionManager.destroy();
            destroyComponent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DlnaManager.getInstance().destroy();
    }

    /**
     * Full screen is left first. The player pauses unless the floating window is allowed and the
     * view is not full screen. When it is allowed, the view gets a floating controller, is cleared
     * of danmu and handed to PIPManager under vid, and isShowPIP records the hand-off.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ActiveStatusManager.INSTANCE.setActive(false);
        PointManager.getInstance().setForeground(false);
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        if (viewUtils.isAvailable(videoView)) {
            if (standardVideoController != null && videoView != null && videoView.isFullScreen()) {
                standardVideoController.toggleFullScreen(this);
            }
            if (videoView != null && (!enableFloatWindow() || videoView.isFullScreen())) {
                videoView.pause();
            }
        }
        if (enableFloatWindow()) {
            BaseVideoController baseVideoController;
            if (videoView != null && !videoView.isFullScreen()) {
                baseVideoController = new LivePIPController(AppUtils.getContext());
                baseVideoController.disableOrientation();
                LivePIPView livePIPView = new LivePIPView(AppUtils.getContext());
                livePIPView.setAnchorId(params.getAnchorId());
                baseVideoController.addControlComponent(livePIPView);
                videoView.setVideoController(baseVideoController);
                videoView.clearDanmuOnScreen();
                PIPManager.getInstance().show(vid, videoView);
                isShowPIP = true;
            }
        }
        DlnaManager.getInstance().pause();
    }

    /**
     * A usable view is released and restarted. If the floating window is showing, it is stopped
     * and its view taken back; in both cases the full controller is attached and the view re-added
     * to videoContainer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ViewUtils.INSTANCE.isAvailable(videoView)) {
            videoView.release();
            isShowPIP = false;
            if (PIPManager.getInstance().isShowing()) {
                PIPManager.getInstance().stop(false);
                videoView = (DanmukuVideoView) PIPManager.getInstance().getVideoView(vid);
                videoView.setVideoController(standardVideoController);
                addView(videoContainer, videoView);
            } else {
                if (videoView != null) {
                    videoView.setVideoController(standardVideoController);
                    addView(videoContainer, videoView);
                }
            }
            videoView.start();
        }
        // Guests restart the login limiter each time the screen returns.
        if (!LoginManager.isLogin() && liveLoginManager != null) {
            liveLoginManager.start();
        }
        ActiveStatusManager.INSTANCE.setActive(true);
        PointManager.getInstance().setForeground(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (liveLoginManager != null) {
            liveLoginManager.stop();
        }
    }

    /**
     * 设置页面的文字信息
     *
     * @param liveDetail
     */
    public void updateText(LiveDetailEntityV4 liveDetail) {
        if (tvAnchorId != null) {
            if (liveRoomParams != null) {
                tvAnchorId.setText("主播ID:" + liveRoomParams.getStb());
            }
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE && liveControlView != null) {
            try {
                String hotCount = liveDetail.getHotCount();
                if (TextUtils.isEmpty(hotCount)) {
                    hotCount = "0";
                }
                BigDecimal decimal = new BigDecimal(hotCount);
                if (decimal.intValue() > 10000) {
                    decimal = decimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                    liveControlView.getFollowCountView().setText(decimal.floatValue() + "万");
                } else {
                    liveControlView.getFollowCountView().setText(liveDetail.getHotCount() != null ? liveDetail.getHotCount() + "" : "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void bindEvent() {

        LiveEventBus.get("key_live_material_click_event", String.class).observe(this, s -> {
            flMaterial.setVisibility(View.VISIBLE);
            showMaterialFragment();
        });
        LiveEventBus.get("key_live_share_click_event", String.class).observe(this, s -> titleView.getMoreView().performClick());
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, observer);
        // The periodic refresh reloads the anchor list only while it is unfolded and a matchId is
        // known.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
                if (!isDown && anchorThisVM != null && !TextUtils.isEmpty(liveRoomParams.getMatchId())) {
                    int id = Integer.parseInt(liveRoomParams.getMatchId());
                    anchorThisVM.getAnchors(id, 0);
                }
            }
        });
        placeholder2.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = Integer.parseInt(liveRoomParams.getMatchId());
                anchorThisVM.getAnchors(id, 0);
            }
        });

        // 主播列表
        anchorThisVM.anchorsData.observe(this, new Observer<LiveDataResult<MatchAnchorGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MatchAnchorGroup> result) {
                placeholder2.hide();
                cosContent.setVisibility(View.VISIBLE);
                if (result.isSuccess()) {
                    MatchAnchorGroup data = result.getData();
                    //本场直播
                    currentAnchorList = data.getMatchList();
                    String matchStatus = data.getMatchStatus();
                    if ("3".equals(matchStatus)) {
                        tv_live_title.setText("直播回放");
                    } else {
                        tv_live_title.setText("本场直播");
                    }
                    if (currentAnchorList.isEmpty()) {
                        cosContent.setVisibility(View.GONE);
                        placeholder2.showEmpty("暂无数据");

                    }
                    headAdapter.setStatus(matchStatus);
                    headAdapter.setNewData(currentAnchorList);
                } else {
                    cosContent.setVisibility(View.GONE);
                    placeholder2.showError(result.getMsg());
                }
            }
        });

        // Only the first three contributors are drawn into the three slots; a score that formats
        // to "0" hides that slot's score text. An empty or null list leaves the slots as they are.
        mAnchorRankPresenter.getAnchorContribution().observe(this, new LiveDataObserver<List<AnchorContribution>>() {
            @Override
            public void onSuccess(List<AnchorContribution> anchorContributions) {
                if (anchorContributions != null && anchorContributions.size() > 0) {
                    fl_rank_1.setVisibility(anchorContributions.size() == 0 ? View.INVISIBLE : View.VISIBLE);
                    fl_rank_2.setVisibility(anchorContributions.size() == 1 ? View.INVISIBLE : View.VISIBLE);
                    fl_rank_3.setVisibility(anchorContributions.size() == 2 ? View.INVISIBLE : View.VISIBLE);
                    for (int i = 0; i < anchorContributions.size(); i++) {
                        AnchorContribution anchorContribution = anchorContributions.get(i);
                        String score = StringUtils.formatCount(anchorContribution.getAnchorContribution());
                        boolean isNullScore = TextUtils.equals("0", score);
                        if (i == 0) {
                            ImgLoadUtil.loadImage(mContext, anchorContribution.getHeadImgUrl(), iv_rank_1, R.mipmap.qm);
                            iv_rank_1.setBackgroundResource(R.drawable.k3p);
                            tv_score_1.setVisibility(isNullScore ? View.GONE : View.VISIBLE);
                            tv_score_1.setText(score);
                        } else if (i == 1) {
                            ImgLoadUtil.loadImage(mContext, anchorContribution.getHeadImgUrl(), iv_rank_2, R.mipmap.qm);
                            iv_rank_2.setBackgroundResource(R.drawable.k30);
                            tv_score_2.setVisibility(isNullScore ? View.GONE : View.VISIBLE);
                            tv_score_2.setText(score);
                        } else if (i == 2) {
                            ImgLoadUtil.loadImage(mContext, anchorContribution.getHeadImgUrl(), iv_rank_3, R.mipmap.qm);
                            iv_rank_3.setBackgroundResource(R.drawable.k3i);
                            tv_score_3.setVisibility(isNullScore ? View.GONE : View.VISIBLE);
                            tv_score_3.setText(score);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
        // 加载详情数据
        mPresenter.liveData.observe(this, result -> {
            //加载成功
            if (result.isSuccess()) {
                hidePageLoading();
                LiveDetailEntityV4 liveDetail = result.getData();
                handlerSuccess(liveDetail);
            } else {
                //加载失败
                hidePageLoading();
                showPageError(result.getMsg());
                PIPManager.getInstance().release();
            }
        });

        setPageErrorRetryListener(view -> {
            initData();
        });

        // The bar and the anchor list belong to the first tab only; returning to it restores the
        // list's fold state. The selected title is broadcast on this room's channel, or an empty
        // text when the position is beyond the titles.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bar_container.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                if (position == 0) {
                    fl_live_list.setVisibility(isDown ? View.GONE : View.VISIBLE);
                } else {
                    fl_live_list.setVisibility(View.GONE);
                }
                String title = "";
                if (titles != null && titles.size() > position) {
                    title = titles.get(position);
                }
                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + uuId, String.class).post(DefaultV.orEmpty(title));
            }
        });

        // 收到消息
        LiveEventBus.get("event_danma" + uuId, ChatMsgBody.class).observe(this, new Observer<ChatMsgBody>() {
            @Override
            public void onChanged(ChatMsgBody chatMsgBody) {
                // Danmu are drawn only while live and only for non-empty content. Link messages
                // drop "**" markers; other messages drop "&nbsp;".
                if (isLiving && chatMsgBody != null && !TextUtils.isEmpty(chatMsgBody.getContent())) {
                    String content;
                    if ("1".equals(chatMsgBody.getIsLink())) {
                        content = DefaultV.orEmpty(chatMsgBody.getContent());
                        if (content.contains("**")) {
                            content = content.replace("**", "");
                        }
                    } else {
                        content = chatMsgBody.getContent();
                        if (content.contains("&nbsp;")) {
                            content = content.replaceAll("&nbsp;", "");
                        }
                    }
                    // Type 0 is plain text. Its color is parsed from the message, but empty text
                    // and the three listed dark values fall back to white, and so does text that
                    // fails to parse.
                    if (chatMsgBody.getMsgType() == 0) {
                        int color = Color.WHITE;
                        String colorStr = chatMsgBody.getContentColor();
                        if (!TextUtils.isEmpty(colorStr) &&
                                !"#32343a".equalsIgnoreCase(colorStr) &&
                                !"#ff32343a".equalsIgnoreCase(colorStr) &&
                                !"#505B71".equalsIgnoreCase(colorStr)) {
                            try {
                                color = Color.parseColor(colorStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                            videoView.addDanmu(content, color);
                        }
                    } else if (chatMsgBody.getMsgType() == 11) {
                        String finalContent = content;
                        mPresenter.createBubbleDanmuBitmap(chatMsgBody.getLeftUrl(), chatMsgBody.getCenterUrl(), chatMsgBody.getRightUrl(), bitmaps -> {
                            if (isFinishing()) {
                                return;
                            }
                            if (bitmaps != null && bitmaps.size() == 3) {
                                if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                                    videoView.addBubbleDanma(finalContent, (Bitmap) bitmaps.get(0), (Bitmap) bitmaps.get(1), (Bitmap) bitmaps.get(2));
                                }
                            }
                        });
                    }
                }
            }
        });

        ivLeftImage.setOnClickListener((view) -> onBackPressed());

        // Guests go to login, and a missing share bean shows a network toast. A share status of 7
        // reports the anchor through the report provider. The provider is fetched and bound after
        // the first share call, so that first share finds it null.
        titleView.getMoreView().setOnClickListener((View view) -> {
            if (LoginManager.isLogin()) {
                if (mShareSdkParamBean != null) {
                    ShareSdkUtils.share(MyFavoritesActivity.this, mShareSdkParamBean, shareStatusCode -> {
                        if (shareStatusCode == 7) {
                            if (reportProvider != null) {
                                reportProvider.report(liveRoomParams.getAnchorUserId(), 4);
                            }
                        }
                    });
                    if (reportProvider == null) {
                        reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
                        if (reportProvider != null) {
                            reportProvider.bind(this);
                        }
                    }
                } else {
                    showToastMsgShort("网络异常,请稍后再试！");
                }
            } else {
                NavigationUtils.toLogin(MyFavoritesActivity.this);
            }
        });

        backView.setOnBackClickListener((View view) -> onBackPressed());

        //关注按钮
        titleView.getFollowView().setOnClickListener((View view) -> {
            if (!LoginManager.isLogin()) {
                NavigationUtils.toLogin(MyFavoritesActivity.this);
            } else {
                if (PCLiveVM.isSelf(liveRoomParams.getAnchorUserId())) {
                    return;
                }
                if (view.isSelected()) {
                    mPresenter.unFollow(liveRoomParams.getAnchorUserId());
                } else {
                    mPresenter.follow(liveRoomParams.getAnchorUserId());
                }
            }
        });


        // Clicks within 800 ms of the previous one are dropped. A selected button offers to stop
        // casting; otherwise the device list opens with the player's current URL.
        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {

            private long lastClickTime;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                stopFullScreen();
                if (titleView.getShareSreenView().isSelected()) {
                    ChoiceDialog dialog = new ChoiceDialog(MyFavoritesActivity.this, "关闭投屏?");
                    dialog.setSureOrCancelListener(new ChoiceDialog.SureOrCancelListener() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void sure() {
                            dialog.dismiss();
                            DlnaManager.getInstance().stopCast();
                        }
                    });
                    dialog.show();
                } else {
                    if (videoView != null) {
                        String playUrl = videoView.getmUrl();
                        showDeviceListDialog(playUrl);
                    }
                }
            }
        });

        if (inputDialog != null) {
            inputDialog.setOnTextSendListener(msg-> LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent",String.class).post(msg)
            );
        }

        // Emoji and keyboard buttons reopen the input dialog, passing false for emoji and true for
        // keyboard.
        liveControlView.setOnEmojiBtListener(view -> {
            try {
                if (inputDialog != null) {
                    if (inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                    inputDialog.showInput(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        liveControlView.setOnKeyboardListner(view -> {
            try {
                if (inputDialog != null) {
                    if (inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                    inputDialog.showInput(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void onChange(boolean isLandScape) {
                screenChange(isLandScape);
            }
        });
        // The online count is forwarded only on success while the player is visible.
        mPresenter.onlineCountData.observe(this, result -> {
            try {
                if (result == null || !result.isSuccess() || videoView == null || videoView.getVisibility() != View.VISIBLE || liveControlView == null) {
                    return;
                }
                LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post(result.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Answer to the URL request made in parseUrl for robot anchors: a non-empty URL is added
        // to the manager, and playback starts on its default URL with a Referer header either way.
        mPresenter.playUrlData.observe(this, result -> {
            if (result == null || liveVideoManager == null) {
                return;
            }
            String url = result.getData();
            if (!TextUtils.isEmpty(url)) {
                liveVideoManager.addUrl(url);
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", DomainCacheManager.getInstance().getReferer());
            startPlay(liveVideoManager.getDefaultUrl(), headers);
        });
        // A false status stops timers, speed tracking and rotation, leaves full screen and
        // releases the player; a true status only updates isLiving.
        LiveEventBus.get("KEY__LIVE_STATUS__" + uuId, Boolean.class).observe(this, aBoolean -> {
            try {
                isLiving = aBoolean;
                if (!isLiving) {
                    ivLeftImage.setVisibility(View.VISIBLE);
                    liveLoginManager.setLiving(isLiving);
                    mPresenter.stopTimer();

                    if (netSpeedManager != null) {
                        netSpeedManager.stop();
                        netSpeedManager.setSpeedEvent(null);
                    }
                    if (videoView != null) {
                        stopFullScreen();
                        if (standardVideoController != null) {
                            standardVideoController.setEnableOrientation(false);
                        }
                        videoView.pause();
                        videoView.release();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + uuId, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setTitle(title);
                }
            }
        });

        // Sets isKickout before finishing, so onPause does not open the floating window.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showToastMsgShort("您已被踢出房间");
                isKickout = true;
                finish();
            }
        });
        // Guests are refused with a toast. Returning false tells the options view the switch did
        // not happen.
        resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {

            @Override
            public boolean onChangeDefinition(String definition) {
                if (!LoginManager.isLogin()) {
                    ToastUtils.show("请登录后设置分辨率");
                    return false;
                }
                if (definitionChangeListener != null) {
                    return definitionChangeListener.onChange(definition, 1);
                }
                return false;
            }
        });

        // Every 30 ticks the online time is reported with the tick times 1000, e.g. tick 90 sends
        // 90000. Every 60 ticks the online count is requested while the player is visible, so tick
        // 60 does both.
        mPresenter.timerData.observe(this, new Observer<LiveDataResult<Long>>() {
            @Override
            public void onChanged(LiveDataResult<Long> result) {
                Long time = result.getData();
                Logan.log("0xLiveTimer", "time=" + time);
                if (time % 30 == 0) {
                    Logan.log("0xLiveTimer", "执行每30秒上报");
                    mPresenter.getOnlineTime(params.getAnchorId(), time * 1000);
                }
                if (time % 60 == 0 && videoView != null && videoView.getVisibility() == View.VISIBLE) {
                    mPresenter.getOnlineCount(liveRoomParams.getRoomId());
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + uuId, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                stopFullScreen();
            }
        });

        // After login, wealth and follow state are refreshed, and the login limiter hears of it
        // 500 ms later.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                mPresenter.refreshWealth();
                mPresenter.getFollowState(params.getAnchorId());
                liveHandler.postDelayed(() -> {
                    if (liveLoginManager != null) {
                        liveLoginManager.onLoginChanged(true);
                    }
                }, 500);
            }
        });

        // Only a confirmed follow is broadcast; a false or failed result changes nothing.
        mPresenter.followStateData.observe(this,result -> {
            if (result.isSuccess() && result.getData()) {
                FollowState.postFollowChangeEvent(true, liveRoomParams.getAnchorUserId());
            }
        });
        mPresenter.followResultData.observe(this, result -> {
            if (result.isSuccess()) {
                boolean isFollowed = result.getData();
                if (isFollowed) {
                    showToastMsgLong("关注成功");
                } else {
                    showToastMsgLong("已取消");
                }
                if (isFollowed) {
                    //关注成功
                    attentionManager.onFollowSuccess();
                }
                FollowState.postFollowChangeEvent(isFollowed, liveRoomParams.getAnchorUserId());
            } else {
                // 请求失败
                String msg = result.getMsg();
                showToastMsgLong(msg);
            }
        });

        // Events for other users are ignored, so only this anchor's follow state updates the
        // layout.
        FollowState.registerFollowChangeEvent(this,followState -> {
            if (followState != null) {
                String userId = followState.getUserId();
                if (liveRoomParams.getAnchorUserId().equals(userId)) {
                    onFollowStateChanged(followState.isFollow(), followState.getUserId());
                }
            }
        });

        attentionManager.setOnDialogShowType(new AttentionLiveManager.OnDialogShowType() {
            @Override
            public void onShow(boolean isShow) {
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).post(isShow);
            }
        });

        attentionManager.addAttentionListener(attentionView -> {
            attentionManager.dismissDialog();
            followAction();
        });
        // Fast repeated clicks on the follow layout are dropped before followAction.
        layoutFollow.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            followAction();
        });
        VibratorManager.INSTANCE.attach(layoutFollow);
        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mPresenter.getLiveAd(liveRoomParams.getAnchorId());
            }
        });
        mPresenter.adData.observe(this, new Observer<LiveDataResult<LiveAd>>() {
            @Override
            public void onChanged(LiveDataResult<LiveAd> result) {
                if (result.isSuccess()) {
                    LiveAd ad = result.getData();
                    if (adView != null) {
                        adView.setAd(ad);
                    }
                }
            }
        });
        // Relaunches this same anchor's room through LiveLauncher with the given flag.
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(params.getAnchorId());
                liveParams.setFlag(131072);
                LiveLauncher.launch(MyFavoritesActivity.this, liveParams);
            }
        });
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                errorView.replay();
            }
        });

        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(aBoolean);
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                int index = titles.indexOf("有料");
                if (index != -1) {
                    slidingTabLayout.setVisibleRightIcon(index, aBoolean, R.drawable.k5l);
                    slidingTabLayout.setRightIconMargin(index, 14, -7);
                }
            }
        });

        // Each request gets the current anchor id and adds a fragment tagged "Gs_Bt"; the close
        // event removes the fragment found under that tag.
        LiveEventBus.get("KEY_GS_BT", BtingRequest.class)
                .observe(this, new Observer<BtingRequest>() {
                    @Override
                    public void onChanged(BtingRequest btingRequest) {
                        btingRequest.setAnchorId(params.getAnchorId());
                        GsBtFragment fragmentById = GsBtFragment.getInstance(btingRequest);
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.kzl, fragmentById,"Gs_Bt")
                                    .commit();
                    }
                });

        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Fragment fragmentByTag = supportFragmentManager.findFragmentByTag("Gs_Bt");
                        if (fragmentByTag != null) {
                            supportFragmentManager.beginTransaction().remove(fragmentByTag).commit();
                        }
                    }
                });

    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Switches the player to another definition. A weak reference keeps the activity from being
     * held by the login limiter and field that share this listener.
     */
    private static class DefinitionChange implements LiveVideo.OnDefinitionChangeListener {

        private WeakReference<MyFavoritesActivity> activityRef = null;

        public DefinitionChange(MyFavoritesActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 改变当前清晰度
         *
         * @param realDefinition 清晰度
         */
        @Override
        public boolean onChange(String realDefinition, int fromWhere) {
            realDefinition = DefaultV.orEmpty(realDefinition);
            MyFavoritesActivity activity = activityRef.get();
            boolean success = false;
            String defaultDefinition = realDefinition;
            if (activity != null && activity.liveVideoManager != null) {
                //检查当前清晰度是否有效
                if (!TextUtils.isEmpty(realDefinition) && activity.videoView != null) {
                    //设置当前显示的清晰度
                    if (!realDefinition.equals(activity.videoView.getDefinitionName())) {
                        activity.videoView.setDefinitionName(realDefinition);
                        if (activity.resolutionOptionsView != null) {
                            activity.resolutionOptionsView.setCurrentDefinition(realDefinition);
                        }
                    }
                    String url;
                    url = activity.liveVideoManager.getUrl(realDefinition);
                    //地址是否为空，并是否有修改
                    if (!TextUtils.isEmpty(url) && !url.equals(activity.videoView.getmUrl())) {
                        success = true;
                        Map<String, String> headers = activity.videoView.getHeaders();
                        activity.videoView.release();
                        activity.videoView.setUrl(url, headers);
                        activity.videoView.start();
                        Logan.log("0xAuto/change", "defintion=" + DefaultV.orEmpty(realDefinition) + "url=" + DefaultV.orEmpty(url) + "/from=" + fromWhere);
                    }
                }
            }
            activity.onChanged(success, defaultDefinition, fromWhere);
            return success;
        }
    }
}
