/*
 * Renders the user's profile page: avatar, name, follower, following and unread-message counts,
 * two balances, a wealth badge, a membership level, and a set of menu entries that open other
 * screens. initView binds views and shows or hides each entry from BaseConfig menu flags.
 * bindEvent installs the click handlers, LiveData observers and LiveEventBus subscriptions.
 * initData (lazy) and loadOnResume start network requests whose callbacks write into the views and
 * into LoginManager's cache. setUserData is the shared renderer that redraws the header from the
 * cached UserInfo. The avatar change runs as a chain: picker dialog, then camera or album, then
 * crop, upload and profile update, with onActivityResult routing each step by request code.
 */
package cn.dalrelia.com.user.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.UserAnchor;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.baselib.data.event.PhotoCameraUserIconBean;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorDetailEntity;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.FileProvider7;
import cn.dalrelia.com.baselib.utils.PhotoUtils;
import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.ScrollListenerView;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.dialog.RecyclerViewDialog;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.config.BaseConfig;
import cn.dalrelia.com.config.ConfigId;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.manager.CallbackWithStatus;
import cn.dalrelia.com.manager.ChannelInfoManager;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.routerApi.IAnchorApplyProvider;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.Amount;
import cn.dalrelia.com.user.data.FileDataBean;
import cn.dalrelia.com.user.data.LiveDetailEntityV2;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.activity.CapaAiTemplateActivity;
import cn.dalrelia.com.user.ui.account.activity.CapaFilterLibActivity;
import cn.dalrelia.com.user.ui.account.activity.CapaMusicActivityV2;
import cn.dalrelia.com.user.ui.account.activity.CollectionManageActivity;
import cn.dalrelia.com.user.ui.account.activity.DraftActivity;
import cn.dalrelia.com.user.ui.account.activity.LandscapeFeedActivity;
import cn.dalrelia.com.user.ui.account.activity.LiveAnnouncementActivity;
import cn.dalrelia.com.user.ui.account.activity.NetLogDetailActivity;
import cn.dalrelia.com.user.ui.account.activity.NewUserActivityActivity;
import cn.dalrelia.com.user.ui.account.activity.PoiQuestionAnswerListActivity;
import cn.dalrelia.com.user.ui.account.activity.QaActivity;
import cn.dalrelia.com.user.ui.account.activity.RankingListActivity;
import cn.dalrelia.com.user.ui.account.activity.ReactionPanelActivity;
import cn.dalrelia.com.user.ui.account.activity.SettingActivity;
import cn.dalrelia.com.user.ui.account.activity.TrackSettingActivity;
import cn.dalrelia.com.user.ui.account.dialog.ChangeSkinDialog;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;
import cn.dalrelia.com.user.ui.member.bean.MemberLevelBean;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
@Route(path = "/USER$USER/AccountFragment")
public class AccountFragment extends BaseFragment {

    /**
     * One client instance serves every user request made here: profile, wealth, anchor, counts,
     * banner, upload and profile update.
     */
    private UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * Holds the balance passed to the recharge screen. setUserData writes it from the parsed
     * profile balance, and the amountData observer replaces the whole object on a successful
     * wallet refresh.
     */
    private Amount amount = new Amount();
    /**
     * Created in initView, so bindEvent can only observe it after initView has run.
     * getCurrentAmount posts into it.
     */
    public MutableLiveData<LiveDataResult<Amount>> amountData;//钱包数据
    private TextView tvLevel;
    private ImageView mIv_wallte_bg;
    private ImageView iv_changeskin;
    private TextView tv_change_qiuzuan;
    private TextView tv_follow_num;
    private TextView tv_fan_num;
    private TextView tv_fan_tititle;
    private TextView tv_message_num;
    /**
     * Looked up through ARouter in initView. It is null when no provider is registered for that
     * route, and getUserAnchor checks for that case.
     */
    private IAnchorApplyProvider anchorApplyProvider;

    private ImageView ivWealth;
    private TextView tvIntegralType, tvIntegralNumber, tvWalletType, tvWallet, tvIntegralType1, tvWalletType1;
    private ImageView ivRecharge;
    // 充值---提示
    private TextView tvRechargeHint;
    // 用户头像
    private ImageView ivUserHeader;
    // 用户名
    private TextView tvUsername, tvDesc;

    private ImageView ivSetting;

    private ImageView iv_eidt;
    /**
     * Set by getDetail only when the anchor detail has a non-zero id. It stays null until then and
     * is passed as an extra to NetLogDetailActivity.
     */
    private String anchorId;
    /**
     * Filled from the live detail's system description by getAnchorNotice, which runs only after
     * getDetail finds an anchor id.
     */
    private String roomDesc;


    /**
     * Output path returned by PhotoUtils.startCrop. It is read back when the crop result (request
     * code 2002) arrives to locate the cropped file.
     */
    private String strImage = "";

    /**
     * Picker dialog built fresh on each showPhotoCameraPop call. The item listener dismisses it
     * through this field.
     */
    private RecyclerViewDialog dialog = null;
    /**
     * First the camera's output file from openCamera, which the camera crop step reads. After a
     * crop it is replaced by the cropped file.
     */
    private File imgFile = null;
    private LinearLayout mMy_anchor;
    /**
     * Cast to int and passed to setWindowStatusColor on every onResume.
     */
    private double statusColor = 0;
    private View viewHasMes01;
    //是否是主播，false -- 非主播
    private boolean isAnchor = false;
    /**
     * Copied from UserInfo in setUserData, and set to -1 when no user is cached.
     * requestFindUnReadMes skips the network call when this is zero or below.
     */
    private long uid;
    /**
     * Refreshed from ChannelInfoManager by setRechargeVisible on initView and on every resume. The
     * recharge click handlers read it as their last gate.
     */
    private boolean isShowRechargeEntrance = true;//是否显示充值入口
    private RelativeLayout rl_to_member;
    private ImageView mLevel_member;
    private MemberVM mViewModel;
    private ScrollListenerView scrollView;
    /**
     * Created on first tap of the skin icon and reused for later taps.
     */
    private ChangeSkinDialog changeSKinDialog;

    /**
     * The flag is read from SpUtil and defaults to false, so counts stay hidden unless enabled.
     * INVISIBLE rather than GONE keeps the space so neighbouring views do not shift.
     */
    private void checkFanNum() {
        boolean isShow = SpUtil.getBoolean("anchor_fans_count_show", false);
        tv_fan_num.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        tv_fan_tititle.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Plain factory. No arguments are attached, so all state comes from LoginManager and the
     * network.
     */
    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // The view model must exist before initData, loadOnResume and bindEvent call
        // getMemberLevelInfo or observe its result.
        mViewModel = getViewModel(MemberVM.class);
        // 充值
        tvRechargeHint = findViewById(R.id.tv_recharge_hint);
        ivRecharge = findViewById(R.id.iv_recharge);
        tv_change_qiuzuan = findView(R.id.tv_change_qiuzuan);
        // This runs only after tvRechargeHint, ivRecharge and tv_change_qiuzuan are bound, because
        // setRechargeVisible touches all three. Its own null check covers only tvRechargeHint.
        setRechargeVisible();

        ivSetting = findView(R.id.iv_setting);
        mLevel_member = findView(R.id.iv_level_member);
        tvLevel = findViewById(R.id.tv_level);
        iv_eidt = findViewById(R.id.iv_edit);
        // amountData is created here rather than at declaration, which is why initView must run
        // before bindEvent's observe call.
        amountData = new MutableLiveData<>();
        tvIntegralType = findView(R.id.tv_integral_type);
        tvWalletType = findView(R.id.tv_wallet_type);
        tvWalletType1 = findView(R.id.tv_wallet_type1);

        tvWallet = findView(R.id.tv_wallet);
        // The number typeface and the "0.0" placeholder hold until setUserData writes the
        // formatted value.
        tvWallet.setTypeface(TextSpanHelper.getNumberTypeface());
        tvWallet.setText("0.0");

        tvIntegralType1 = findView(R.id.tv_integral_type1);
        tvIntegralType1.setTypeface(TextSpanHelper.getNumberTypeface());
        tvIntegralType1.setText("0.0");
        iv_changeskin = findView(R.id.iv_change_skin);
        scrollView = findView(R.id.scroll_view);
        tvIntegralNumber = findView(R.id.tv_integral_number);
        rl_to_member = findView(R.id.rl_to_member);
        tvIntegralNumber.setTypeface(TextSpanHelper.getNumberTypeface());
        tvIntegralNumber.setText("0.0");
        ivWealth = findView(R.id.iv_wealth);
        mMy_anchor = findView(R.id.ll_my_anchor);
        // 头像
        ivUserHeader = findView(R.id.iv_user_header);
        // 用户名称
        tvUsername = findView(R.id.tv_username);
        // Fake bold on the paint thickens the name without needing a bold font file.
        tvUsername.getPaint().setFakeBoldText(true);
        // 描述
        tvDesc = findView(R.id.tv_desc);

        viewHasMes01 = findView(R.id.view_has_mes01);


        // The entry opens the album info screen for logged-in users and the login screen
        // otherwise.
        mMy_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                } else {
                    RouteManager.navigate(getActivity(), "/USER/RunningAlbumInfoActivity");
                }
            }
        });

        iv_changeskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built lazily once and then reshown. The empty tag means it cannot
                // be found later by tag.
                if (changeSKinDialog==null){
                    changeSKinDialog=new ChangeSkinDialog();
                }
                changeSKinDialog.show(getFragmentManager(),"");
            }
        });

        tv_change_qiuzuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                } else {
                    // isLogin can be true while the cached UserInfo is null. In that case the
                    // bundle carries no "qiupiao_count" and the target screen gets an empty
                    // bundle.
                    UserInfo info = LoginManager.getUserInfo();
                    Bundle bundle = new Bundle();
                    if (info != null){
                        bundle.putString("qiupiao_count",info.getIntegralAmount()+"");
                    }
                    RouteManager.navigateWithBundle(getActivity(), bundle, "/USER/OfflineResDebugActivity");
                }
            }
        });

        // ARouter resolves the provider path to an instance, or null when none is registered. The
        // null check on the next line keeps the observe call from running in that case.
        anchorApplyProvider = (IAnchorApplyProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        // observeApplyInfo is skipped when no provider is registered for the route.
        if (anchorApplyProvider != null) anchorApplyProvider.observeApplyInfo(this);
        tv_follow_num = findViewById(R.id.tv_follow_num);
        tv_fan_num = findViewById(R.id.tv_fan_num);
        tv_fan_tititle = findViewById(R.id.tv_fan_title);
        // The fan count starts at "0" until getFollowAndFanNum or setUserData overwrite it.
        tv_fan_num.setText("0");

        tv_message_num = findViewById(R.id.tv_message_num);

        // Each block below sets visibility in both branches, so the page always matches the
        // current menu flag. Where an entry has a divider line, the divider follows the entry.
        if (!BaseConfig.isMenuEnabled(ConfigId.getId351())) {
            findView(R.id.entry_capa_music).setVisibility(View.GONE);

        } else {
            findView(R.id.entry_capa_music).setVisibility(View.VISIBLE);
        }

        mIv_wallte_bg = findView(R.id.iv_wallet_bg);
        // The wallet background follows the channel's recharge flag, the same flag that
        // setRechargeVisible uses.
        mIv_wallte_bg.setImageResource(ChannelInfoManager.INSTANCE.isShowRecharge() ? R.drawable.bg_wallet_recharge : R.drawable.bg_wallet);


        if (!BaseConfig.isMenuEnabled(ConfigId.getId367())) {
            findView(R.id.entry_announcement).setVisibility(View.GONE);

        } else {
            findView(R.id.entry_announcement).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId368())) {
            findView(R.id.entry_spark_demo).setVisibility(View.GONE);

        } else {
            findView(R.id.entry_spark_demo).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId369())) {
            // The "my anchor" row bound above is hidden here when its flag is off, so its click
            // handler can only fire when the flag is on.
            findView(R.id.ll_my_anchor).setVisibility(View.GONE);

        } else {
            findView(R.id.ll_my_anchor).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId370())) {
            // The member row and its divider are toggled together so no orphan divider remains
            // when the row is hidden.
            findView(R.id.rl_to_member).setVisibility(View.GONE);
            findView(R.id.line_to_member).setVisibility(View.GONE);
        } else {
            findView(R.id.rl_to_member).setVisibility(View.VISIBLE);
            findView(R.id.line_to_member).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId371())) {
            findView(R.id.entry_filter_lib).setVisibility(View.GONE);
            findView(R.id.line_filter_lib).setVisibility(View.GONE);
        } else {
            findView(R.id.entry_filter_lib).setVisibility(View.VISIBLE);
            findView(R.id.line_filter_lib).setVisibility(View.VISIBLE);
        }


        if (!BaseConfig.isMenuEnabled(ConfigId.getId373())) {
            findView(R.id.entry_collection_type1).setVisibility(View.GONE);
            findView(R.id.line_collection_type1).setVisibility(View.GONE);
        } else {
            findView(R.id.entry_collection_type1).setVisibility(View.VISIBLE);
            findView(R.id.line_collection_type1).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId374())) {
            findView(R.id.entry_collection_manage).setVisibility(View.GONE);
            findView(R.id.line_collection_manage).setVisibility(View.GONE);
        } else {
            findView(R.id.entry_collection_manage).setVisibility(View.VISIBLE);
            findView(R.id.line_collection_manage).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId375())) {
            findView(R.id.entry_ranking_list).setVisibility(View.GONE);
            findView(R.id.line_ranking_list).setVisibility(View.GONE);
        } else {
            findView(R.id.entry_ranking_list).setVisibility(View.VISIBLE);
            findView(R.id.line_ranking_list).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId376())) {
            findView(R.id.entry_collection_type2).setVisibility(View.GONE);
            findView(R.id.line_collection_type2).setVisibility(View.GONE);
        } else {
            findView(R.id.entry_collection_type2).setVisibility(View.VISIBLE);
            findView(R.id.line_collection_type2).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId377())) {
            findView(R.id.entry_music_page).setVisibility(View.GONE);
            findView(R.id.line_music_page).setVisibility(View.GONE);
        } else {
            findView(R.id.entry_music_page).setVisibility(View.VISIBLE);
            findView(R.id.line_music_page).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId378())) {
            findView(R.id.entry_ai_template).setVisibility(View.GONE);
        } else {
            findView(R.id.entry_ai_template).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuEnabled(ConfigId.getId379())) {
            // The settings icon is the one header control hidden by a menu flag. Its click handler
            // in bindEvent has no login check.
            findView(R.id.iv_setting).setVisibility(View.GONE);

        } else {
            findView(R.id.iv_setting).setVisibility(View.VISIBLE);
        }

    }

    /**
     * All clicks on this page go through listeners installed in bindEvent.
     */
    @Override
    protected void processClick(View view) {
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // setUserData runs first so that uid is set before requestFindUnReadMes tests it, and so
        // that getDetail has a uid to query. The other requests run in parallel and finish in any
        // order.
        setUserData(true);
        getUserWealth();
        getUserAnchor();
        getBannerAdversing();
        getFollowAndFanNum();
        requestFindUnReadMes();
        mViewModel.getMemberLevelInfo();
    }

    @Override
    protected void loadOnResume() {
        // On resume the data is refetched through reloadData. The member level is then requested
        // again, in addition to the call reloadData makes when logged in.
        reloadData();
        mViewModel.getMemberLevelInfo();
    }

    /**
     * For a logged-in user with cached info, the fresh profile and the other requests are all
     * started without waiting for each other. Without a login, only setUserData(false) runs, which
     * draws the logged-out header.
     */
    private void reloadData() {
        UserInfo info = LoginManager.getUserInfo();
        if (LoginManager.isLogin() && info != null) {
            // The callback is bound to the view lifecycle owner, so a result arriving after the
            // view is destroyed is not delivered.
            userHttpApi.getUserInfo(info.getUid(), new LifecycleCallback<UserInfo>(getViewLifecycleOwner()) {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    try {
                        // The cache is written before rendering because setUserData reads
                        // LoginManager, not the callback argument. Passing false keeps the avatar
                        // from reloading on every resume.
                        LoginManager.setUserInfo(userInfo);
                        if (AccountFragment.this.isActive()) {
                            setUserData(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
            getUserWealth();
            getUserAnchor();
            getFollowAndFanNum();
            mViewModel.getMemberLevelInfo();
            requestFindUnReadMes();
            return;
        }
        // This is reached only when logged out or when the cached info is null.
        setUserData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * 更新秋票 金额 头像 和粉丝关注数
     */

    private void getFollowAndFanNum() {
        // The uid is sent as a string. ApiCallback is not lifecycle bound, so this callback can
        // run after the view is gone.
        userHttpApi.getPersonalInfo(String.valueOf(LoginManager.getUid()), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo result) {
                // When the user logged out while the request was in flight, the cached info is
                // null and zeros are shown instead of the returned counts.
                if (LoginManager.getUserInfo() != null) {
                    tv_fan_num.setText(String.valueOf(result.getFansCount()));
                    tv_follow_num.setText(String.valueOf(result.getFocusCount()));
                } else {
                    tv_fan_num.setText("0");
                    tv_follow_num.setText("0");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure both counts fall back to "0" rather than keeping older values.
                tv_fan_num.setText("0");
                tv_follow_num.setText("0");
            }
        });
    }


    /**
     * 绑定事件
     */
    @Override
    protected void bindEvent() {
        // The level icon, the level text and the member row all lead to the same member screen
        // behind the same login gate.
        mLevel_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                RouteManager.navigate(getActivity(), "/USER/MyMemberActivity");
            }
        });

        // 会员等级展示信息
        tvLevel.setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                toLogin();
                return;
            }
            RouteManager.navigate(getActivity(), "/USER/MyMemberActivity");
        });

        // Registered once per bindEvent. Each successful result makes both level views visible and
        // picks the icon and label from the current level.
        mViewModel.mem_level_info_result.observe(this, new Observer<LiveDataResult<MemberLevelBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberLevelBean> result) {
                try {
                    if (result != null && result.isSuccess()) {
                        // Both views are made visible before the switch, and the switch only
                        // changes their image and text.
                        mLevel_member.setVisibility(View.VISIBLE);
                        tvLevel.setVisibility(View.VISIBLE);
                        // Levels 0 to 8 map to the icon and label of the same number. For example,
                        // 3 gives ic_member_level_3 and "Lv.3". Any other value, such as 12 or -1,
                        // falls to default and shows Lv.9. The surrounding catch absorbs a null
                        // data object.
                        switch (result.getData().getCurrentLevel()) {
                            case 0:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_0);
                                tvLevel.setText("Lv.0");
                                break;

                            case 1:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_1);
                                tvLevel.setText("Lv.1");
                                break;

                            case 2:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_2);
                                tvLevel.setText("Lv.2");
                                break;

                            case 3:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_3);
                                tvLevel.setText("Lv.3");
                                break;

                            case 4:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_4);
                                tvLevel.setText("Lv.4");
                                break;

                            case 5:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_5);
                                tvLevel.setText("Lv.5");
                                break;

                            case 6:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_6);
                                tvLevel.setText("Lv.6");
                                break;

                            case 7:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_7);
                                tvLevel.setText("Lv.7");
                                break;
                            case 8:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_8);
                                tvLevel.setText("Lv.8");
                                break;
                            // Every level outside 0 to 8 lands here.
                            default:
                                ((ImageView) findView(R.id.iv_level_member)).setImageResource(R.drawable.ic_member_level_9);
                                tvLevel.setText("Lv.9");
                                break;


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A skin change redraws the header with the avatar reload enabled.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, bean -> {
            setUserData(true);
        });


        // 收藏
        ivWealth.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), CollectionManageActivity.class);
                startActivity(intent);
            }
        });


        // The name and the edit icon open the same screen with the same extras. anchorId and
        // roomDesc are null until getDetail and getAnchorNotice have succeeded.
        tvUsername.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NetLogDetailActivity.class);
                    // isAnchor reflects only what getDetail has set so far, so a quick tap after
                    // entry can send false.
                    intent.putExtra("isAnchor", isAnchor);
                    intent.putExtra("anchorId", anchorId);
                    intent.putExtra("roomDesc", roomDesc);
                    startActivity(intent);
                }
            }
        });


        iv_eidt.setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                toLogin();
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), NetLogDetailActivity.class);
                intent.putExtra("isAnchor", isAnchor);
                intent.putExtra("anchorId", anchorId);
                intent.putExtra("roomDesc", roomDesc);
                startActivity(intent);
            }


        });
        // 头像
        ivUserHeader.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // The uid is passed as a string. It is -1 only when logged out, and that case is
                // caught by the login check above.
                QaActivity.startActivity(getActivity(), uid + "");
            }
        });


        // Settings opens without a login check, unlike most entries.
        ivSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
            }
        });


        // Tapping the header area does something only when logged out. A logged-in tap is a no-op
        // here.
        findView(R.id.layout_user_home).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 没登录需要跳转登录页
                if (!LoginManager.isLogin()) {
                    toLogin();
                }

            }
        });

        // 关注数
        tv_follow_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }

                DraftActivity.goActivity(mContext, 1, 0, String.valueOf(LoginManager.getUid()));
            }
        });

        // The title delegates to the number view through performClick, so the number's login gate
        // and multi-click handling apply to both.
        findViewById(R.id.tv_follow_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_follow_num.performClick();
            }
        });

        // 粉丝数
        tv_fan_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // The first argument selects the list: 1 opens the follow list above and 2 opens
                // the fans list here.
                DraftActivity.goActivity(mContext, 2, 0, String.valueOf(LoginManager.getUid()));
            }
        });

        findViewById(R.id.tv_fan_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_fan_num.performClick();
            }
        });


        findView(R.id.entry_spark_demo).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                ARouter.getInstance().build("/LIVE/XYSparkSimpleDemoActivity")
                        .withInt("showType", 1)
                        .navigation();

            }
        });

        // 成为主播
        findView(R.id.apply_anchor).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (LoginManager.isLogin()) {
                    // This dereferences anchorApplyProvider, which initView sets from ARouter.
                    anchorApplyProvider.checkAnchorApply(getViewLifecycleOwner());
                } else {
                    toLogin();
                }
            }
        });

        findView(R.id.entry_capa_music).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, CapaMusicActivityV2.class);
                // The uid is sent as a long extra under "user_id".
                intent.putExtra("user_id", uid);
                startActivity(intent);
            }
        });

        // 消息按钮
        tv_message_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // The read-mark request is sent before the activity opens. The badge and count are
                // cleared only when the server call succeeds.
                updateMessageRead();
                Intent intent = new Intent();
                intent.setClass(mContext, NewUserActivityActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.tv_message_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title looks the count view up by id and forwards the click, so the count
                // view's login check runs.
                findView(R.id.tv_message_num).performClick();
            }
        });

        findView(R.id.entry_collection_manage).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), CollectionManageActivity.class);
                startActivity(intent);
            }
        });

        // 直播滤镜
        findView(R.id.entry_filter_lib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), CapaFilterLibActivity.class);
                startActivity(intent);

            }
        });


        // 会员
        findView(R.id.rl_to_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                RouteManager.navigate(getActivity(), "/USER/MyMemberActivity");
            }
        });

        // 公告
        findView(R.id.entry_announcement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                LiveAnnouncementActivity.goActivity(getActivity(), false, 0);
            }
        });
        findView(R.id.entry_announcement2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                LiveAnnouncementActivity.goActivity(getActivity(), false, 0);
            }
        });
        findView(R.id.entry_announcement_type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                LiveAnnouncementActivity.goActivity(getActivity(), false, 1);
            }
        });
        // Three gates apply in order: login, the channel recharge flag, then
        // isShowRechargeEntrance. This view shows the value written by setWalletText. A null
        // amount falls back to a balance of 0.0.
        findView(R.id.tv_integral_number).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                    return;
                }
                if (isShowRechargeEntrance) {
                    //充值页面
                    TrackSettingActivity.start(getActivity(), uid, (amount == null ? 0.0 : amount.getBalance()));
                }
            }
        });

        // This view shows the value written by setIntegralText and opens the wallet screen through
        // RouterIntent.
        findView(R.id.tv_wallet).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                RouterIntent.toWallet(getActivity());
            }
        });

        findView(R.id.tv_integral_type1).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                RouterIntent.toWallet(getActivity());
            }
        });
        // 排行榜
        findView(R.id.entry_ranking_list).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, RankingListActivity.class);
                startActivity(intent);
            }
        });

        // 横竖切换版推荐Feed流
        findView(R.id.entry_landscape_feed).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The landscape feed opens without a login check.
                LandscapeFeedActivity.start(mContext);
            }
        });

        //音乐效果
        findView(R.id.entry_music_page).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                ARouter.getInstance()
                        .build("/LIVE/MusicPageActivity")
                        .navigation(getActivity());


            }
        });


        findView(R.id.entry_ai_template).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The AI template screen opens with argument 1 and no login check.
                CapaAiTemplateActivity.toActivity(getActivity(), 1);
            }
        });
        findView(R.id.entry_echat).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The support page URL is resolved on each tap, with a fallback screen.
                getEchatUrl();
            }
        });

        findView(R.id.entry_collection_type1).setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                // These two entries route to the login screen through ARouter with request code
                // 3000 instead of calling toLogin.
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                return;
            }
            ARouter.getInstance().build("/USER/UserCollectionList").withInt("type", 1).
                    withLong("userId", LoginManager.getUid())
                    .navigation(getActivity());
        });

        findView(R.id.entry_collection_type2).setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                return;
            }
            ARouter.getInstance().build("/USER/UserCollectionList").withInt("type", 2).
                    withLong("userId", LoginManager.getUid())
                    .navigation(getActivity());
        });

        // 登录
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            getUserWealth();
            getUserAnchor();
            mViewModel.getMemberLevelInfo();
            setUserData(true);
        });

        // 更新个人信息
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, userInfo -> {
            // A profile update, including the one posted by updateUserInfo after an avatar upload,
            // redraws the header and reloads the avatar from the cache.
            setUserData(true);
        });

        // 退出登录
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, event -> {
            // The cached wealth and anchor are cleared before rendering. setUserData then finds no
            // UserInfo and draws the logged-out state, and the level icon is hidden again.
            LoginManager.setUserWealth(null);
            LoginManager.setUserAnchor(null);
            setUserData(true);
            mLevel_member.setVisibility(View.GONE);
        });

        // 钱包
        findView(R.id.entry_track_setting).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                if (isShowRechargeEntrance) {
                    //充值页面
                    TrackSettingActivity.start(getActivity(), uid, (amount == null ? 0.0 : amount.getBalance()));
                }
            }
        });

        //充值
        ivRecharge.setOnClickListener(view -> {
            // The channel flag is checked before login, so when recharge is off a logged-out tap
            // does not open the login screen.
            if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                return;
            }
            if (!LoginManager.isLogin()) {
                toLogin();
                return;
            }
            if (isShowRechargeEntrance) {
                //充值页面
                TrackSettingActivity.start(getActivity(), uid, (amount == null ? 0.0 : amount.getBalance()));
            }
        });

        findViewById(R.id.tv_recharge_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                    return;
                }
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                if (isShowRechargeEntrance) {
                    //充值页面
                    TrackSettingActivity.start(getActivity(), uid, (amount == null ? 0.0 : amount.getBalance()));
                }
            }
        });

        findView(R.id.entry_album_dark_mode).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                ARouter.getInstance().build("/BASE/KkAlbumDarkModeActivity")
                        .navigation((Activity) mContext);
            }
        });


        // The balance is replaced only when the result reports success. The catch absorbs a null
        // result or null data, which would otherwise throw inside the observer.
        amountData.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> amountLiveDataResult) {
                try {
                    if (amountLiveDataResult.isSuccess()) {
                        amount = amountLiveDataResult.getData();
                        // The balance goes through the same formatter as setUserData, so the unit
                        // suffix handling is the same.
                        setWalletText(StringUtils.formatAmount(String.valueOf(amount.getBalance())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // This logout-code event redraws the header from the cache in the same way as the other
        // refresh events.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setUserData(true);
            }
        });

        // The wallet-count event triggers a fresh balance request. It does not redraw from the
        // cache.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getCurrentAmount();
            }
        });

    }

    /**
     * 更新金币数量
     */
    public void getCurrentAmount() {
        // A null amount is ignored. Otherwise it is wrapped in a LiveDataResult and pushed to
        // amountData, whose observer updates the wallet text. setValue must run on the main
        // thread, so this relies on the callback being delivered there.
        userHttpApi.getCurrentAmount(new LifecycleCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount amount) {
                if (amount != null) {
                    LiveDataResult<Amount> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setData(amount);
                    amountData.setValue(liveDataResult);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    private void getEchatUrl() {
        // The service URL is opened in the web view only when data is non-empty and code equals 1.
        // Every other success outcome, and any failure, opens the ReactionPanelActivity screen
        // instead.
        ChannelInfoManager.INSTANCE.requestServiceUrl(new CallbackWithStatus() {
            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer state, @org.jetbrains.annotations.Nullable String message) {
                ReactionPanelActivity.Companion.start(getActivity());
            }

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable String data, @org.jetbrains.annotations.Nullable Integer code) {
                if (StringUtils.isEmpty(data) || code == null || code != 1) {
                    ReactionPanelActivity.Companion.start(getActivity());
                } else {
                    WebActivity.start(getContext(), data, AppUtils.getString(R.string.echat_title), true, false, 1, "");
                }
            }
        });
    }

    /**
     * This is called from initView and on each resume. Showing restores the three recharge views.
     * Hiding also moves tv_change_qiuzuan from the right edge to the centre of its parent.
     */
    private void setRechargeVisible() {
        isShowRechargeEntrance = ChannelInfoManager.INSTANCE.isShowRecharge();
        if (tvRechargeHint != null) {
            if (isShowRechargeEntrance) {
                ivRecharge.setVisibility(View.VISIBLE);
                tvRechargeHint.setVisibility(View.VISIBLE);
                findView(R.id.recharge_extra).setVisibility(View.VISIBLE);
            } else {
                ivRecharge.setVisibility(View.GONE);
                tvRechargeHint.setVisibility(View.GONE);
                findView(R.id.recharge_extra).setVisibility(View.GONE);
                // The cast assumes tv_change_qiuzuan sits directly in a RelativeLayout, otherwise
                // a ClassCastException is thrown.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_change_qiuzuan.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv_change_qiuzuan.setLayoutParams(layoutParams);
            }
        }
    }

    private void getUserAnchor() {

        // The apply button is visible only when menu flag 372 is on, a provider exists, and the
        // provider reports false. A true result hides it.
        if (BaseConfig.isMenuEnabled(ConfigId.getId372()) && anchorApplyProvider != null) {
            anchorApplyProvider.queryApplyState(new IAnchorApplyProvider.OnCallback() {
                @Override
                public void onResult(boolean b) {
                    findView(R.id.apply_anchor).setVisibility(b ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            findView(R.id.apply_anchor).setVisibility(View.GONE);
        }


        // The anchor record is only cached in LoginManager here. Failures leave the previous
        // cached value in place.
        userHttpApi.getUserAnchor(new LifecycleCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor userAnchor) {
                LoginManager.setUserAnchor(userAnchor);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    private void getDetail() {

        LiveHttpApi liveHttpApi = new LiveHttpApi();
        // This uses the uid field as set by setUserData. A logged-out call therefore queries with
        // -1.
        liveHttpApi.getAnchorDetail(String.valueOf(uid), new LifecycleCallback<AnchorDetailEntity>(AccountFragment.this) {
            @Override
            public void onSuccess(AnchorDetailEntity bean) {
                // A non-null detail with a non-zero anchor id marks the user as anchor and chains
                // the notice request. A zero id leaves isAnchor and anchorId as they were, while a
                // failure sets isAnchor to false.
                if (bean != null && bean.getAnchorId() != 0) {
                    isAnchor = true;
                    anchorId = String.valueOf(bean.getAnchorId());
                    getAnchorNotice(anchorId, uid);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                isAnchor = false;
            }
        });
    }

    private void getAnchorNotice(String anchorId, long uid) {
        // Only the system description is kept, and only when the entity is non-null.
        userHttpApi.getLiveDetail(anchorId, uid, new LifecycleCallback<LiveDetailEntityV2>(AccountFragment.this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 entityV2) {
                if (entityV2 != null) {
                    roomDesc = entityV2.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * 设置用户数据
     */
    private void setUserData(boolean flag) {
        UserInfo info = LoginManager.getUserInfo();
        if (info != null) {
            uid = info.getUid();
            tvUsername.setText(info.getNickName());
            tvDesc.setText("个人主页");
            iv_eidt.setVisibility(View.VISIBLE);
            // 头像
            if (flag) {
                // The default avatar is the placeholder while the image loads or if it is missing.
                ImgLoadUtil.loadUserHeader(getContext(), info.getImg(), ivUserHeader, R.drawable.default_avatar);

            }
            // 秋票
            setIntegralText(StringUtils.formatAmount(String.valueOf(info.getIntegralAmount())));
            // 秋币
            setWalletText(StringUtils.formatAmount(String.valueOf(info.getBalance())));
            // The balance string is parsed and scaled by 100. For example, "12.5" becomes 1250.0,
            // while an empty string becomes 0. parseDouble throws NumberFormatException on
            // non-numeric text.
            amount.setBalance(!TextUtils.isEmpty(info.getBalance()) ? Double.parseDouble(info.getBalance()) * 100 : 0);
            getDetail();

        } else {
            // -1 makes requestFindUnReadMes skip the network. The remaining lines reset every
            // header field to its logged-out value.
            uid = -1;

            setIntegralText("0.00");
            setWalletText("0.00");
            amount.setBalance(0);

            ivWealth.setVisibility(View.GONE);
            mLevel_member.setVisibility(View.GONE);

            iv_eidt.setVisibility(View.GONE);
            tvUsername.setText(AppUtils.getString(R.string.logged_out_name));
            tvDesc.setText(AppUtils.getString(R.string.logged_out_desc));
            // Passing zeros removes any compound drawable from the description in the logged-out
            // state.
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            ivUserHeader.setImageResource(R.drawable.default_avatar);

            tv_fan_num.setText("0");
            tv_follow_num.setText("0");
            tv_message_num.setText("0");
            viewHasMes01.setVisibility(View.GONE);

        }
    }

    /**
     * 秋币
     */
    private void setWalletText(String val) {

        String type = "个";
        if (val.contains("万")) {
            val = val.substring(0, val.length() - 1);
            type = "万个";
        }

        tvIntegralType.setText(type);
        tvIntegralNumber.setText(val);
        tvIntegralType1.setText(val);
        tvWalletType1.setText(type);
    }

    private void setWindowStatusColor(int color) {
        ((Activity) mContext).getWindow();
    }

    private void requestFindUnReadMes() {
        // The guard covers calls made before initView has bound the badge view.
        if (viewHasMes01 == null) {
            return;
        }
        // Without a positive uid, no request is made and the count shows 0 with the badge hidden.
        if (uid <= 0) {
            tv_message_num.setText("0");
            ViewUtils.setVisibility(viewHasMes01, View.GONE);
            return;
        }

        userHttpApi.getUnreadMessageCount(new ApiCallback<Integer>() {
            @Override
            public void onSuccess(final Integer count) {
                tv_message_num.setText(count + "");
                // A count of 3 shows "3" with the dot visible. A count of 0 shows "0" with the dot
                // hidden.
                viewHasMes01.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                tv_message_num.setText("0");
                viewHasMes01.setVisibility(View.GONE);
            }
        });
    }

    private void updateMessageRead() {

        // Marks all messages read on the server. The badge is cleared only on success, and a
        // failure leaves the count as shown.
        userHttpApi.updateMessageRead(new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                viewHasMes01.setVisibility(View.GONE);
                tv_message_num.setText("0");
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    /**
     * 秋票
     */
    private void setIntegralText(String val) {
        String type = "张";
        if (val.contains("万")) {
            type = "万张";
            val = val.substring(0, val.length() - 1);
        }
        tvWalletType.setText(type);
        tvWallet.setText(val);
    }


    /**
     * 获取Banner配置
     */
    private void getBannerAdversing() {
        // The request is fixed to client "APP/H5" and position "26". Only the first banner
        // returned is used.
        Map<String, String> map = new HashMap<>();
        map.put("client", "APP/H5");
        map.put("position", "26");

        userHttpApi.getBannerList(map, new ApiCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> bannerInfoList) {
                // The banner becomes visible only when the list is non-empty. An empty or failed
                // result leaves it in its layout state. The 24 passed to RoundedCorners is the
                // corner radius in pixels.
                if (bannerInfoList != null && bannerInfoList.size() > 0) {
                    ImgLoadUtil.loadImageWithOptions(getContext(), bannerInfoList.get(0).getImgUrl(), (ImageView) findViewById(R.id.iv_banner), 0, RequestOptions.bitmapTransform(new RoundedCorners(24)), true);

                    findViewById(R.id.iv_banner).setOnClickListener(v -> {
                    });
                    findViewById(R.id.iv_banner).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    private void getUserWealth() {
        // Without a login no request is made, so the badge keeps whatever state setUserData gave
        // it.
        if (!LoginManager.isLogin())
            return;

        userHttpApi.getUserWealth(new LifecycleCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth bean) {

                if (bean != null) {
                    LoginManager.setUserWealth(bean);
                    // The badge shows only for a non-zero level with a non-empty image and a user
                    // who is still logged in when the result arrives.
                    if (bean.getWealthLevel() == 0 || TextUtils.isEmpty(bean.getWealthLevelImg()) || !LoginManager.isLogin()) {
                        ivWealth.setVisibility(View.GONE);
                    } else {
                        ivWealth.setVisibility(View.VISIBLE);
                        ImgLoadUtil.loadImage(getContext(), bean.getWealthLevelImg(), ivWealth);
                    }
                } else {
                    ivWealth.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the last cached wealth from LoginManager is shown instead, if one
                // exists and the user is logged in.
                UserWealth bean = LoginManager.getUserWealth();
                if (bean != null && LoginManager.isLogin()) {
                    ivWealth.setVisibility(View.VISIBLE);
                    ImgLoadUtil.loadImage(getContext(), bean.getWealthLevelImg(), ivWealth);
                } else {
                    ivWealth.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getUserAddress() {
        // The avatar view is disabled while the check is in flight, which prevents repeated taps
        // from starting parallel requests. Both callbacks enable it again.
        ivUserHeader.setEnabled(false);

        userHttpApi.checkAvatarUpload(new LifecycleCallback<String>(AccountFragment.this) {
            @Override
            public void onSuccess(String address) {
                ivUserHeader.setEnabled(true);

                // Only the exact string "true" opens the photo picker. Any other value, including
                // empty, routes to the PoiQuestionAnswerListActivity icon screen.
                if (TextUtils.isEmpty(address) || !address.equals("true")) {
                    PoiQuestionAnswerListActivity.toAlterUserIconActivity(getActivity());
                } else {
                    showPhotoCameraPop();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                showToastMsgShort(TextUtils.isEmpty(message) ? AppUtils.getString(R.string.request_failed_default) : message);
                ivUserHeader.setEnabled(true);
            }
        });
    }


    /**
     * 打开相机 或者打开相册
     */
    private void showPhotoCameraPop() {
        // Item order defines the positions used below: 0 is camera and 1 is album.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.photo_camera));
        list.add(getString(R.string.photo_album));
        dialog = new RecyclerViewDialog(mContext, list);
        dialog.setOnItemClickListener(new DialogInterface<String>() {
            @Override
            public void onItemClick(String value, int position) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        openCamera();
                        break;
                    case 1:
                        // When storage permission is missing, only the request (code 1002) is
                        // made, and the album is not opened in this call.
                        if (ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 申请权限
                            ActivityCompat.requestPermissions(getActivity(), new String[]
                                    {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                        } else {
                            // The album result returns to onActivityResult with code 2001.
                            PhotoUtils.INSTANCE.openAlbum(AccountFragment.this, 2001);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Camera permission is checked first, then storage. Each missing permission triggers a
        // request (1000 or 1002) and returns, so the camera opens only on a call where both are
        // already granted.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]
                    {Manifest.permission.CAMERA}, 1000);
            return;
        } else if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
            return;
        }
        // Without an available SD card the method returns quietly with no message.
        if (!PhotoUtils.INSTANCE.isSdCardAvailable()) {
            return;
        }
        File tempFile;
        File fileDir = new File(PhotoUtils.INSTANCE.getPhotoDirPath());
        if (!fileDir.exists()) {
            // mkdir creates only the last directory level. If a parent is missing, the directory
            // is not created.
            fileDir.mkdir();
        }
        // The file is named from the current time in milliseconds with a .png suffix, so each
        // capture gets a new file.
        tempFile = new File(fileDir, System.currentTimeMillis() + ".png");
        // The file is kept in the field because the camera result carries no path. photoBack's
        // camera branch crops imgFile.
        imgFile = tempFile;
        // A content URI from FileProvider7 is passed to the camera app instead of a file path.
        Uri photoURI = FileProvider7.INSTANCE.getUriForFile(getActivity(), tempFile);
        PhotoUtils.INSTANCE.prepareCamera(getActivity(), photoURI,
                2000);

        PhotoUtils.INSTANCE.startCamera(this,
                getActivity(), photoURI, 2000);
    }


    // 2001 相册，2000 拍照，2002 裁剪
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request codes map to bean types: 2001 (album) to 1, 2000 (camera) to 2, and 2002
        // (crop) to 3. Any exception in the chain is caught and printed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 2001) {
                // A cancelled album pick gives null data and stops here. The result code is not
                // checked for this request.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path = PhotoUtils.INSTANCE.getPathFromUri(getActivity(), uri);
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(1, uri, path);
                photoBack(bean);
            } else if (requestCode == 2000) {
                // The camera result must be RESULT_OK, since the output file from openCamera may
                // be empty otherwise.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(2, null, "");
                photoBack(bean);
            } else if (requestCode == 2002) {
                // The crop result carries no data. photoBack finds the output through strImage and
                // checks that the file exists.
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(3, null, "");
                photoBack(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The recharge views and fan visibility are refreshed on every resume, before the header
        // is redrawn.
        setWindowStatusColor((int) statusColor);
        setRechargeVisible();
        checkFanNum();
        try {
            // With lazy loading, a resume before the first lazy load skips rendering. initData
            // does the first render instead.
            if (enableLazyData()) {
                if (isLazyLoadFinish()) {
                    setUserData(true);
                }
            } else {
                setUserData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 1 相册，2 拍照，3 裁剪完成
    void photoBack(PhotoCameraUserIconBean bean) {
        // Camera and album both start a crop with request code 2002 and keep its output path. The
        // crop-done case (3) uploads only if that path names an existing file.
        switch (bean.photo_or_camera) {
            case 2:

                // This reads imgFile as set by openCamera. A camera result arriving without
                // openCamera having run in this instance would throw here, and onActivityResult's
                // catch absorbs it.
                strImage = PhotoUtils.INSTANCE.startCrop(this, getActivity(), imgFile.getAbsolutePath(), 2002);

                break;
            case 1:

                strImage = PhotoUtils.INSTANCE.startCrop(this, getActivity(), bean.pathStr, 2002);

                break;
            case 3:

                // strImage must have been set by an earlier crop start, otherwise the path is
                // whatever was last stored.
                imgFile = new File(strImage);
                if (imgFile.exists()) {
                    upAvatar(imgFile);
                }
                break;
        }
    }

    /**
     * 上传头像
     */
    private void upAvatar(File file) {
        // The network check runs before the loading dialog is shown, so an offline tap only shows
        // a toast.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        showDialogLoading("上传中…");
        // Login is checked after the dialog is shown, so this branch hides it again before
        // returning.
        if (!LoginManager.isLogin()) {
            hideDialogLoading();
            return;
        }
        userHttpApi.uploadFile(file, "1", new LifecycleCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean fileDataBean) {
                // A result arriving while the activity is finishing is ignored.
                if (getActivity().isFinishing())
                    return;
                hideDialogLoading();
                // The uploaded file's URL is then saved to the profile by a second request.
                updateUserInfo(fileDataBean.getImgUrl());
            }

            @Override
            public void onFailed(int code, String message) {
                if (getActivity().isFinishing())
                    return;
                hideDialogLoading();
                showToastMsgShort(message);
            }
        });
    }


    /**
     * 去登陆页面
     */
    private void toLogin() {
        // This opens the login screen directly, with no request code.
        startActivity(new Intent(getContext(), LiveRManLiActivity.class));
    }

    /**
     * Sends the new avatar URL as "headImg". On success it updates the view, the cached UserInfo
     * and the event bus in that order.
     */
    void updateUserInfo(String imageUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", imageUrl);
        userHttpApi.updateUserInfo(map, new LifecycleCallback<String>(AccountFragment.this) {

            @Override
            public void onSuccess(String temp) {
                if (getActivity().isFinishing())
                    return;

                hideDialogLoading();
                ImgLoadUtil.loadImageWithPlaceholder(mContext, imageUrl, ivUserHeader, R.drawable.default_avatar);
                UserInfo info = LoginManager.getUserInfo();
                if (info != null) {
                    // The cache is updated before the events are posted, so observers that reload
                    // from LoginManager, including this fragment's own KEY_UpdateUserInfo handler,
                    // see the new image.
                    info.setImg(imageUrl);
                    LoginManager.setUserInfo(info);
                }
                showToastMsgShort(getString(R.string.avatar_updated));
                // The update event is posted with type 4 and the image URL, and a separate avatar
                // event carries only the URL.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", imageUrl, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(imageUrl);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getActivity().isFinishing())
                    return;
                hideDialogLoading();
                showToastMsgShort(message);
            }
        });
    }


}
