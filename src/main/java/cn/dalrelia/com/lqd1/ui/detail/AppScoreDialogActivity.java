/*
 * Shows one news article with its body rendered in a web view header, a tag row, related news rows
 * and a paged, sortable comment list, plus a bottom bar for liking, collecting, sharing and
 * writing comments. NewsTextDetailVM does the loading, and bindEvent observes its articleData,
 * refreshData, loadMoreData and report-reason results, passing each result to a show* method that
 * rewrites the adapter's list. That list has a fixed shape: related-news rows, one comment head
 * row, comment rows, then a single footer row. hasFooter, hasAddCommentHead, commentStartIndex and
 * lastComment record where each part sits, so every method that appends rows first takes off the
 * trailing footer. Each article load ends by asking the view model to refresh the comments. A
 * static COUNT, shared by every open instance, lets a broadcast close event finish the surplus
 * pages.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.input.SimpleInputView;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.dialog.CommonTipSingleDialog;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.manager.levitation.suspension.SuspensionData;
import cn.dalrelia.com.common.manager.levitation.suspension.SuspensionManager;
import cn.dalrelia.com.common.manager.levitation.suspension.SuspensionWindow;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import cn.dalrelia.com.common.sharesdk.ShareSdkUtils;
import cn.dalrelia.com.common.sharesdk.TopicDetailShareDialog;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.webview.HtmlParseData;
import cn.dalrelia.com.common.webview.HtmlWebView;
import cn.dalrelia.com.common.webview.OnElementClickListener;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.common.widget.FollowLayout;
import cn.dalrelia.com.common.widget.Selector;
import cn.dalrelia.com.common.widget.dialog.ConfirmCancleDialog;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.ArticleBean;
import cn.dalrelia.com.lqd1.data.ArticleDetailBean;
import cn.dalrelia.com.lqd1.data.CommentRootBean;
import cn.dalrelia.com.lqd1.data.CommitBean;
import cn.dalrelia.com.lqd1.data.RootBean;
import cn.dalrelia.com.lqd1.ui.community.bean.DeleteTopicDetial;
import cn.dalrelia.com.lqd1.ui.community.view.NewsCommentBlockProvider;
import cn.dalrelia.com.lqd1.ui.event.InforCommentCountEvent;
import cn.dalrelia.com.lqd1.ui.home.bean.CollectBottomBean;
import cn.dalrelia.com.lqd1.ui.home.bean.IndexLableDetailBean;
import cn.dalrelia.com.lqd1.ui.home.bean.InfoDetailUserFollowBean;
import cn.dalrelia.com.lqd1.ui.home.bean.PublishCommentResBean;
import cn.dalrelia.com.lqd1.ui.home.listener.OnMultiClickListener;
import cn.dalrelia.com.lqd1.ui.home.utils.InfoStringUtil;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd1.ui.home.view.PublishCommentHelper;
import cn.dalrelia.com.lqd1.ui.home.widget.DeleteImgDialog;
import cn.dalrelia.com.lqd1.ui.home.widget.InfoDetailUserFollowView;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;
import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;
import cn.dalrelia.com.lqd1.utils.ShareTextUitl;
import cn.dalrelia.com.lqd1.widget.FlowTagLayout;
import cn.dalrelia.com.lqd1.widget.MyLinearLayoutManager;
import cn.dalrelia.com.lqd1.widget.NewsDetailBottomLayout;
import cn.dalrelia.com.lqd1.widget.TagAdapter;
import cn.dalrelia.com.lqd1.widget.TipOffDialog;
import cn.dalrelia.com.lqd1.widget.TopicCommentDialog;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.skin.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.Response;

/**
 * Detail page registered under the router path below. It takes element clicks from the article web
 * view, and item, child and long clicks from the comment adapter.
 */
@Route(path = "/INFORMATION/AppScoreDialogActivity")
public class AppScoreDialogActivity extends BaseRefreshActivity implements OnElementClickListener
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Set from the NEWS_ID extra in initVM, and the page finishes there when it is empty. It is
     * the target id for article reports, collecting and the share check.
     */
    private String newsId = "";

    private NewsTextDetailVM newsTextDetailVM;
    private PlaceholderView placeholderView;
    private NewsTextDetailQuickAdapter newsTextDetailQuickAdapter;
    private RecyclerView recyclerView;
    private SimpleInputView inputView;
    /**
     * Copy of the rows built in showNewsDetailData (the related-news heading and items). When a
     * comment is published, the handler compares the adapter size with this list to tell whether
     * any rows lie beyond the related news.
     */
    private List<MultiItemEntity> mMultiList = new ArrayList<>();
    private NewsDetailBottomLayout newsDetailBottomLayout;
    private PublishCommentHelper publishCommentHelper;
    private HtmlWebView htmlWebView;
    private TextView tvDetailTitle;
    private ArticleBean article;
    private TagAdapter mTagAdapter;
    private FlowTagLayout flowTagLayout;
    /**
     * Stays null until an article has been shown. Until then every share entry point does nothing.
     */
    private ShareSdkParamBean mShareSdkParamBean = null;
    private CommonTitleBar mCommonTitleBar;
    private FollowLayout tvFollowStatus;
    private ImageView ivRound;
    private ImageView ivTitle;
    private TextView tvName;
    /**
     * Ids of comments the user published on this page since the last comment refresh. Load-more
     * pages drop these ids so the locally inserted rows are not shown twice.
     */
    private List<Integer> myCommitList = new ArrayList<>();

    private LinearLayout llTitleUserInfo;
    private LinearLayout llTitleCommentRight;
    private Selector rgCommentSwitch;
    private ImageView iv_shouchang;
    private ImageView imgBtnBack;
    private TextView tvCommentTitle;

    private LinearLayout llContent;

    private SmartRefreshLayout mSmartRefreshLayout;

    private NewsCommentBlockProvider commentBlockProvider;
    /**
     * Shared by the sort selector and the sort child click. A second sort tap within 500 ms of the
     * last accepted one is ignored.
     */
    private long lastClickTime;

    private InfoDetailUserFollowView followView;
    private InfoDetailUserFollowBean followBean;
    private ProgressBar progressBarTitle;
    private View articleLike;
    private ImageView ivArticleLike;
    private TextView articleLikeCount;
    private TextView articleCommentCount;
    private TopicCommentDialog commentDialog;
    private TipOffDialog commentReportDialog;
    private TipOffDialog dialog;
    /**
     * True when the IS_REVIEW extra holds anything other than "2". A missing or empty extra counts
     * as "2", so the page is not in review mode.
     */
    private boolean isReview = false;
    private String reviewStatus = "2";
    /**
     * Set after the first article display. Later article loads, such as pull-to-refresh, then skip
     * reloading the HTML and replacing the adapter rows, so comment rows already shown stay in
     * place.
     */
    private boolean webViewLoad = false;
    /**
     * True while the last adapter row is a footer RootBean of type 5. Each method that appends
     * rows removes that last row first when this is set, so the list keeps exactly one footer.
     */
    private boolean hasFooter = false;
    /**
     * Comment rows currently in the list, from the last refresh plus later pages and local posts.
     * A refresh removes them all before inserting the new page, and a new local comment is
     * inserted in front of them.
     */
    private List<CommitBean> lastComment = new ArrayList<>();
    /**
     * Data index of the first comment row, just after the comment head. onShowComments scrolls to
     * this index plus one because the adapter's single header view takes layout position 0.
     */
    int commentStartIndex = 0;

    /**
     * Comment most recently opened, long-pressed or tapped. The comment-count event updates this
     * row at parentCommitPosition, and the publish handler opens its detail after a reply to it.
     */
    private CommitBean parentCommit = null;
    /**
     * Id of the comment being replied to from the comment dialog, set in gotoPublish. The publish
     * handler compares it with the reply id of the new comment.
     */
    private int replyId = 0;
    /**
     * Comment chosen by a long press, used as the target when a comment report reason is picked.
     */
    private MultiItemEntity selectedEntity;
    /**
     * 当前评论已添加到头部
     */
    private boolean hasAddCommentHead;
    /**
     * 父评论列表下标
     */
    private int parentCommitPosition;

    private SkeletonScreen skeletonScreen;
    private ImageView ivMoreOption;
    private ArticleDetailBean mArticleDetailBean;
    /**
     * Static, so it counts open instances across the whole process rather than per page.
     */
    public static int  COUNT = 0;
    /**
     * Marks that the close event has already decremented COUNT, so onDestroy does not decrement it
     * a second time.
     */
    private boolean countLowered = false;
    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return mCommonTitleBar;
    }

    @Override
    protected void getIntentData() {
        // 将activity的lifecycle加入自动管理
        LifecycleAutoManager.join(this);
    }
    /**
     * Raises the shared instance count before creation continues, so it is paired with the
     * decrement in onDestroy or in the close event.
     */
    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Counts every instance not yet destroyed. The close event below uses this count to decide
        // whether this instance should finish.
        COUNT++;
        return false;
    }

    /**
     * Subscribes to two bus events tied to this activity's lifecycle. One syncs a comment's reply
     * count and like state coming back from its detail page; the other closes surplus instances of
     * this page.
     */
    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class)
                .observe(this, new Observer<InforCommentCountEvent>() {
                    @Override
                    public void onChanged(InforCommentCountEvent event) {
                        // Only the comment last opened from this page is updated. The reply count
                        // only rises: a count from the event that is not larger than the current
                        // one is ignored.
                        if (null != parentCommit && parentCommit.getId() == event.getCommentId()) {
                            if (parentCommit.getSonNum() < event.getCount()) {
                                newsTextDetailQuickAdapter.updateCommentCount(parentCommitPosition, event.getCount());
                            }
                            if (null != event.getLike() && event.getLike()) {
                                newsTextDetailQuickAdapter.updateCommentLike(parentCommitPosition, event.getLike());
                            }
                        }
                        // Uses the article's own comment count, not the count in the event. No
                        // article or a zero count gives empty text.
                        articleCommentCount.setText(null != article && article.getCommentCount() > 0
                                ? CommondUtil.formatCommentCount(article.getCommentCount(), getContext()) : "");
                    }
                });
        // Every live instance receives this event and checks COUNT when its own observer runs.
        // With four instances alive, the observers that run while COUNT is 4 and then 3 finish and
        // bring it to 2, and the rest see 2 and stay open. COUNT is lowered here at once because
        // onDestroy runs later.
        LiveEventBus.get("key_close_news_text", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (COUNT > 2) {
                    finish();
                    COUNT--;
                    countLowered = true;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tu;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    /**
     * Shows a shimmering skeleton over the loading view, using a dark colour in night mode, then
     * starts the article load. Preloaded data is used when a preload id was passed.
     */
    @Override
    protected void initData() {
        int loadingBgRes = R.color.white;
        if (SkinUpdateManager.getInstance().isNightMode()) {
            loadingBgRes = R.color.color_303340;
        }
        View loadingView = findView(R.id.lw);
        skeletonScreen = Skeleton.bind(loadingView)
                .load(R.layout.r5)
                .duration(1000)
                .shimmer(true)
                .color(loadingBgRes)
                .angle(0)
                .show();

        // A missing extra yields -1, so only positive ids take the preload path. Any other value
        // loads from the network.
        int preloadId = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (preloadId > 0) {
            newsTextDetailVM.handlerPreloadData(preloadId);
        } else {
            newsTextDetailVM.loadInfo();
        }
        commentBlockProvider = new NewsCommentBlockProvider(this, this, 3);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Stores the article report reasons in the report dialog. A null or empty list leaves the
     * dialog unchanged, so showShareDialog will still see no data and request the reasons again.
     */
    public void initReport(List<ReportAuthorReason> data) {
        if (null == data) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        dialog.setData(data);
    }

    /**
     * Reads the news id and review flag from the launching intent and hands the id to the view
     * model before any loading starts.
     */
    @Override
    protected void initVM() {
        super.initVM();
        newsTextDetailVM = getViewModel(NewsTextDetailVM.class);

        Intent intent = getIntent();
        if (null != intent) {
            newsId = intent.getStringExtra("NEWS_ID");
            reviewStatus = intent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewStatus)) {
                reviewStatus = "2";
            }
            // Example: IS_REVIEW "1" gives isReview true. "2", null or "" give false.
            isReview = !"2".equals(reviewStatus);
            newsTextDetailVM.init(newsId);
        }
        // Without a news id nothing can be loaded, so the page shows a message and closes.
        if (TextUtils.isEmpty(newsId)) {
            showToastMsgShort(getResources().getString(R.string.jo));
            finish();
        }
    }

    /**
     * Finds the views and wires the title bar's custom left and right parts. It also turns on
     * pull-to-refresh and keeps load-more off until a comment page arrives.
     */
    @Override
    protected void initView() {

        inputView = findViewById(R.id.ld3);
        // Hidden in a posted runnable, which runs after the current message rather than at once.
        inputView.post(() -> inputView.setVisibility(View.GONE));

        llContent = findView(R.id.gn);

        recyclerView = findView(R.id.jh);
        mSmartRefreshLayout = findView(R.id.l7);
        newsDetailBottomLayout = findView(R.id.lc1);
        newsDetailBottomLayout.setType(1);
        publishCommentHelper = new PublishCommentHelper(this, 1);

        mCommonTitleBar = findView(R.id.lcc);
        View left = mCommonTitleBar.getLeftCustomView();
        ivRound = left.findViewById(R.id.lr8);
        ivTitle = left.findViewById(R.id.lde);
        tvName = left.findViewById(R.id.lr4);
        // Binds the name text to a skin-aware style so it follows day and night themes.
        SkinCompatResources.setTextStyle(tvName, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        View rightCustomView = mCommonTitleBar.getRightCustomView();
        ImageView ivShare = rightCustomView.findViewById(R.id.lja);
        ivShare.setImageResource(R.mipmap.lu);

        tvFollowStatus = rightCustomView.findViewById(R.id.lje);
        llTitleUserInfo = rightCustomView.findViewById(R.id.lj9);
        llTitleCommentRight = rightCustomView.findViewById(R.id.ljx);
        rgCommentSwitch = findViewById(R.id.lc2);
        tvCommentTitle = findViewById(R.id.lcr);

        // The selector is initialised here. bindEvent later sets its selected item without firing
        // its listener.
        rgCommentSwitch.init();


        progressBarTitle = rightCustomView.findViewById(R.id.ldn);

        articleLike = newsDetailBottomLayout.findViewById(R.id.l4s);
        ivArticleLike = newsDetailBottomLayout.findViewById(R.id.l4a);
        articleLikeCount = newsDetailBottomLayout.findViewById(R.id.l4x);
        articleCommentCount = newsDetailBottomLayout.findViewById(R.id.l49);

        initRefreshView();
        enableRefresh(true);
        // The refreshData observer turns load-more on once a comment refresh succeeds.
        enableLoadMore(false);

        placeholderView = findView(R.id.kx);
        placeholderView.setEmptyImage(R.drawable.lcs);

        // In review mode the whole bottom bar is disabled.
        newsDetailBottomLayout.setEnabled(!isReview);

        // After an article is loaded, every scroll updates the title bar's author fade and shows
        // or hides the bottom input box.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null == article) {
                    return;
                }
                changeTitle();
                toggleBottomCommentShow();
            }
        });
    }

    /**
     * Looks at the first attached child of the list. If it is the article header, the title bar's
     * avatar and name fade in as the header scrolls away. If it is the comment head, the comment
     * title bar shows. Otherwise the avatar and name stay fully opaque. Any exception, such as an
     * empty list, is swallowed and leaves the bar as it was.
     */
    private void changeTitle() {
        try {
            int scrollDistance = recyclerView.computeVerticalScrollOffset();
            View view = recyclerView.getChildAt(0);

            if (null != view.findViewById(R.id.l1y) || null != view.findViewById(R.id.l5o)) {
                if (null != followBean) {
                    tvName.setText(InfoStringUtil.formatName(followBean.getUserName()));
                } else {
                    tvName.setText("");
                }
                // The follow state from followBean overrides the article's attention flag once
                // setFollowView has run.
                boolean isFollow = article.isAttention();
                if (null != followBean) {
                    isFollow = followBean.isHasFollow();
                }
                tvFollowStatus.setSelected(isFollow);
                float distanceAlpha = scrollDistance > 0 ? scrollDistance * 1.0f : 0f;
                View tvDetailTitle = view.findViewById(R.id.l1y);
                float heaphtl = tvDetailTitle.getMeasuredHeight();
                // Alpha starts at 0 when the scroll offset equals the title height plus 12 dp, and
                // reaches 1 once the follow row has also scrolled past. Example at 320 dpi: title
                // 100 px plus 24 px padding is 124, follow row 88 px, offset 212 gives (212 - 124)
                // / 88 = 1.0. This is float division, so a zero follow height gives infinity or
                // NaN rather than an exception.
                float padding = convertDpToPixel(12f, mContext);
                heaphtl = heaphtl + padding;
                View followview = view.findViewById(R.id.lpj);
                int followHeight = followview.getMeasuredHeight();
                distanceAlpha -= heaphtl;
                float alpha = distanceAlpha / followHeight;
                ivRound.setAlpha(alpha);
                tvName.setAlpha(alpha);
                // When the author is already followed, the follow button stays transparent and
                // disabled whatever the scroll.
                tvFollowStatus.setAlpha(isFollow ? 0 : alpha);
                tvFollowStatus.setEnabled(!isFollow);
                // Hidden for the reader's own article and for an author who is already followed.
                tvFollowStatus.setVisibility((isSelf() || isFollow) ? View.GONE : View.VISIBLE);
                // The avatar and name only take taps once they are at least partly visible.
                boolean isTitleNormal = alpha > 0;
                if (isTitleNormal) {
                    ivRound.setEnabled(true);
                    tvName.setEnabled(true);
                } else {
                    ivRound.setEnabled(false);
                    tvName.setEnabled(false);
                }
                ivRound.setVisibility(View.VISIBLE);
                ivTitle.setVisibility(View.GONE);
                llTitleCommentRight.setVisibility(View.GONE);

                toggleCommentTitleBar(false);
            } else if (null != view.findViewById(R.id.l1t)) {
                toggleCommentTitleBar(true);
            } else {
                ivRound.setAlpha(1);
                tvName.setAlpha(1);
                ivRound.setEnabled(true);
                tvName.setEnabled(true);
                toggleCommentTitleBar(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Checks the last visible row. If it contains the comment head view or the l12 or l1h views,
     * the bottom input box is hidden; otherwise it is shown. A null layout manager or view throws
     * and is swallowed.
     */
    private void toggleBottomCommentShow() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int postion = layoutManager.findLastVisibleItemPosition();
            View view = layoutManager.findViewByPosition(postion);
            View inputEidt = newsDetailBottomLayout.findViewById(R.id.l4t);
            if (null != view.findViewById(R.id.l1t)
                    || null != view.findViewById(R.id.l12)
                    || null != view.findViewById(R.id.l1h)) {
                inputEidt.setVisibility(View.GONE);
            } else {
                inputEidt.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Converts dp to pixels using the screen density relative to the 160 dpi baseline. Example: 12
     * dp at 320 dpi is 12 * 2 = 24 px.
     */
    float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    private void toggleCommentTitleBar(boolean isShow) {
        findViewById(R.id.lch).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * False when no article is loaded. Otherwise it compares the author id with the logged-in user
     * id.
     */
    private boolean isSelf() {
        return null != article && article.getUserId() == LoginManager.getUserId();
    }

    /**
     * Wires the publish flow, the bottom bar, the title-bar buttons, the list adapter with its
     * header, the three option and report dialogs, and the view-model observers. The adapter and
     * the header views it creates must exist before any article or comment result is shown.
     */
    @Override
    protected void bindEvent() {
        // Runs after each publish attempt. It always hides the input. Only comment publishes (type
        // 1001) that return a PublishCommentResBean change the list.
        publishCommentHelper.setOnPublishResultListener((type, reportReason, topicDetail) -> {
            inputView.setVisibility(View.GONE);
            inputView.hideInput();
            if (null == topicDetail) {
                return;
            }
            if (type == 1001) {
                try {
                    PublishCommentResBean resBean = null;
                    if(topicDetail instanceof PublishCommentResBean) {
                        resBean = (PublishCommentResBean) topicDetail;
                    }
                    if (null == resBean) {
                        return;
                    }
                    CommitBean commitBean = null;
                    try {
                        // Copies the response into a CommitBean by serialising it to JSON and
                        // parsing it back, matching fields by name. If that fails, commitBean
                        // stays null and nothing is inserted.
                        commitBean = JsonUtils.fromJson(JsonUtils.toJson(resBean), CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != commitBean) {
                        // A reply to the comment chosen in the comment dialog opens that comment's
                        // detail instead of adding a row. The ids are compared as decimal strings,
                        // for example replyId 42 against "42".
                        if (replyId >0 && String.valueOf(replyId).equals(commitBean.getReplyId()) && parentCommit != null) {
                            NavigateToDetailUtil.toCommentDetail(this
                                    , newsTextDetailVM.getNewsId()
                                    , parentCommit);
                        } else {
                            UserInfo userInfo = LoginManager.getUserInfo();
                            if (null != userInfo) {
                                commitBean.setHeadImgUrl(userInfo.getImg());
                            }
                            // The footer is removed first so the new rows go before a fresh footer
                            // added below.
                            if(newsTextDetailQuickAdapter.getData() !=null && newsTextDetailQuickAdapter.getData().size()>0){
                                if(hasFooter) {
                                    newsTextDetailQuickAdapter.remove(newsTextDetailQuickAdapter.getData().size() - 1);
                                }
                            }
                            myCommitList.add(commitBean.getId());
                            // First comment row on the page: a head row is added with the article
                            // count plus one, commentStartIndex records where the comment lands,
                            // and then the comment is added.
                            if (!hasAddCommentHead) {
                                newsTextDetailQuickAdapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                                if (null !=  newsTextDetailQuickAdapter.getData()) {
                                    commentStartIndex =  newsTextDetailQuickAdapter.getData().size();
                                }
                                newsTextDetailQuickAdapter.addData(commitBean);
                                hasAddCommentHead = true;
                            } else {
                                // Inserts the new comment in front of all comments already listed.
                                // Example: 8 rows after the footer is removed, 3 of them in
                                // lastComment, gives insert index 5. Nothing is inserted unless
                                // the list is longer than the related-news rows.
                                if(null != newsTextDetailQuickAdapter.getData() && newsTextDetailQuickAdapter.getData().size()>mMultiList.size()) {
                                    newsTextDetailQuickAdapter.addData(newsTextDetailQuickAdapter.getData().size() - lastComment.size(), commitBean);
                                }
                            }
                            newsTextDetailQuickAdapter.addData(new RootBean(5, 1));
                            hasFooter = true;
                            newsDetailBottomLayout.setWriteComment(true);
                            // Kept in lastComment so the next refresh removes this local row
                            // before adding the server page, which contains it.
                            lastComment.add(commitBean);
                        }
                    }
                } catch (Exception e) {
                    Log.e("AppScoreDialogActivity", "bindEvent: ", e);
                }
            }
        });
        inputView.setOnSendListener(s -> publishCommentHelper.publish(s));
        // Writing from the bottom bar sets the reply target from the bar's ids and publish type
        // 1001, then shows the input.
        newsDetailBottomLayout.setOnInputListener((topicId, replyId, replyUserId) -> {
            publishCommentHelper.setTopicId(topicId);
            publishCommentHelper.setReplyId(replyId);
            publishCommentHelper.setReplyUserId(replyUserId);
            publishCommentHelper.setPublishType(1001);
            inputView.setVisibility(View.VISIBLE);
            inputView.showInput();
        });
        // Scrolls the comment area to the top of the screen and hides the bottom input box.
        newsDetailBottomLayout.setOnShowCommentsClickListener(new NewsDetailBottomLayout.OnShowCommentsClickListener() {
            @Override
            public void onShowComments() {
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 滚动到评论区
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(commentStartIndex + 1, 0);
                    }
                    View view = newsDetailBottomLayout.findViewById(R.id.l4t);
                    if (null != view) {
                        view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Title-bar follow button. It needs a login and uses followBean, which setFollowView
        // creates when the article is shown. Unfollowing asks for confirmation first.
        mCommonTitleBar.getRightCustomView().findViewById(R.id.lje).setOnClickListener(view -> {
            if (!NavigateToDetailUtil.checkLogin()) {
                toLogin();
                return;
            }
            if (followBean.isHasFollow()) {
                try {
                    String message = getResources().getString(R.string.dm);
                    String cancleString = ShareTextUitl.getCancelFollowText(article.getNickName());
                    Dialog dialog = new ConfirmCancleDialog(AppScoreDialogActivity.this, cancleString, message, (dialog1, isSure) -> {
                        dialog1.dismiss();
                        if (isSure) {
                            reqFollowOrCancel(article.getUserId(), false, view, followBean);
                        }
                    });
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                reqFollowOrCancel(article.getUserId(), true, view, followBean);
            }
        });

       mCommonTitleBar.getLeftCustomView().findViewById(R.id.lr7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sharing does nothing in review mode or before the share parameters exist.
        mCommonTitleBar.getRightCustomView().findViewById(R.id.lja).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReview) {
                    return;
                }
                if (null != mShareSdkParamBean) {
                    showShareDialog();
                }
            }
        });

        if (null != getPlaceholderView()) {
            // Retrying after a page error shows the skeleton again, always with a white
            // background, and reloads the article.
            getPlaceholderView().setPageErrorRetryListener(v -> {
                int loadingBgRes = R.color.white;
                View loadingView = findView(R.id.lw);
                skeletonScreen = Skeleton.bind(loadingView)
                        .load(R.layout.r5)
                        .duration(1000)
                        .shimmer(true)
                        .color(loadingBgRes)
                        .angle(0)
                        .show();
                newsTextDetailVM.loadInfo();
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The header is attached after the adapter is bound to the list. setHeader also sets the
        // click listener on articleLike, so it depends on initView having found that view.
        newsTextDetailQuickAdapter = new NewsTextDetailQuickAdapter(new ArrayList<>(), this);
        // 设置LayoutManager
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        newsTextDetailQuickAdapter.bindToRecyclerView(recyclerView);
        newsTextDetailQuickAdapter.setOnItemClickListener(this);
        newsTextDetailQuickAdapter.setOnElementClickListener(this);
        newsTextDetailQuickAdapter.setOnItemChildClickListener(this);
        newsTextDetailQuickAdapter.setOnItemLongClickListener(this);
        setHeader(recyclerView);

        /**
         * 评论操作对话框
         */
        commentDialog = new TopicCommentDialog(mContext);
        // showCommentDialog builds its list in the order reply, copy, then a third entry only for
        // other users' comments. Index 0 opens a reply, index 1 copies the text, and index 2 still
        // checks ownership, deleting for the owner and reporting otherwise.
        commentDialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason object, int index) {
                try {
                    commentDialog.dismiss();
                    if (index == 0) {
                        gotoPublish(((CommitBean)object.getEntity()).getId());
                    } else if (index ==1) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label", object.getContent()));
                        showToastMsgShort(AppUtils.getString(R.string.fa));
                    } else if (index == 2) {
                        // A user id that is not numeric makes parseLong throw. The surrounding
                        // catch then ends the click without any action.
                        if (isSelf(Long.parseLong(((CommitBean)object.getEntity()).getUserId()))) {
                            showDeleteCommentDialog((CommitBean)object.getEntity());
                        } else {
                            List<ReportAuthorReason> data = commentReportDialog.getData();
                            // With no reasons loaded yet, it shows a message and requests them
                            // again. commentReasonData fills the dialog later, and the user has to
                            // tap again.
                            if (data == null || data.size() <= 0) {
                                showToastMsgShort(getString(R.string.zc));
                                newsTextDetailVM.getCommentReasonForReport();
                            } else {
                                commentReportDialog.show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Article report dialog. A picked reason reports the article with type 5; comment reports
        // use type 3. Both values are passed to the view model as they are.
        dialog = new TipOffDialog(mContext);
        dialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason object, int index) {
                dialog.dismiss();
                if (null == LoginManager.getUserInfo()) {
                    NavigateToDetailUtil.toLogin(AppScoreDialogActivity.this);
                } else {
                    newsTextDetailVM.report(object
                            , newsId
                            , 5);
                }
            }
        });
        // Requested early so the dialog usually has data by the time it is opened from the share
        // sheet.
        newsTextDetailVM.getReasonForReport();

        commentReportDialog = new TipOffDialog(mContext);
        commentReportDialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason object, int index) {
                commentReportDialog.dismiss();
                if (null == LoginManager.getUserInfo()) {
                    NavigateToDetailUtil.toLogin(AppScoreDialogActivity.this);
                } else {
                    // selectedEntity is the comment set in showCommentDialog by the long press
                    // that opened this flow.
                    newsTextDetailVM.report(object
                            , String.valueOf(((CommitBean) selectedEntity).getId())
                            , 3);
                }
            }
        });
        newsTextDetailVM.getCommentReasonForReport();
        // Shows the view model's current sort without triggering the listener. Position 1 means
        // heat sort and 0 the other order.
        rgCommentSwitch.setSelectItemNoAction(newsTextDetailVM.isHeatSort() ? 1 : 0);
        rgCommentSwitch.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Ignores a tap within 500 ms of the last accepted one, or while a sort is still
                // loading, and also clears both loading indicators. An ignored tap does not reset
                // lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < 500 || newsTextDetailQuickAdapter.isSortLoading()) {
                    newsTextDetailQuickAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The adapter's heat flag is set first because the view model's sort is then
                // copied from it before the refresh.
                newsTextDetailQuickAdapter.setHeat(position == 1);
                progressBarTitle.setVisibility(View.VISIBLE);
                newsTextDetailQuickAdapter.notifyDataSetChanged();

                newsTextDetailVM.setHeatSort(newsTextDetailQuickAdapter.isHeat());
                newsTextDetailVM.refresh();
            }
        });
        // A result with a news body shows the article. A result with no news shows the empty page,
        // and a failure shows the error page.
        newsTextDetailVM.articleData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean detail) {
                mArticleDetailBean = detail;
                if (null != detail&& null != detail.getNews()) {
                    llContent.setVisibility(View.VISIBLE);
                    showNewsDetailData(detail);
                } else {
                    llContent.setVisibility(View.GONE);
                    showNewsDetailEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                llContent.setVisibility(View.GONE);
                showNewsDetailError();
            }
        });

        // Any success loads the page and enables load-more. Integer.MIN_VALUE is handled as an
        // empty comment list. Other failures also show the empty state while the network is up,
        // and show the error state when offline.
        newsTextDetailVM.refreshData.observe(this, commentListResult -> {
            stopRefresh();
            newsTextDetailQuickAdapter.hideSortLoading();
            progressBarTitle.setVisibility(View.GONE);
            boolean hasMore = false;
            if (commentListResult.isSuccess()) {
                showCommentRefreshData(commentListResult);
                hasMore = true;
            } else if (commentListResult.getCode() == Integer.MIN_VALUE) {
                showCommentEmpty();
            } else {
                if (NetWorkUtils.isConnected(AppContext.getContext())) {
                    showCommentEmpty();
                } else {
                    showCommentError();
                }
            }
            enableLoadMore(hasMore);
            newsTextDetailQuickAdapter.setHasMore(hasMore);
        });
        // A success appends the page. Integer.MAX_VALUE turns load-more off for good, and any
        // other failure shows the comment error row.
        newsTextDetailVM.loadMoreData.observe(this, commentListResult -> {
            stopLoadMore();
            newsTextDetailQuickAdapter.hideSortLoading();
            progressBarTitle.setVisibility(View.GONE);
            boolean hasMore = false;
            if (commentListResult.isSuccess()) {
                showCommentLoadMoreData(commentListResult);
                hasMore = true;
            } else if (commentListResult.getCode() == Integer.MAX_VALUE) {
                enableLoadMore(false);
                hasMore = false;
            } else {
                showCommentError();
            }
            newsTextDetailQuickAdapter.setHasMore(hasMore);
        });
        newsTextDetailVM.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                initReport(data);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
        newsTextDetailVM.commentReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                initCommentReport(data);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
    }

    /**
     * Stores the comment report reasons. Null or empty leaves the dialog as it was, so the next
     * report attempt requests them again.
     */
    public void initCommentReport(List<ReportAuthorReason> data) {
        if (null == data) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        commentReportDialog.setData(data);
    }

    /**
     * Type 0 updates the article's like UI and type 1 a comment row. For comments, position is
     * checked first; if that row is not the comment with the given id, the whole list is searched
     * for it.
     */
    public void showLike(int type, int commitId, int position, boolean isLike) {
        if (type == 0) {
            ivArticleLike.setImageResource(isLike ? R.drawable.kxp : R.drawable.kxn);
            if (isLike) {
                NavigateToDetailUtil.showLikeAnim(this,ivArticleLike);
                // Starts from the article's loaded count. Without an article it counts as 0.
                int num = null != article ? article.getLikeCount() : 0;
                num++;
                articleLikeCount.setText(num > 0 ? CommondUtil.formatLikeCount(num, this) : "");
                articleLikeCount.setSelected(true);
                // Setting the tag to true makes processClick skip any further like requests for
                // this article.
                articleLike.setTag(true);
                LiveEventBus.get("KEY_NEWS_LIKE", String.class)
                        .post(newsTextDetailVM.getNewsId());
            } else {
                articleLike.setTag(false);
                articleLikeCount.setSelected(false);
            }
        } else if (type == 1) {
            List<MultiItemEntity> list = newsTextDetailQuickAdapter.getData();
            if (!(CommondUtil.isEmpty(list))) {
                // Positions at or past the end of the data skip the update entirely.
                if (position < list.size()) {
                    MultiItemEntity entity = newsTextDetailQuickAdapter.getItem(position);
                    if (null != entity && entity instanceof CommitBean) {
                        CommitBean commitBean = (CommitBean) entity;
                        if (commitBean.getId() == commitId) {
                            RecyclerView.ViewHolder viewHolder =
                                    recyclerView.findViewHolderForLayoutPosition(position + newsTextDetailQuickAdapter.getHeaderLayoutCount());
                            commitBean.setLike(isLike);
                            // Liking adds one. Unliking leaves the count unchanged and only clears
                            // the flag.
                            commitBean.setLikeCount(commitBean.getLikeCount() + (isLike ? 1 : 0));
                            if (null != viewHolder) {
                                newsTextDetailQuickAdapter.changedLike(commitBean, (BaseViewHolder) viewHolder);
                            } else {
                                // If the row is off screen, the item is marked changed so it
                                // redraws from the updated bean when it is bound.
                                newsTextDetailQuickAdapter.notifyItemChanged(position + newsTextDetailQuickAdapter.getHeaderLayoutCount());
                            }
                        }
                    } else {
                        // Fallback search: realPosition counts every row, so it equals the data
                        // index of the matching comment.
                        entity = null;

                        int realPosition = 0;
                        for (MultiItemEntity data : list) {
                            if (data instanceof CommitBean) {
                                entity = data;
                            }
                            boolean hasAdd = false;
                            if (data instanceof CommitBean) {
                                // entity holds the latest CommitBean seen, and its id is only
                                // compared while the current row is itself a comment.
                                if (((CommitBean) entity).getId() == commitId) {
                                    hasAdd = true;
                                }
                            }
                            if (hasAdd) {
                                CommitBean commitBean = (CommitBean) entity;
                                RecyclerView.ViewHolder viewHolder =
                                        recyclerView.findViewHolderForLayoutPosition(realPosition + newsTextDetailQuickAdapter.getHeaderLayoutCount());
                                commitBean.setLike(isLike);
                                commitBean.setLikeCount(commitBean.getLikeCount() + (isLike ? 1 : 0));
                                if (null != viewHolder) {
                                    newsTextDetailQuickAdapter.changedLike(commitBean, (BaseViewHolder) viewHolder);
                                } else {
                                    newsTextDetailQuickAdapter.notifyItemChanged(realPosition + newsTextDetailQuickAdapter.getHeaderLayoutCount());
                                }
                            }
                            realPosition++;
                        }
                    }
                }
            }
        }
        // Applies to both types: every unlike ends with a toast.
        if (!isLike) {
            ToastUtils.show(R.string.qa);
        }
    }

    /**
     * Picks one of three icons: the article is already in the floating-window list, the list holds
     * 5 or more entries, or neither.
     */
    private void initSuspensionView(ImageView view, ArticleDetailBean articleDetailBean) {
        if(articleDetailBean != null && SuspensionManager.getInstance().contains(String.valueOf(articleDetailBean.getNews().getId()))) {
            view.setImageResource(R.drawable.kwg);
        } else {
            if (SuspensionManager.getInstance().getSize() >= 5) {
                view.setImageResource(R.drawable.kwf);
            } else {
                view.setImageResource(R.drawable.kw3);
            }
        }
    }

    /**
     * Fills the page from a loaded article: the floating-window toggle, the web view, the counts,
     * sharing, the bottom bar, the tags, the related news and the author row. It then asks for the
     * first comment page. Everything except the toggle and the loading cleanup is skipped when the
     * detail has no news.
     */
    public void showNewsDetailData(ArticleDetailBean detail) {
        // 决策浮窗
        ImageView suspensionView = mCommonTitleBar.getRightCustomView().findViewById(R.id.ljs);
        initSuspensionView(suspensionView, detail);
        suspensionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when the floating-window permission check passes. A present article is
                // removed. A full list of 5 shows a notice whose close callback opens the floating
                // window. Otherwise the article is added as type 4 and the page finishes.
                if(SuspensionWindow.checkPermission(AppScoreDialogActivity.this)) {
                    if (detail == null)
                        return;
                    if(SuspensionManager.getInstance().contains(detail.getNews().getId())) {
                        SuspensionManager.getInstance().remove(String.valueOf(detail.getNews().getId()));
                        suspensionView.setImageResource(R.drawable.kw3);
                    } else if (SuspensionManager.getInstance().getSize() >= 5) {
                        CommonTipSingleDialog dialogConfirDialog = new CommonTipSingleDialog(AppScoreDialogActivity.this.getContext(), "浮窗已满，清理后继续新增");
                        dialogConfirDialog.setOnCloseListener(new CommonTipSingleDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                SuspensionWindow.getInstance().show();
                            }
                        });
                        dialogConfirDialog.show();
                    } else {
                        SuspensionData suspensionData = new SuspensionData(String.valueOf(
                                detail.getNews().getId()),
                                detail.getNews().getCoverPicture(),
                                detail.getNews().getTitle(),
                                4,
                                System.currentTimeMillis());
                        SuspensionManager.getInstance().add(suspensionData);
                        suspensionView.setImageResource(R.drawable.kw3);
                        finish();
                    }
                }
            }
        });
        List<MultiItemEntity>rootItems = new ArrayList<>();
        article = detail.getNews();
        HtmlParseData htmlParseData = detail.getHtmlParseData();
        //WebView
        if (null != article) {
            // The parsed HTML is stored on the article, and the article is marked as item type 2.
            article.setHtmlParseData(htmlParseData);
            article.setItemType(2);
            // The HTML is loaded into the web view only on the first display. Later refreshes keep
            // the page as it is.
            if (!webViewLoad) {
                htmlWebView.setDocHtml(article.getHtmlParseData());
                htmlWebView.getSettings().setTextZoom(100);
            }

            tvDetailTitle.setText(article.getHtmlParseData().getTitle());
            articleLikeCount.setText(article.getLikeCount() > 0 ? CommondUtil.formatLikeCount(article.getLikeCount(), this) : "");
            // Zero comments leaves the comment count text and title as they were before.
            if (article.getCommentCount() > 0) {
                String commentCount = CommondUtil.formatCommentCount(article.getCommentCount(), this);
                articleCommentCount.setText(commentCount);
                commentCount = getString(R.string.fs) + commentCount;
                tvCommentTitle.setText(commentCount);
            }
            articleLikeCount.setSelected(article.isLike());
            ivArticleLike.setImageResource(article.isLike() ? R.drawable.kxp : R.drawable.kxn);
            // An already liked article disables the like button, and the tag mirrors the like
            // state for processClick.
            articleLike.setClickable(!article.isLike());
            articleLike.setTag(article.isLike());

            //分享
            mShareSdkParamBean = new ShareSdkParamBean(article.getTitle(), article.getWebShareUrl(), article.getPreview(),
                    article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");
            newsDetailBottomLayout.bindData(article.getCommentStatus()
                    , newsTextDetailVM.getNewsId()
                    , ""
                    , article.isFavorites(),  "0");
            newsDetailBottomLayout.setShareSdkParamBean(mShareSdkParamBean);
            newsDetailBottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View view) {
                    if (null != article) {
                        UmengUtil.onEvent(getContext(), "资讯id: " + article.getId(), "", -1, "AJ_information_share", "资讯-分享");
                    }
                    showShareDialog();
                }
            });
            //标签
            List<IndexLableDetailBean> labels = null;
            // Labels take precedence over the comma-separated keywords. The tag row is hidden only
            // when both are empty.
            List<String> keywords = CommondUtil.toList(CommondUtil.split(article.getKeywords(), ","));
            labels = article.getLabels();
            if (null == labels || labels.size() == 0) {
                if (null == keywords || keywords.size() == 0) {
                    flowTagLayout.setVisibility(View.GONE);
                } else {
                    flowTagLayout.setVisibility(View.VISIBLE);
                    mTagAdapter.setData(keywords);
                }
            } else {
                flowTagLayout.setVisibility(View.VISIBLE);
                mTagAdapter.setData(labels);
            }
            // Related news get a RootBean heading of type 3 followed by the items. The adapter is
            // told how many there are.
            List<ArticleBean> currentNews = detail.getCurrentNews();
            if(!CommondUtil.isEmpty(currentNews)) {
                rootItems.add(new RootBean(3, 1));
                rootItems.addAll(currentNews);
                newsTextDetailQuickAdapter.setNewsSize(currentNews.size());
            }

            mMultiList.clear();
            mMultiList.addAll(rootItems);

            // Only the first display replaces the adapter's rows. Later loads keep the comment
            // rows in place and leave them to the comment refresh.
            if (!webViewLoad) {
                newsTextDetailQuickAdapter.replaceData(rootItems);
                webViewLoad = true;
            }
            // Every article load, including a pull-to-refresh, triggers a comment refresh that
            // rebuilds the comment part of the list.
            newsTextDetailVM.refresh();
            setCollectView(article.isFavorites());
            tvFollowStatus.setSelected(article.isAttention());
            setFollowView(article.getUserId(),
                    article.getNickName(),
                    article.getCreatedDate(),
                    article.getHeadImgUrl(),
                    article.isAttention());
        }
        try {
            stopRefresh();
            // The skeleton is hidden only when the refresh layout reports no refresh state.
            // Exceptions during cleanup are caught.
            if (getSmartRefreshLayout().getState() == RefreshState.None) {
                if(null != skeletonScreen) {
                    skeletonScreen.hide();
                }
            }
            hideDialogLoading();
            hidePageLoading();
            llTitleUserInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates a fresh state bean on each call. The click handler reads that bean, and
     * reqCollectOrCancel flips it only after the server answers 200.
     */
    private void setCollectView(boolean isCollected) {
        CollectBottomBean collectBottomBean = new CollectBottomBean();
        collectBottomBean.setCollect(isCollected);
        newsDetailBottomLayout.setCollectInfo(collectBottomBean);
        newsDetailBottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View view) {
                if (!NavigateToDetailUtil.checkLogin()) {
                    toLogin();
                    return;
                }
                if(collectBottomBean.isCollect()) {
                    reqCollectOrCancel(newsId, false, view, collectBottomBean);
                } else {
                    reqCollectOrCancel(newsId, true, view, collectBottomBean);
                }
            }
        });
    }

    /**
     * Swaps the footer for an empty RootBean(5, 0), turns off comment writing, hides the loading
     * views and the title-bar author, then shows the page error and the same message as a toast.
     */
    public void showNewsDetailError() {
        if (newsTextDetailQuickAdapter.getData() != null && newsTextDetailQuickAdapter.getData().size() > 0) {
            if(hasFooter) {
                newsTextDetailQuickAdapter.remove(newsTextDetailQuickAdapter.getData().size() - 1);
            }
        }
        newsTextDetailQuickAdapter.addData(new RootBean(5, 0));
        newsDetailBottomLayout.setWriteComment(false);
        hasFooter = true;
        newsTextDetailQuickAdapter.hideSortLoading();
        progressBarTitle.setVisibility(View.GONE);
        if(null != skeletonScreen) {
            skeletonScreen.hide();
        }
        tvFollowStatus.setVisibility(View.GONE);
        llTitleUserInfo.setVisibility(View.GONE);
        String errorStr = getString(R.string.s7);
        showPageError(errorStr);
        ToastUtils.show(getString(R.string.s7));
    }

    /**
     * 数据为空展示
     */
    public void showNewsDetailEmpty() {
        // Same footer and loading cleanup as the error case, but shows the empty page and no
        // toast.
        if (newsTextDetailQuickAdapter.getData() != null && newsTextDetailQuickAdapter.getData().size() > 0) {
            if(hasFooter) {
                newsTextDetailQuickAdapter.remove(newsTextDetailQuickAdapter.getData().size() - 1);
            }
        }
        newsTextDetailQuickAdapter.addData(new RootBean(5, 0));
        newsDetailBottomLayout.setWriteComment(false);
        hasFooter = true;

        newsTextDetailQuickAdapter.hideSortLoading();
        progressBarTitle.setVisibility(View.GONE);
        if(null != skeletonScreen) {
            skeletonScreen.hide();
        }
        showPageEmpty(AppUtils.getString(R.string.fx));
        tvFollowStatus.setVisibility(View.GONE);
        llTitleUserInfo.setVisibility(View.GONE);
    }

    /**
     * Builds followBean, which is shared with the title-bar follow button and changeTitle. It
     * fills the header follow row and the title-bar avatar and name. Tapping the avatar or name
     * opens the author's home page.
     */
    private void setFollowView(int userId, String userName, String time, String userHeadImg, boolean hasFollow) {
        followBean = new InfoDetailUserFollowBean();
        followBean.setTime(time);
        followBean.setUserName(userName);
        followBean.setUserHeadImg(userHeadImg);
        followBean.setHasFollow(hasFollow);
        followBean.setUserId(String.valueOf(userId));
        followBean.setStatus(reviewStatus);
        followView.setUserInfo(followBean);
        followView.setOnFollowClickListener(view -> {
            if (!NavigateToDetailUtil.checkLogin()) {
                toLogin();
                return;
            }

            // Unfollowing asks for confirmation first. Following is sent at once.
            if (followBean.isHasFollow()) {
                try {
                    String message = getResources().getString(R.string.dm);
                    String cancleString = ShareTextUitl.getCancelFollowText(userName);
                    final Dialog dialog = new ConfirmCancleDialog(AppScoreDialogActivity.this, cancleString, message, (dialog1, isSure) -> {
                        dialog1.dismiss();
                        if (isSure) {
                            reqFollowOrCancel(userId, false, view, followBean);
                        }
                    });
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                reqFollowOrCancel(userId, true, view, followBean);
            }
        });
        ImgLoadUtil.loadCircleImage(mContext, followBean.getUserHeadImg(), ivRound);
        tvName.setText(InfoStringUtil.formatName(followBean.getUserName()));
        ivRound.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NavigateToDetailUtil.toUserHome(mContext, followBean.getUserId());
            }
        });
        tvName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NavigateToDetailUtil.toUserHome(mContext, followBean.getUserId());
            }
        });
    }

    /**
     * Shows a loading dialog during the request. Only response code 200 changes the collect state.
     * Other codes show the server message, or a fallback string when it is empty. A failed request
     * shows a toast that differs between adding and removing.
     */
    private void reqCollectOrCancel(String newsId, boolean isAdd, View view, CollectBottomBean collectBottomBean) {
        showDialogLoading();
        newsTextDetailVM.collectAction(newsId, isAdd, new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response result) {
                hideDialogLoading();
                if(200 ==result.getCode()) {
                    collectBottomBean.setCollect(isAdd);
                    newsDetailBottomLayout.updateCollectState(view, collectBottomBean);
                    if (!isAdd) {
                        ToastUtils.show(getResources().getString(R.string.qk));
                    } else {
                        UmengUtil.onEvent(mContext, "资讯id: " + newsId, "", -1, "AJ_information_collection", "资讯-收藏");
                        ToastUtils.show(getResources().getString(R.string.qx));
                    }
                } else {
                    String msg = result.getMsg();
                    ToastUtils.show(TextUtils.isEmpty(msg) ? getResources().getString(R.string.q3) : msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                hideDialogLoading();
                if (!isAdd) {
                    ToastUtils.show(getResources().getString(R.string.qg));
                } else {
                    ToastUtils.show(getResources().getString(R.string.qq));
                }
            }
        });
    }

    /**
     * On success the follow state is set to the requested value without reading the result, and
     * the follow row is updated. On failure the toast depends on whether following or unfollowing
     * was requested.
     */
    private void reqFollowOrCancel(int userId, boolean isAdd, View view, InfoDetailUserFollowBean infoDetailUserFollowBean) {
        showDialogLoading();
        newsTextDetailVM.attentionAction(userId, isAdd, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                hideDialogLoading();
                infoDetailUserFollowBean.setHasFollow(isAdd);
                followView.updateFollowState(view, infoDetailUserFollowBean);
             }

            @Override
            public void onFailed(int errorCode, String msg) {
                hideDialogLoading();
                if (!isAdd) {
                    ToastUtils.show(getResources().getString(R.string.qv));
                } else {
                   ToastUtils.show(getResources().getString(R.string.qf));
                }
            }
        });
    }

    /**
     * Ids below 1 and a logged-out user (id 0) never count as self. Example: userId 0 gives false.
     */
    private boolean isSelf(long userId) {
        if (userId < 1) {
            return false;
        }
        long selfId = LoginManager.getUserId();
        if (selfId == 0) {
            return false;
        }
        return selfId == userId;
    }

    /**
     * Inflates the article header holding the web view, title, tag row and follow row, and
     * installs it as the adapter's only header view. This is why list positions are offset by one.
     */
    private void setHeader(RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.ul, recyclerView, false);
        //htmlWebView初始化
        htmlWebView = headerView.findViewById(R.id.lpr);
        htmlWebView.setOnElementClick(this);

        newsTextDetailQuickAdapter.setHeaderView(headerView);
        tvDetailTitle = headerView.findViewById(R.id.l1y);
        flowTagLayout = headerView.findViewById(R.id.lp2);
        //标签设置
        flowTagLayout.setTagCheckedMode(0);
        mTagAdapter = new TagAdapter(this);
        flowTagLayout.setAdapter(mTagAdapter);
        flowTagLayout.setVisibility(View.GONE);
        articleLike.setOnClickListener(this);
        followView = headerView.findViewById(R.id.lpj);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        newsTextDetailVM.loadMore();
    }

    /**
     * Pull-to-refresh reloads the article. Comments then refresh through the article observer.
     */
    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        newsTextDetailVM.loadInfo();
    }

    /**
     * Resumes the web view. It also redraws the floating-window icon, since that list can change
     * while the page is in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != htmlWebView) {
            htmlWebView.onResume();
        }
        // 决策浮窗
        if(mArticleDetailBean != null) {
            ImageView suspensionView = mCommonTitleBar.getRightCustomView().findViewById(R.id.ljs);
            initSuspensionView(suspensionView, mArticleDetailBean);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != htmlWebView) {
            htmlWebView.onPause();
        }
    }

    /**
     * 处理点击
     */
    @Override
    protected void processClick(View view) {
        try {
            int id = view.getId();
            if (isReview) {
                return;
            }
            if (id == R.id.l4s) {
                VibratorManager.INSTANCE.vibrate();

                if (null == LoginManager.getUserInfo()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }
                ivArticleLike.setImageResource(R.drawable.kxp);
                if (null != articleLike.getTag() && !(boolean) articleLike.getTag()) {
                    articleLike.setTag(true);
                    newsTextDetailVM.addArticleLike();
                    showLike(0, 0, 0, true);
                }
            } else if (id == R.id.lp0 || id == R.id.l14) {//分享
                if (null != mShareSdkParamBean) {
                    showShareDialog();
                }
            } else if (id == R.id.l18) {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lowers COUNT unless the close event already did, logs the page exit for a loaded article,
     * and releases the web view. Errors during release are caught.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!countLowered) {
            COUNT--;
        }
        if (null != article) {
            UmengUtil.onPageExit(mContext, article.getId(), -1, "information");
        }
        if (null != htmlWebView) {
            try {
                htmlWebView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type 2 opens an image preview at the tapped image, with sharing when share parameters exist.
     * Those parameters are only set once an article is loaded, so article is set on that path.
     * Type 1 opens the link in a web page.
     */
    @Override
    public void onElementClick(String url, int type, int position, List<String> imgList) {
        if (type == 2) {//图片
            if (CommondUtil.isEmpty(imgList)) {
                return;
            }
            if (null != mShareSdkParamBean) {
                String title = mShareSdkParamBean.getTitle();
                String content = mShareSdkParamBean.getContent();
                String iconUrl = mShareSdkParamBean.getIconUrl();
                String coverUrl = mShareSdkParamBean.getCoverUrl();
                String shareUrl = mShareSdkParamBean.getShareUrl();
                NavigateToDetailUtil.toImagePreviewWithShare(this, imgList, position, title, content, iconUrl, shareUrl, article.getId(), "1");
            } else {
                NavigateToDetailUtil.toImagePreview(this, imgList, position);
            }
        } else if (type == 1) {//外链跳转
            WebActivity.start(this, url, "", true, true, 0);
        }
    }

    /**
     * The adapter reports which child was tapped as an event code. 3 likes a comment, 8 expands
     * replies, 5 re-sorts, 6 opens the commenter's page, and 7 opens the comment's detail.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsTextDetailQuickAdapter quickAdapter = (NewsTextDetailQuickAdapter) adapter;
        int eventType = quickAdapter.getChildEventType(view);
        MultiItemEntity multiItemEntity = quickAdapter.getItem(position);
        if (null == multiItemEntity) {
            return;
        }
        switch (eventType) {
            case 3:
                if (null == LoginManager.getUserInfo()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }
                CommitBean commitBean = (CommitBean) multiItemEntity;
                if (!commitBean.isLike()) {
                    newsTextDetailVM.addCommitLike( commitBean.getId());
                    showLike(1,
                            commitBean.getId(), position, true);
                }
                break;
            case 8:
                // Looks up the view by layout position, so one is added for the header view.
                View switcher = newsTextDetailQuickAdapter.getViewByPosition(recyclerView,
                        position + 1, R.id.lpo);
                // 展开 回复
                if (null != switcher && multiItemEntity instanceof CommitBean && null != commentBlockProvider) {
                    String replyId = String.valueOf(((CommitBean)multiItemEntity).getId());
                    commentBlockProvider.showReplies(null, null, switcher, replyId);
                }
                break;
            case 5:
                // Same 500 ms and in-progress guard as the sort selector. Otherwise the selector
                // and the view model follow the adapter's heat flag, and the comments reload.
                if (System.currentTimeMillis() - lastClickTime < 500 || newsTextDetailQuickAdapter.isSortLoading()) {
                    newsTextDetailQuickAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                rgCommentSwitch.setSelectItemNoAction(newsTextDetailQuickAdapter.isHeat() ? 1 : 0);
                newsTextDetailVM.setHeatSort(newsTextDetailQuickAdapter.isHeat());
                newsTextDetailVM.refresh();
                newsTextDetailQuickAdapter.showSortLoading();
                break;
            case 6:
                RadioSearchActivity.startActivity(this
                        , CommondUtil.toInt(((CommitBean)multiItemEntity).getUserId())
                        ,  0);
                break;
            case 7:
                if (multiItemEntity instanceof CommitBean) {
                    // Remembered so the comment-count event can update this row when the detail
                    // page reports back.
                    parentCommit = (CommitBean) multiItemEntity;
                    this.parentCommitPosition = position;
                    NavigateToDetailUtil.toCommentDetail(this
                            , newsTextDetailVM.getNewsId()
                            , (Serializable) multiItemEntity);
                }
                break;
        }
    }


    /**
     * Swaps the footer, then edits the data list directly: it takes that new footer off again,
     * removes the loaded comments, adds an empty comment head if none exists, and adds one footer.
     * The list ends with a single footer, and one full notify redraws it.
     */
    private void showCommentEmpty() {
        if (newsTextDetailQuickAdapter.getData() != null && newsTextDetailQuickAdapter.getData().size() > 0) {
            if(hasFooter) {
                newsTextDetailQuickAdapter.getData().remove(newsTextDetailQuickAdapter.getData().size() - 1);
            }
        }
        newsTextDetailQuickAdapter.addData(new RootBean(5, 0));
        newsDetailBottomLayout.setWriteComment(false);
        hasFooter = true;
        enableLoadMore(false);
        List<MultiItemEntity> list = newsTextDetailQuickAdapter.getData();
        if (list.size() > 0) {
            if (hasFooter) {
                list.remove(list.size() - 1);
            }
        }
        if (!lastComment.isEmpty()) {
            list.removeAll(lastComment);
        }

        if (!hasAddCommentHead) {
            list.add(new CommentRootBean(6, 0, 0, false));
            hasAddCommentHead = true;
        }
        list.add(new RootBean(5, 0));
        newsTextDetailQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the footer with RootBean(5, 0), turns off comment writing, re-enables
     * pull-to-refresh and shows a fixed toast.
     */
    private void showCommentError() {
        if (newsTextDetailQuickAdapter.getData() != null && newsTextDetailQuickAdapter.getData().size() > 0) {
            if(hasFooter) {
                newsTextDetailQuickAdapter.remove(newsTextDetailQuickAdapter.getData().size() - 1);
            }
        }
        newsTextDetailQuickAdapter.addData(new RootBean(5, 0));
        newsDetailBottomLayout.setWriteComment(false);
        hasFooter = true;
        enableRefresh(true);
        ToastUtils.show("拉取评论失败");
    }

    /**
     * Rebuilds the comment part in place: it drops the footer and the previous comments, adds a
     * head if missing, records commentStartIndex, appends the page and adds a footer. Example: 4
     * related rows plus the head gives commentStartIndex 5, comments at 5 to 14 for a 10-item
     * page, and the footer at 15.
     */
    private void showCommentRefreshData(LiveDataResult<List<CommitBean>> commentListResult) {
        List<CommitBean> dynamicCommentBeans = commentListResult.getData();
        List<MultiItemEntity> list = newsTextDetailQuickAdapter.getData();
        if (list.size() > 0) {
            if (hasFooter) {
                list.remove(list.size() - 1);
            }
        }

        if (!lastComment.isEmpty()) {
            list.removeAll(lastComment);
        }
        // 添加头
        if (!hasAddCommentHead) {
            // The head shows the article's comment count, so an article must already be loaded
            // here.
            list.add(new CommentRootBean(6, 0, article.getCommentCount()));
            hasAddCommentHead = true;
        }
        commentStartIndex = list.size();
        list.addAll(dynamicCommentBeans);
        // footer
        list.add(new RootBean(5, dynamicCommentBeans.isEmpty() ? 0 : 1));
        newsDetailBottomLayout.setWriteComment(true);
        hasFooter = true;
        // Rows were removed and added above, so the whole list is refreshed.
        newsTextDetailQuickAdapter.notifyDataSetChanged();
        // The server list now contains any locally posted comments, so the local id list is
        // cleared and lastComment becomes this page.
        lastComment = dynamicCommentBeans;
        myCommitList.clear();
    }


    private void showCommentLoadMoreData(LiveDataResult<List<CommitBean>> commentListResult) {
        List<CommitBean> dynamicCommentBeans = commentListResult.getData();
        // Walks backwards so removing an item does not shift the entries still to be checked.
        // Example: page ids [7, 9, 12] with 9 posted locally gives [7, 12].
        for (int i = dynamicCommentBeans.size() - 1; i >= 0; i--) {
            if (myCommitList.contains(dynamicCommentBeans.get(i).getId())) {
                dynamicCommentBeans.remove(i);
            }
        }
        List<MultiItemEntity> list = newsTextDetailQuickAdapter.getData();
        if (null != list && list.size() > 0) {
            if(hasFooter) {
                newsTextDetailQuickAdapter.remove(list.size() - 1);
            }
        }

        lastComment.addAll(dynamicCommentBeans);
        newsTextDetailQuickAdapter.addData(dynamicCommentBeans);
        newsTextDetailQuickAdapter.addData(new RootBean(5, 1));
        newsDetailBottomLayout.setWriteComment(true);
        hasFooter = true;
    }
    /**
     * Asks before deleting. On success it removes the row found by indexOf, notifies with the
     * header offset and broadcasts a type 2 delete event with the id. If the row is not found, the
     * removal throws and is caught, so nothing changes.
     */
    private void showDeleteCommentDialog(CommitBean topicDetail) {
        if (null == topicDetail) {
            return;
        }
        DeleteImgDialog dialogConfirDialog = new DeleteImgDialog(this,
                getString(R.string.so));
        dialogConfirDialog.setListener(new DeleteImgDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                try {
                    dialogConfirDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void sure() {
                try {
                    dialogConfirDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                newsTextDetailVM.deleteTopic(""+topicDetail.getId(), new LifecycleCallback<String>(AppScoreDialogActivity.this) {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        showToastMsgShort(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {

                            List<MultiItemEntity> list = newsTextDetailQuickAdapter.getData();

                            int index = list.indexOf(topicDetail);
                            list.remove(index);

                            newsTextDetailQuickAdapter.notifyItemRemoved(index + newsTextDetailQuickAdapter.getHeaderLayoutCount());
                            showToastMsgShort(result);
                            // 通知话题详情删除
                            LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                    .post(new DeleteTopicDetial(2, "" + topicDetail.getId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        dialogConfirDialog.show();
    }

    /**
     * Positions past the item count are ignored. A comment opens its detail and is remembered for
     * the count event. A related article opens its own detail, with the flag set when its media
     * type is 1.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int stationPosition) {
        if(adapter.getItemCount() <= stationPosition) {
            return;
        }
        NewsTextDetailQuickAdapter quickAdapter = (NewsTextDetailQuickAdapter) adapter;
        MultiItemEntity entity = quickAdapter.getItem(stationPosition);
        if(entity instanceof CommitBean) {
            parentCommit = (CommitBean) entity;
            this.parentCommitPosition = stationPosition;
            NavigateToDetailUtil.toCommentDetail(this
                    , newsTextDetailVM.getNewsId()
                    , (Serializable) entity);

        } else if(entity instanceof ArticleBean) {
            NavigateToDetailUtil.toNewsDetail(this, ((ArticleBean) adapter.getItem(stationPosition)).getId(), ((ArticleBean) adapter.getItem(stationPosition)).getMediaType() == 1);
        }
    }

    /**
     * A logged-out user is sent to login. Only rows of item type 1 open the comment dialog. Those
     * rows are cast to CommitBean and remembered as the current parent comment.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        NewsTextDetailQuickAdapter quickAdapter = (NewsTextDetailQuickAdapter) adapter;
        MultiItemEntity multiItemEntity = quickAdapter.getItem(position);
        if (!LoginManager.isLogin()) {
            NavigateToDetailUtil.toLogin(this);
            return false;
        }
        if (null == multiItemEntity || multiItemEntity.getItemType() != 1) {
            return false;
        }
        parentCommit = (CommitBean) multiItemEntity;
        parentCommitPosition = position;
        showCommentDialog(position,multiItemEntity);
        return true;
    }

    /**
     * Builds reply and copy entries for every comment, plus a report entry only when the comment
     * belongs to someone else. Each entry carries the comment and its text for the dialog's click
     * handler.
     */
    private void showCommentDialog(int position, MultiItemEntity multiItemEntity) {
        try {
            if (null == multiItemEntity || multiItemEntity.getItemType() == 0) {
                return;
            }
            selectedEntity = multiItemEntity;
            parentCommitPosition = position;
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            List<ReportAuthorReason> reportAuthorReasonList = new ArrayList<>();
            ReportAuthorReason replyReason = new ReportAuthorReason();
            ReportAuthorReason copyReason = new ReportAuthorReason();
            ReportAuthorReason deleteReason = new ReportAuthorReason();

            replyReason.setEntity(((CommitBean)multiItemEntity));
            replyReason.setContent(((CommitBean)multiItemEntity).getContent());

            copyReason.setEntity(((CommitBean)multiItemEntity));
            copyReason.setContent(((CommitBean)multiItemEntity).getContent());

            deleteReason.setEntity(((CommitBean)multiItemEntity));
            deleteReason.setContent(((CommitBean)multiItemEntity).getContent());

            replyReason.setReason(getString(R.string.c0));
            copyReason.setReason(getString(R.string.yq));
            reportAuthorReasonList.add(replyReason);
            reportAuthorReasonList.add(copyReason);
            // For the user's own comment, the third entry gets its text but is not added, so the
            // list holds only reply and copy.
            if(isSelf(Long.parseLong(((CommitBean)multiItemEntity).getUserId()))) {
                deleteReason.setReason(getString(R.string.fk));
            } else {
                deleteReason.setReason(getString(R.string.c3));
                reportAuthorReasonList.add(deleteReason);
            }
            commentDialog.setData(reportAuthorReasonList);
            commentDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 跳转登录
     */
    private void toLogin() {
        // Opens login with request code 3000. onActivityResult only passes the result on.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(this, 3000);
    }

    /**
     * Sets up a reply to the given comment and records replyId for the publish handler. The input
     * opens 50 ms later, after the comment dialog has been dismissed.
     */
    private void gotoPublish(int replyId) {
        publishCommentHelper.setPublishType(1001);
        publishCommentHelper.setTopicId(newsTextDetailVM.getNewsId());
        publishCommentHelper.setReplyId(String.valueOf(replyId));
        this.replyId = replyId;
        publishCommentHelper.setReplyUserId("0");
        inputView.postDelayed(() -> {
            inputView.setVisibility(View.VISIBLE);
            inputView.showInput();
        }, 50);
    }

    /**
     * Logged-out users and the author get the plain share sheet. Other logged-in users get a sheet
     * with a report option, which needs a news id. Choosing item 7 opens the article report
     * dialog, or requests the reasons again if none are loaded yet.
     */
    private void showShareDialog() {
        if(NavigateToDetailUtil.checkLogin()) {
            if (isSelf()) {
                ShareSdkUtils.share(this, mShareSdkParamBean);
            } else {
                if (TextUtils.isEmpty(newsId)) {
                    showToastMsgShort(getString(R.string.zc));
                    return;
                }
                ShareSdkUtils.shareWithReport(this, mShareSdkParamBean, false, false, new TopicDetailShareDialog.OnOtherItemClickLister() {
                    @Override
                    public void onClick(int type) {
                        if (type == 7) {
                            List<ReportAuthorReason> data = dialog.getData();
                            if (data == null || data.size() <= 0) {
                                showToastMsgShort(getString(R.string.zc));
                                newsTextDetailVM.getReasonForReport();
                            } else {
                                dialog.show();
                            }
                        }
                    }
                }, false);
            }
        } else {
            ShareSdkUtils.share(this, mShareSdkParamBean);
        }
    }
}
