/*
 * Shows one community post and its paged comment list, backed by TopicDetailVM. The post is
 * fetched first. Its observer rebuilds the rows as the post at index 0, a CommentRootBean header
 * at index 1 and comments from index 2, then asks for the first comment page, which the comment
 * observer appends. Sorting, liking, following, sharing, reporting, deleting, pinning to the
 * floating window and publishing comments through PublishCommentHelper all edit those rows and the
 * post fields held here. The isChangeSort flag ties a sort switch to the next comment result,
 * which clears the old comments before appending.
 */
package cn.dalrelia.com.lqd1.ui.community.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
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
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.input.SimpleInputView;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.circle.ui.activity.BlockListActivity;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.data.bean.VoteItem;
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
import cn.dalrelia.com.common.sharesdk.system.SystemShareManager;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.common.widget.FollowLayout;
import cn.dalrelia.com.common.widget.FollowLayout1;
import cn.dalrelia.com.common.widget.Selector;
import cn.dalrelia.com.common.widget.bubbleview.BubblePopupWindow;
import cn.dalrelia.com.common.widget.bubbleview.BubbleTextView;
import cn.dalrelia.com.common.widget.bubbleview.RelativePos;
import cn.dalrelia.com.common.widget.dialog.ConfirmCancleDialog;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.CommentRootBean;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.helper.PersonalInfoHelper;
import cn.dalrelia.com.lqd1.ui.community.adapter.TopicDetailAdapter;
import cn.dalrelia.com.lqd1.ui.community.bean.DeleteTopicDetial;
import cn.dalrelia.com.lqd1.ui.community.bean.TopicCommentGroup;
import cn.dalrelia.com.lqd1.ui.community.data.CommunityBlockBean;
import cn.dalrelia.com.lqd1.ui.community.presenter.TopicDetailVM;
import cn.dalrelia.com.lqd1.ui.community.presenter.VotePresenter;
import cn.dalrelia.com.lqd1.ui.detail.PreLiveSettingsActivity;
import cn.dalrelia.com.lqd1.ui.event.InforCommentCountEvent;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd1.ui.home.view.PublishCommentHelper;
import cn.dalrelia.com.lqd1.ui.home.widget.DeleteImgDialog;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;
import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;
import cn.dalrelia.com.lqd1.utils.ShareTextUitl;
import cn.dalrelia.com.lqd1.widget.CompatibleScrollView;
import cn.dalrelia.com.lqd1.widget.OnVoteItemClickListener;
import cn.dalrelia.com.lqd1.widget.TipOffDialog;
import cn.dalrelia.com.lqd1.widget.TopicCommentDialog;
import cn.dalrelia.com.lqd1.widget.TopicDetailBottomLayout;
import cn.dalrelia.com.lqd1.widget.VoteLayout;
import cn.dalrelia.com.lqd1.widget.listener.OnElementClickListener2;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com7.loglib.Logan;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registered with ARouter under this path, so the page can be opened by route as well as through
 * the start helpers below. The helpers pass the topicId, isToFirst, isAnchor and commentType
 * extras that initVM and initView read back.
 */
@Route(path = "/INFORMATION/PlayDetailActivity")
public class PlayDetailActivity extends RVBaseActivity {


    /**
     * Holds the topic id, sort order, paging state and the LiveData streams this page observes
     * (topicData, commentData, reportReasonData). It is obtained in initVM and filled from the
     * intent extras there.
     */
    private TopicDetailVM topicDetailVM;
    private TopicDetailAdapter adapter;
    private TextView tvName;
    private ImageView ivRound;
    private ImageView ivTitle;
    private LinearLayout llTitleCommentRight;
    private View titleDivider;
    private LinearLayout llTitleUserInfo;

    /**
     * Rows handed to the adapter through setNewData after the post loads. Each comment page is
     * appended here, and notifyItemRangeInserted reports the new range starting at the old size.
     */
    List<MultiItemEntity> list = new ArrayList<MultiItemEntity>();
    private SimpleInputView inputView;
    private TopicDetailBottomLayout newsDetailBottomLayout;
    private PublishCommentHelper publishCommentHelper;
    /**
     * Read from the commentType extra in initView, defaulting to 0, and given to both
     * PublishCommentHelper and the bottom bar.
     */
    private int commentType = 0;

    private FollowLayout selFollow;
    private CommonTitleBar commonTitleBar;
    private ImageView ivPraiseIcon;
    private TextView tvPraiseCount;
    /**
     * Post like count shown in the bottom bar. It is seeded by setInitTitle and raised by one on
     * each matching KEY_TOPIC_LIKE event, so the text follows likes made on other pages.
     */
    private int topicLikeCount = 0;
    /**
     * Post reply count taken from getSonNum in setInitTitle. Every CommentRootBean header row is
     * built from it, so it has to be set before a header is created.
     */
    private int topicCommentCount = 0;
    private CompatibleScrollView mNestedScrollView;
    private Selector rgCommentSwitch;
    private ProgressBar progressBarTitle;
    /**
     * Set by both sort controls and cleared by the comment observer. While it is true, further
     * sort taps are ignored and the next comment result drops every row after the post before
     * appending.
     */
    private boolean isChangeSort;//是否切换排序
    /**
     * 举报原因选择 Dialog
     */
    private TipOffDialog dialog;
    /**
     * Long-press menu for a comment row. Its three items are rebuilt on every long press in the
     * order its click handler expects.
     */
    private TopicCommentDialog commentDialog;
    private PlaceholderView placeholderView2;
    private VotePresenter<CommunityPost> votePresenter;
    /**
     * Last loaded post, null until the first successful load. onResume uses it to refresh the
     * floating-window icon.
     */
    private CommunityPost mCommunityPost;
    /**
     * Author id of the post, parsed from getUserId. The share button only opens the share sheet
     * when this is above 1.
     */
    private int mainTOpicUserId;
    /**
     * Built in setShareData from the loaded post. While it is null the share button only shows a
     * toast.
     */
    private ShareSdkParamBean mShareSdkParamBean;

    /**
     * Created at the end of initView. It runs the community-admin removal dialog for the current
     * post.
     */
    private CommunityBlockProvider blockProvider;

    /**
     * Last touch position inside the RecyclerView, recorded by the item touch listener before any
     * child handles the touch. showBubble uses both values, negated, as popup offsets.
     */
    private int x;
    private int y;

    /**
     * 判断是否从主播中心页面跳转过来的标记
     */
    private boolean isFormAnchor;

    ////////////// 气泡
    private BubbleTextView bubbleView;
    private BubblePopupWindow mBubblePopupWindow;

    /**
     * The loaded post as stored by setShareData. It starts as an empty CommunityPost so the like,
     * share and admin-delete handlers have an object to read before loading finishes.
     */
    private CommunityPost parentTopic = new CommunityPost();


    /**
     * 父级评论详情
     * 暂存一下
     */
    private CommunityPost parentCommit = null;

    /**
     * Created in initData. The child-click handler checks it for null before showing replies.
     */
    private NewsCommentBlockProvider commentBlockProvider;


    /**
     * 所点击的评论文章的位置
     */
    private int parentCommitPosition = 0;

    /**
     * 所点击的回复评论的ID，用于更新数据
     */
    private int replyId;

    /**
     * 所点击的回复评论的位置,,用于更新数据
     */
    private int replyPostioin;

    /**
     * Opens the post with isToFirst false, so the list does not jump to the comment header when
     * the first page arrives.
     */
    public static void start(Context context, String id) {
        start(context, id, false);
    }

    public static void start(Context context, String id, boolean isToFirst) {
        // isToFirst makes the comment observer scroll the comment header to the top once the first
        // successful page arrives. The flag is cleared after that single scroll.
        Intent intent = new Intent(context, PlayDetailActivity.class);
        intent.putExtra("topicId", id);
        intent.putExtra("isToFirst", isToFirst);
        context.startActivity(intent);
    }
    /**
     * 从主播中心跳过来的
     *
     * @param context
     * @param id
     */
    public static void startFromAnchor(Context context, String id) {
        // The isAnchor extra becomes isFormAnchor in initVM. That flag hides the collect button,
        // switches the report type to 2, the profile mode to 4 and the comment provider mode to 2,
        // and is passed to the adapter, the share sheet and the reply page.
        Intent intent = new Intent(context, PlayDetailActivity.class);
        intent.putExtra("topicId", id);
        intent.putExtra("isToFirst", false);
        intent.putExtra("isAnchor", true);
        context.startActivity(intent);
    }

    public static void start(Context context, String id, int commentType) {
        // No isToFirst extra is written here, so initVM reads false. commentType is picked up in
        // initView.
        Intent intent = new Intent(context, PlayDetailActivity.class);
        intent.putExtra("topicId", id);
        intent.putExtra("commentType", commentType);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Wires every listener and LiveData observer. It dereferences topicDetailVM, the adapter
        // and the views found in initView, so all of them must already exist when this runs.
        super.bindEvent();

        // The initial segment follows the VM sort order: index 1 for desc, index 0 otherwise. The
        // click handler below and onSortByClick use the same mapping.
        if ("desc".equals(topicDetailVM.getOrderBy())) {//如果是倒序，默认第一个被选中
            rgCommentSwitch.setSelectItemNoAction(1);
        } else {
            rgCommentSwitch.setSelectItemNoAction(0);
        }
        rgCommentSwitch.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Taps are ignored while an earlier sort switch is still waiting for its comment
                // page. Otherwise the adapter and VM get the new order and paging is reset. A
                // reload starts only if the reset VM reports more pages. The old comments stay on
                // screen until the commentData observer clears them.
                if (isChangeSort) {
                    return;
                }
                adapter.setOrderByDesc(position == 1 ? true : false);
                topicDetailVM.setOrderBy(position == 1 ? "desc" : "asc");
                isChangeSort = true;
                adapter.notifyDataSetChanged();//全部刷新！
                topicDetailVM.resetPageStatus();
                if (topicDetailVM.hasMore()) {
                    progressBarTitle.setVisibility(View.VISIBLE);
                    onLoadMoreData();
                }
            }
        });

        // Report-reason picker for the post itself. Its items come from initReport once
        // reportReasonData delivers a non-empty list.
        dialog = new TipOffDialog(mContext);
        dialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason reportReasonBean, int pos) {
                dialog.dismiss();
                // Reporting needs a logged-in user. The report type is 2 for the anchor entry and
                // 1 otherwise, and the VM topic id string is turned into an Integer for the
                // request.
                if (LoginManager.getUserInfo() == null) {
                    NavigateToDetailUtil.toLogin(PlayDetailActivity.this);
                    return;
                }
                topicDetailVM.reportTopic(reportReasonBean, Integer.valueOf(topicDetailVM.getTopicId()), isFormAnchor? 2 : 1);
            }
        });

        commentDialog = new TopicCommentDialog(mContext);
        commentDialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason reportReasonBean, int pos) {
                try {
                    commentDialog.dismiss();
                    // Position 0 replies with request code 1001. The publish result is then either
                    // placed as a top-level comment or routed to the reply page of parentCommit.
                    if (pos == 0) {
                        gotoPublish(reportReasonBean.getTopic(), 1001);
                    } else if (pos == 1) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", reportReasonBean.getTopic().getContent()));
                        showToastMsgShort(getString(R.string.fa));
                    } else if (pos == 2) {
                        if (isSelf(StringParser.parseLong(reportReasonBean.getTopic().getUserId()))) {
                            showDeleteCommentDialog(reportReasonBean.getTopic());
                        } else {
                            List<ReportAuthorReason> reportAuthorReasons = dialog.getData();
                            if (reportAuthorReasons != null && reportAuthorReasons.size() > 0) {
                                dialog.show();
                            } else {
                                showToastMsgShort(getString(R.string.zc));
                                topicDetailVM.getReasonForReport();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        commonTitleBar.getLeftCustomView().findViewById(R.id.lr7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        commonTitleBar.getRightCustomView().findViewById(R.id.lja).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the post is reviewed. The sheet opens only after
                // setShareData has built mShareSdkParamBean and the author id is above 1. The
                // isSelf and isCommunityAdmin results, and the anchor flag, are passed to the
                // sheet along with the callback below.
                if (parentTopic.isReviewed()) {
                    // 用户没有登录，并且系统分享没有开启，跳转至登录界面
                    if (LoginManager.isLogin() || SystemShareManager.getInstance().isAvailable()) {
                        if (mShareSdkParamBean != null && mainTOpicUserId > 1) {
                            ShareSdkUtils.shareWithReport(PlayDetailActivity.this, mShareSdkParamBean, isSelf(mainTOpicUserId), isCommunityAdmin(), new TopicDetailShareDialog.OnOtherItemClickLister() {
                                @Override
                                public void onClick(int pos) {
                                    if (pos == 8) {//删除
                                        showDeleteDialog();
                                    } else if (pos == 7) {//投诉
                                        // Same lazy reason loading as in the comment menu: open
                                        // the picker when reasons exist, otherwise toast and
                                        // request them.
                                        List<ReportAuthorReason> reportAuthorReasons = dialog.getData();
                                        if (reportAuthorReasons != null && reportAuthorReasons.size() > 0) {
                                            dialog.show();
                                        } else {
                                            showToastMsgShort(getString(R.string.zc));
                                            topicDetailVM.getReasonForReport();
                                        }
                                    } else if (pos == 10) {
                                        showAdminDeleteDialog();
                                    }
                                }
                            }, isFormAnchor);
                        } else {
                            showToastMsgShort(getString(R.string.zc));
                        }
                    } else {
                        NavigateToDetailUtil.toLogin(PlayDetailActivity.this);
                    }
                }
            }
        });
        newsDetailBottomLayout.setOnCollectListener(new TopicDetailBottomLayout.OnCollectListener() {
            @Override
            public void a(boolean isCollection) {
                // The bottom bar's collect result is mirrored into the adapter rows through
                // updateFollow.
                adapter.updateFollow(isCollection);
            }
        });
        newsDetailBottomLayout.setOnInputListener((topicId, parentId) -> {
            // Writing from the bottom bar targets the ids the bar supplies, under request code
            // 1001, so the result is handled like a top-level comment.
            publishCommentHelper.setTopicId(topicId);
            publishCommentHelper.setReplyId(parentId);
            publishCommentHelper.setRequestCode(1001);
            inputView.setVisibility(View.VISIBLE);
            inputView.showInput();
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry turns load-more back on, because every failure branch of the post observer
                // turns it off, and then fetches the post again.
                enableLoadMore(true);
                topicDetailVM.getTopic();
            }
        });

        topicDetailVM.topicData.observe(this, new Observer<LiveDataResult<TopicCommentGroup>>() {
            @Override
            public void onChanged(LiveDataResult<TopicCommentGroup> topicResult) {
                // The refresh indicator is stopped with the success flag before either branch
                // runs.
                stopRefresh(topicResult.isSuccess());
                if (topicResult.isSuccess()) {
                    TopicCommentGroup topicCommentGroup = topicResult.getData();
                    // On success the rows are rebuilt from scratch: the post at 0 and a header
                    // carrying topicCommentCount at 1. setInitTitle runs first because it sets
                    // topicCommentCount. If it throws, the header is built from the previous
                    // count.
                    CommunityPost parent = topicCommentGroup.getParent();
                    mCommunityPost = parent;
                    if (parent != null) {
                        try {
                            setInitTitle(parent);
                        } catch (Exception e) {
                        }
                    }
                    list.clear();
                    list.add(parent);
                    CommentRootBean rootBean = new CommentRootBean(4, 0, topicCommentCount);
                    list.add(rootBean);
                    adapter.setNewData(list);
                    // This author id feeds the share button's above-1 check and the isSelf
                    // argument of the share sheet.
                    mainTOpicUserId = StringParser.parseInt(parent.getUserId());
                    adapter.notifyDataSetChanged();

                    setShouCangData(parent);
                    setShareData(parent);
                    // The first comment page is requested with the loaded group, whereas
                    // onLoadMoreData passes null. When the VM reports no more pages, the loading
                    // page is hidden here directly.
                    if (topicDetailVM.hasMore()) {
                        topicDetailVM.getTopicComment(topicCommentGroup);
                    } else {
                        hidePageLoading();
                    }
                } else {
                    hidePageLoading();
                    // Failure codes: Integer.MIN_VALUE shows an error page with a fixed string,
                    // 99500 shows the empty page, and anything else shows the server message. Each
                    // branch disables load-more.
                    if (topicResult.getCode() == Integer.MIN_VALUE) {
                        showPageError(getString(R.string.zc));
                        enableLoadMore(false);
                    } else if (topicResult.getCode() == 99500) {
                        showPageEmpty(getString(R.string.fx));
                        enableLoadMore(false);
                    } else {
                        showPageError(topicResult.getErrorMsg());
                        enableLoadMore(false);
                    }
                }
            }
        });

        topicDetailVM.commentData.observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityPost>> topicResult) {
                // Every comment result, success or not, hides the loading page and ends the
                // load-more indicator first.
                hidePageLoading();
                smartRefreshLayout.finishLoadMore();
                // 再次点击评论排序，清除原来的数据
                if (isChangeSort) {
                    // A sort switch is completed here. The first row (the post) is kept,
                    // everything after it is replaced by a fresh header, and both the title and
                    // header progress bars are hidden before the new page is appended.
                    isChangeSort = false;
                    if (adapter.getData() != null) {
                        MultiItemEntity data = (MultiItemEntity) adapter.getData().get(0);
                        adapter.getData().clear();
                        adapter.getData().add(data);
                        adapter.getData().add(new CommentRootBean(4, 0, topicCommentCount));
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        progressBarTitle.setVisibility(View.GONE);
                        ((ProgressBar) adapter.getViewByPosition(1, R.id.zu)).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (topicResult.isSuccess()) {
                    List<CommunityPost> commentData = topicResult.getData();
                    // Example: with the post, the header and 20 comments the size is 22. A page of
                    // 10 is then added at 22 and reported with notifyItemRangeInserted(22, 10).
                    if (!commentData.isEmpty()) {
                        int size = list.size();
                        list.addAll(topicResult.getData());
                        adapter.notifyItemRangeInserted(size, commentData.size());
                    }
                    if (!topicDetailVM.hasMore()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The scroll to the comment header (position 1) happens only after a
                    // successful page, then the flag is cleared so later pages do not jump. A null
                    // layout manager returns early and skips the hasComment update below.
                    if (topicDetailVM.isToFirst()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        layoutManager.scrollToPositionWithOffset(1, 0);
                        topicDetailVM.setIsToFirst(false);
                    }
                } else {
                    showToastMsgShort(topicResult.getErrorMsg());
                }
                // More than two rows means at least one comment beyond the post and the header.
                // Example: exactly 2 rows shows the empty placeholder and disables load-more.
                if (adapter.getData() != null && adapter.getData().size() > 2) {
                    hasComment(true);
                } else {
                    hasComment(false);
                }
            }
        });

        LiveEventBus
                .get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class)
                .observe(this, new Observer<InforCommentCountEvent>() {
                    @Override
                    public void onChanged(InforCommentCountEvent eventData) {
                    }
                });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Row 0 is the post, so tapping it does nothing. Other rows are cast to
                // CommunityPost and open the reply page. Any exception is printed.
                if (position == 0) {
                    return;
                }
                try {
                    CommunityPost topic = (CommunityPost) adapter.getData().get(position);
                    onReplyClick(topic, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // When logged out, a long press is always consumed and sends the user to login.
                // Rows of item type 0 fall through and return false. Any other row becomes
                // parentCommit together with its position, and the three menu items are rebuilt in
                // the reply, copy, delete-or-report order.
                if (LoginManager.isLogin() == false) {
                    NavigateToDetailUtil.toLogin(PlayDetailActivity.this);
                    return true;
                }
                try {
                    MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
                    if (multiItemEntity != null && multiItemEntity.getItemType() != 0) {
                        parentCommit = (CommunityPost) multiItemEntity;
                        parentCommitPosition = position;
                        try {
                            if (commentDialog.isShowing()) {
                                commentDialog.dismiss();
                            }
                            List<ReportAuthorReason> dataList = new ArrayList<>();
                            ReportAuthorReason item1 = new ReportAuthorReason();
                            ReportAuthorReason item2 = new ReportAuthorReason();
                            ReportAuthorReason item3 = new ReportAuthorReason();
                            item1.setTopic((CommunityPost) multiItemEntity);
                            item2.setTopic((CommunityPost) multiItemEntity);
                            item3.setTopic((CommunityPost) multiItemEntity);
                            item1.setReason(getString(R.string.c0));
                            item2.setReason(getString(R.string.yq));
                            // The third label depends on authorship. The menu handler repeats the
                            // same isSelf check to choose between delete and report.
                            if (isSelf(StringParser.parseLong(((CommunityPost) multiItemEntity).getUserId()))) {
                                item3.setReason(getString(R.string.fk));
                            } else {
                                item3.setReason(getString(R.string.c3));
                            }
                            dataList.add(item1);
                            dataList.add(item2);
                            dataList.add(item3);
                            commentDialog.setData(dataList);
                            commentDialog.show();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rows that are not posts fall back to an empty CommunityPost, so the branches
                // below can still call its getters.
                MultiItemEntity data = (MultiItemEntity) adapter.getData().get(position);
                CommunityPost topic = new CommunityPost();
                if (data instanceof CommunityPost) {
                    topic = (CommunityPost) data;
                }
                // Routes by the tapped child id: the author area, follow, like, avatar, circle
                // link, sort toggle, reply, video and reply-preview block each have their own
                // branch.
                if (view.getId() == R.id.l5v || view.getId() == R.id.kju) {
                    gotoZone(topic.getUserId());
                } else if (view.getId() == R.id.te) {
                    // Following needs a login. onAttentionClick asks for confirmation only when
                    // unfollowing.
                    if (LoginManager.isLogin()) {
                        onAttentionClick(topic, view);
                    } else {
                        NavigateToDetailUtil.toLogin(PlayDetailActivity.this);
                    }
                } else if (view.getId() == R.id.l1q) {
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(PlayDetailActivity.this.getContext());
                    } else {
                        // A like needs a user and is applied only to reviewed posts.
                        // onLikeViewClick then handles the unliked-to-liked change.
                        if (topic.isReviewed()) {
                            onLikeViewClick(topic, view);
                        }
                    }
                } else if (view.getId() == R.id.l1s) {
                    onHeadPhotoClick(topic, view);
                } else if (view.getId() == R.id.t9) {
                    BlockListActivity.launch(PlayDetailActivity.this, topic.getCircleId());
                } else if (view.getId() == R.id.lpy) {
                    onSortByClick();
                } else if (view.getId() == R.id.l1f) {
                    // A comment that already has replies opens the reply page. One with none is
                    // remembered by id and position, then answered with code 1002, so its reply
                    // count can be set to 1 when the result arrives.
                    if (topic.getSonNum() > 0) {
                        onReplyClick(topic, view);
                    } else {
                        replyId = StringParser.parseInt(topic.getId());
                        replyPostioin = position;
                        gotoPublish(topic, 1002);
                    }
                } else if (view.getId() == R.id.l15) {
                    onVideoClick(topic, view);
                } else if (view.getId() == R.id.lpo) {
                    // The reply block is shown next to this row's child view, keyed by the
                    // comment's id as a string.
                    View viewByPosition = adapter.getViewByPosition(recyclerView, position, R.id.lpo);
                    if (viewByPosition != null && commentBlockProvider != null) {
                        String userId = String.valueOf(topic.getId());
                        commentBlockProvider.showReplies(null, null, viewByPosition, userId);
                    }
                }
            }
        });
        adapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void a(VoteLayout voteLayout, CommunityPost data, VoteItem item) {
                // Vote taps go to votePresenter, which also receives request code 10086 in
                // onActivityResult.
                votePresenter.onVoteItemClick(voteLayout, data, item);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Coordinates are recorded on every touch, but interception is declined, so the
                // list and its children still get the event.
                x = (int) e.getX();
                y = (int) e.getY();
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        adapter.setmOnElementClickListener(new OnElementClickListener2<CommunityPost>() {
            @Override
            public void a(CommunityPost data, String tag, int position, int subPosition, List<String> imgList) {
                try {
                    // Opens the image viewer at the tapped image index, with share fields built
                    // the same way as in setShareData. Errors are printed.
                    NavigateToDetailUtil.toSystemImageViewer(PlayDetailActivity.this, imgList, subPosition, ShareTextUitl.b(data.getContent()), data.getWebShareUrl(), data.getContent(), data.getWebShareUrl(), data.getId(), "2");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost topic) {
            }
        });

        // 评论点赞后，更新直播详情评论数、点赞数
        LiveEventBus
                .get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class)
                .observe(this, new Observer<InforCommentCountEvent>() {
                    @Override
                    public void onChanged(InforCommentCountEvent eventData) {
                        // Finds the comment with the event's id, rewrites its reply-count label
                        // and sonNum, and stops at the first match. A positive count is shown
                        // between two resource strings. Zero or less shows the trailing string
                        // alone.
                        if (eventData == null) {
                            return;
                        }
                        try {
                            List list = adapter.getData();
                            for (int i = 0; i < list.size(); i++) {
                                if (!(list.get(i) instanceof CommunityPost)) {
                                    continue;
                                }
                                CommunityPost communityPost = (CommunityPost) list.get(i);
                                if (StringParser.parseInt(communityPost.getId()) == eventData.getCommentId()) {
                                    View viewByPosition = adapter.getViewByPosition(recyclerView, i, R.id.l1f);
                                    TextView tvNums = viewByPosition.findViewById(R.id.l1v);
                                    if (eventData.getCount() > 0) {
                                        tvNums.setText(getString(R.string.cp) + CommondUtil.formatCommentCount(eventData.getCount(), PlayDetailActivity.this) + getString(R.string.c0));
                                    } else {
                                        tvNums.setText(getString(R.string.c0));
                                    }
                                    communityPost.setSonNum(eventData.getCount());
                                    // When the event reports a like the comment did not yet have,
                                    // its like flag is set and its count raised by one. The bottom
                                    // bar's praise icon and count are then updated from that
                                    // comment.
                                    if (eventData.getLike() != null && eventData.getLike()) {
                                        // 点赞后更新数据
                                        if (!communityPost.isLike()) {
                                            communityPost.setLike(eventData.getLike());
                                            communityPost.setLikeCount(communityPost.getLikeCount() + 1);
                                            ivPraiseIcon.setSelected(communityPost.isLike());
                                            tvPraiseCount.setText(CommondUtil.formatLikeCount(communityPost.getLikeCount(), mContext));
                                            tvPraiseCount.setSelected(communityPost.isLike());
                                        }
                                    }
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    // Releases the player found in a row as the row leaves the window. Rows
                    // without one are skipped.
                    DKVideoView dkVideo = view.findViewById(R.id.kz5);
                    if (dkVideo != null) {
                        dkVideo.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        //处理帖子删除事件，关闭当前页面
        LiveEventBus
                .get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String post) {
                        // Any string on this channel closes the page with RESULT_OK. The value is
                        // not compared with the current post id.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        //处理外部点赞
        LiveEventBus
                .get("KEY_TOPIC_LIKE", String.class)
                .observe(this, new Observer<String>() {

                    @Override
                    public void onChanged(String topicId) {
                        // Only an event for the shown post changes the bottom like icon and count.
                        // adapter.topicLiked runs for every event.
                        if (parentTopic.getId().equals(topicId)) {
                            ivPraiseIcon.setImageResource(R.drawable.kxp);
                            tvPraiseCount.setSelected(true);
                            topicLikeCount++;
                            tvPraiseCount.setText(CommondUtil.formatLikeCount(topicLikeCount, mContext));
                        }
                        adapter.topicLiked();
                    }
                });
        topicDetailVM.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportReasonBeans) {
                // Report reasons feed the picker through initReport. On failure nothing changes,
                // so the menus keep requesting reasons when tapped.
                initReport(reportReasonBeans);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
    }

    /**
     * 是否是社区管理员
     *
     * @return
     */
    private boolean isCommunityAdmin() {
        // Admin status comes from the cached personal info. Exactly 1 means admin, and any other
        // value does not.
        if (1 == PersonalInfoHelper.getInstance().getPersonalInfo().getIsNewsAdmin()) {
            return true;
        } else {
            return false;
        }
    }

    private void setInitTitle(CommunityPost parentTopic) {
        // Fills the title bar and bottom bar from the post and seeds topicLikeCount and
        // topicCommentCount. A like count of 0 leaves the count text empty, which textAdd later
        // reads back as 0.
        selFollow.setVisibility(View.GONE);
        ImgLoadUtil.loadAvatar(this, parentTopic.getHeadImgUrl(), ivRound);
        tvName.setText(parentTopic.getNickname());
        selFollow.setSelected(parentTopic.isAttention());
        topicLikeCount = parentTopic.getLikeCount();
        tvPraiseCount.setText(parentTopic.getLikeCount() > 0 ? CommondUtil.formatLikeCount(parentTopic.getLikeCount(), mContext) : "");
        tvPraiseCount.setSelected(parentTopic.isLike());
        ivPraiseIcon.setImageResource(parentTopic.isLike() ? R.drawable.kxp : R.drawable.kxn);
        topicCommentCount = parentTopic.getSonNum();
        if (commonTitleBar.getCenterCustomView() != null) {
            // The circle block is shown only when the post has a circle name. Tapping it opens the
            // block list for the post's circle id.
            boolean isVisible = !TextUtils.isEmpty(parentTopic.getCircleName());//圈子不为空则显示
            commonTitleBar.getCenterCustomView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (isVisible) {
                ImageView ivRound = commonTitleBar.getCenterCustomView().<ImageView>findViewById(R.id.lr5);
                TextView tvName = commonTitleBar.getCenterCustomView().<TextView>findViewById(R.id.e);
                ImageView ivRight = commonTitleBar.getCenterCustomView().<ImageView>findViewById(R.id.lr6);
                ImgLoadUtil.loadIcon(getContext(), parentTopic.getCircleIcon(), ivRound);
                tvName.setText(parentTopic.getCircleName());
                ivRight.setImageResource(R.drawable.k69);
                commonTitleBar.getCenterCustomView()
                        .findViewById(R.id.lri)
                        .setOnClickListener(view -> {
                            BlockListActivity.launch(this, parentTopic.getCircleId());
                        });
            }
        }
    }

    private void gotoZone(String UserId) {
        // The profile opens in mode 4 for the anchor entry and 1 otherwise.
        RadioSearchActivity.startActivity(this, UserId, isFormAnchor ? 4 : 1);
    }

    private void gotoPublish(CommunityPost item, int requestCode) {
        // Replies need a login. Both the topic id and the reply id are set to the target's id, and
        // the input is made visible 50 ms later through postDelayed rather than right away.
        if (LoginManager.isLogin()) {
            publishCommentHelper.setRequestCode(requestCode);
            publishCommentHelper.setTopicId(item.getId());
            publishCommentHelper.setReplyId(item.getId());
            inputView.postDelayed(() -> {
                inputView.setVisibility(View.VISIBLE);
                inputView.showInput();
            }, 50);
        } else {
            NavigateToDetailUtil.toLogin(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != adapter) {
            // Video is paused while the page is in the background. onResume resumes it and
            // onDestroy releases it.
            adapter.pauseVideo();
        }
    }

    private void setShareData(CommunityPost topic) {
        try {
            // Builds the share bean and the bottom bar from the loaded post and stores the post as
            // parentTopic. Any exception is printed and leaves the earlier values in place.
            String shareIcon = topic.getImgUrl();
            // With no imgUrl, the first post image (if any) becomes the share icon.
            if (shareIcon == null && topic.getPostImgLists() != null && !topic.getPostImgLists().isEmpty()) {
                shareIcon = topic.getPostImgLists().get(0);
            }
            this.parentTopic = topic;
            mShareSdkParamBean = new ShareSdkParamBean(ShareTextUitl.b(topic.getContent()),
                    topic.getWebShareUrl(),
                    topic.getContent(),
                    shareIcon,
                    topic.getWebShareUrl(),
                    topic.getId(), "2"
            );
            newsDetailBottomLayout.m(topic.getCommentStatus(), topic.getId() + "", topic.getId() + "", topic.isFavorites(), topic.isReviewed());
            newsDetailBottomLayout.setShareSdkParamBean(mShareSdkParamBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 社区管理员指向删除
     */
    private void showAdminDeleteDialog() {
        // The admin removal uses a block bean filled from the current post and the VM topic id.
        // blockProvider then shows its own delete dialog.
        CommunityBlockBean communityBlock = new CommunityBlockBean();
        communityBlock.setUserId(parentTopic.getUserId() + "");
        communityBlock.setNickName(parentTopic.getNickname());
        communityBlock.setPostId(topicDetailVM.getTopicId());
        blockProvider.setBlockBean(communityBlock);
        blockProvider.showDeleteDialog(this);
    }

    private void showDeleteDialog() {
        DeleteImgDialog imgDialog = new DeleteImgDialog(PlayDetailActivity.this, getString(R.string.fv));
        imgDialog.setListener(new DeleteImgDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                try {
                    imgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void sure() {
                try {
                    imgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Deleting the post itself broadcasts DeleteTopicDetial with type 1 and the topic
                // id, then closes with RESULT_OK. A failure only shows the message.
                topicDetailVM.deleteTopic(topicDetailVM.getTopicId(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        showToastMsgShort(message);
                        LiveEventBus
                                .get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                .post(new DeleteTopicDetial(1, topicDetailVM.getTopicId()));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        showToastMsgShort(message);
                    }
                });
            }
        });
        imgDialog.show();
    }

    private void showDeleteCommentDialog(CommunityPost topic) {
        if (topic == null) {
            return;
        }
        DeleteImgDialog imgDialog = new DeleteImgDialog(PlayDetailActivity.this, getString(R.string.fv));
        imgDialog.setListener(new DeleteImgDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                try {
                    imgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void sure() {
                try {
                    imgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Deleting a comment removes its row via indexOf, refreshes the empty state with
                // the same more-than-two-rows rule, and broadcasts DeleteTopicDetial with type 2
                // and the comment id.
                topicDetailVM.deleteTopic(topic.getId() + "", new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        try {
                            List data = adapter.getData();
                            int index = data.indexOf(topic);
                            data.remove(index);
                            adapter.notifyItemRemoved(index);
                            showToastMsgShort(message);
                            if (adapter.getData() != null && adapter.getData().size() > 2) {
                                hasComment(true);
                            } else {
                                hasComment(false);
                            }
                            LiveEventBus
                                    .get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                    .post(new DeleteTopicDetial(2, topic.getId() + ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        showToastMsgShort(message);
                    }
                });
            }
        });
        imgDialog.show();
    }

    /**
     * Ids below 1 never count as the current user. Neither does anything while LoginManager.getUserId()
     * returns 0.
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

    @Override
    protected void onLoadMoreData() {
        // A page is requested only when the VM reports more. Unlike the first load, no group is
        // passed.
        super.onLoadMoreData();
        if (topicDetailVM.hasMore()) {
            topicDetailVM.getTopicComment(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.t7;
    }

    @Override
    protected void initData() {
        // Shows the loading page, then requests both the post and the report reasons. The comment
        // provider is created with mode 2 for the anchor entry, else 1.
        showPageLoading();
        topicDetailVM.getTopic();
        topicDetailVM.getReasonForReport();
        commentBlockProvider = new NewsCommentBlockProvider(this, this, isFormAnchor ? 2 : 1);
    }

    /**
     * Null or empty reason lists are ignored, so the picker keeps its earlier data.
     */
    public void initReport(List<ReportAuthorReason> values) {
        if (values == null) {
            return;
        }
        if (values.size() == 0) {
            return;
        }
        dialog.setData(values);
    }

    @Override
    protected void initVM() {
        super.initVM();
        // isFormAnchor is read here from the isAnchor extra. getAdapter, initView, initData and
        // several handlers read it, so they see whatever value is stored when they run.
        isFormAnchor = getIntent().getBooleanExtra("isAnchor", false);
        topicDetailVM = getViewModel(TopicDetailVM.class);
        topicDetailVM.setTopicId(getIntent().getStringExtra("topicId"));
        topicDetailVM.setIsToFirst(getIntent().getBooleanExtra("isToFirst", false));
    }

    @Override
    protected void initView() {
        super.initView();
        inputView = findViewById(R.id.ld3);
        // The input is hidden in a posted task rather than immediately.
        inputView.post(() -> {
            inputView.setVisibility(View.GONE);
        });

        commentType = getIntent().getIntExtra("commentType", 0);

        newsDetailBottomLayout = findView(R.id.ld6);
        publishCommentHelper = new PublishCommentHelper(this, commentType);
        newsDetailBottomLayout.setCommentType(commentType);
        mNestedScrollView = findView(R.id.lhg);

        if (isFormAnchor) {
            newsDetailBottomLayout.setCollectionVisibility(false);
        }

        initRefreshView();
        enableRefresh(true);
        enableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        commonTitleBar = findViewById(R.id.l5);
        ivRound = commonTitleBar.getLeftCustomView().findViewById(R.id.lr8);
        tvName = commonTitleBar.getLeftCustomView().findViewById(R.id.lr4);
        ivTitle = commonTitleBar.getLeftCustomView().findViewById(R.id.lde);
        selFollow = commonTitleBar.getRightCustomView().findViewById(R.id.lry);
        ImageView ivClose = commonTitleBar.getRightCustomView().findViewById(R.id.lja);
        ivClose.setImageResource(R.mipmap.lu);
        llTitleUserInfo = commonTitleBar.getRightCustomView().findViewById(R.id.lj9);
        llTitleCommentRight = commonTitleBar.getRightCustomView().findViewById(R.id.ljx);
        rgCommentSwitch = commonTitleBar.getRightCustomView().findViewById(R.id.ld1);
        rgCommentSwitch.init();
        progressBarTitle = commonTitleBar.getRightCustomView().findViewById(R.id.ldn);

        titleDivider = findViewById(R.id.lh3);
        placeholder.setEmptyImage(R.drawable.lcs);
        placeholderView2 = findViewById(R.id.kok);
        placeholderView2.setEmptyImage(R.drawable.k5v);
        placeholderView2.setBackgroundResource(R.color.skin_f8f8f8_transparent);

        View llParentTopicBottom = newsDetailBottomLayout.findViewById(R.id.l4s);
        ivPraiseIcon = newsDetailBottomLayout.findViewById(R.id.l4a);
        tvPraiseCount = newsDetailBottomLayout.findViewById(R.id.l4x);
        // Vibrates on every tap, even when logged out. It then requires a login and a reviewed
        // post before liking. The praise icon is passed as the view, so its selected state and tag
        // drive onLikeViewClick.
        llParentTopicBottom.setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            if (!LoginManager.isLogin()) {
                NavigateToDetailUtil.toLogin(this);
                return;
            }
            if (parentTopic.isReviewed()) {
                onLikeViewClick(parentTopic, ivPraiseIcon);
            }
        });
        publishCommentHelper.setOnPublishResultListener((resultCode, dataCode, data) -> {
            // Every publish result hides the input view and closes the keyboard input first.
            inputView.setVisibility(View.GONE);
            inputView.hideInput();
            // Code 1001: if the new post's reply id equals the topic id, it is a top-level
            // comment. It is inserted at index 2, right after the header, under desc order, or
            // appended under asc. Otherwise it was a reply to parentCommit, whose reply page is
            // opened.
            if (resultCode == 1001) {
                if (data instanceof CommunityPost) {
                    try {
                        CommunityPost post = (CommunityPost) data;
                        if (topicDetailVM.getTopicId().equals(post.getReplyId() + "")) {// 评论
                            if (Objects.equals(topicDetailVM.getOrderBy(), "desc"))// 倒序
                                adapter.addData(2, post);
                            else {// 正序
                                adapter.addData(post);
                            }
                            if (adapter.getData().size() > 2) {
                                hasComment(true);
                            } else {
                                hasComment(false);
                            }
                        } else {
                            onReplyClick(parentCommit, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // Code 1002: the row at replyPostioin is updated only if its id still equals
                    // replyId, so a shifted list is left alone. Its reply count becomes 1 because
                    // this path is taken only for comments that had no replies.
                    if (resultCode == 1002 && data instanceof CommunityPost) {
                        CommunityPost bean = (CommunityPost) data;
                        CommunityPost post = (CommunityPost) adapter.getItem(replyPostioin);
                        if(post != null) {
                            if (StringParser.parseInt(post.getId()) == replyId) {// 回复评论
                                View viewByPosition = adapter.getViewByPosition(recyclerView, replyPostioin, R.id.l1f);
                                TextView tvNums = viewByPosition.findViewById(R.id.l1v);
                                post.setSonNum(1);
                                tvNums.setText(getString(R.string.cp) + CommondUtil.formatCommentCount(1, PlayDetailActivity.this) + getString(R.string.c0));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Send passes the typed text to the helper, which reports back through the result listener
        // above.
        inputView.setOnSendListener(content -> publishCommentHelper.publish(content));

        setFooterNoMoreDataMsg(AppUtils.getString(R.string.f9));
        mNestedScrollView.setOnScrollistener(new CompatibleScrollView.OnScrollistener() {
            @Override
            public void a(int x, int y) {
            }
        });

        // Created last in initView. Only the admin-removal action uses it.
        blockProvider = new CommunityBlockProvider(this, this);
    }

    @Override
    protected void processClick(View v) {
    }

    private void attentionAction(View view, CommunityPost topic) {
        // The request asks for the opposite of the view's current selected state. On success the
        // same value goes to the title follow control, the post header's follow button at position
        // 0 and the post model. The title control is hidden while following and shown after
        // unfollowing.
        topicDetailVM.attentionAction(StringParser.parseInt(topic.getUserId()), !view.isSelected(), new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                boolean select = !view.isSelected();
                selFollow.setSelected(select);
                ((FollowLayout1) adapter.getViewByPosition(0, R.id.te)).setSelected(select);
                topic.setAttention(select);
                ToastUtils.show(getString(select ? R.string.j7 : R.string.j8));
                if (select) {
                    selFollow.setVisibility(View.GONE);
                } else {
                    selFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                showToastMsgShort(getString(R.string.zc));
            }
        });
    }

    private void onAttentionClick(CommunityPost topic, View view) {
        // Unfollowing asks for confirmation first. Following goes straight to the request.
        if (view.isSelected()) {
            ConfirmCancleDialog cancleDialog = new ConfirmCancleDialog(this, ShareTextUitl.getCancelFollowText(topic.getNickname()), getString(R.string.fw), new ConfirmCancleDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        attentionAction(view, topic);
                    }
                }
            });
            cancleDialog.show();
        } else {
            attentionAction(view, topic);
        }
    }

    private void showBubble(View viewByPosition, CommunityPost item) {
        // The popup and its text view are inflated once and reused. A touch inside or outside
        // dismisses it, and it closes by itself after 3000 ms.
        if (mBubblePopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.p6, null);
            bubbleView = view.findViewById(R.id.ly9);

            mBubblePopupWindow = new BubblePopupWindow(view, bubbleView);
            mBubblePopupWindow.setCancelOnTouch(true);
            mBubblePopupWindow.setCancelOnTouchOutside(true);
            mBubblePopupWindow.setCancelOnLater(3000L);
        }

        // Each call rebinds the tag and the click handler to the given comment. The click is
        // disabled while gotoPublish runs with code 1001, then enabled again.
        bubbleView.setTag(item.getReplyId());
        bubbleView.setOnClickListener(v -> {
            v.setEnabled(false);
            gotoPublish(item, 1001);

            Logan.log("arway", "id=" + item.getId() + "/replayid=" + item.getReplyId());
            v.setEnabled(true);
        });

        // Anchored to the row view, offset by the negated last touch coordinates from the item
        // touch listener.
        mBubblePopupWindow.showArrowTo(viewByPosition, new RelativePos(0, 1), -x, -y);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != adapter) {
            adapter.resumeVideo();
        }
        // The pin icon is recomputed on resume once a post has loaded, so it matches the
        // floating-window list's current state.
        if (mCommunityPost != null) {
            ImageView ivSuspension = commonTitleBar.getRightCustomView().findViewById(R.id.ljs);
            initSuspensionView(ivSuspension, mCommunityPost);
        }
    }

    private void setShouCangData(CommunityPost item) {
        ImageView ivSuspension = commonTitleBar.getRightCustomView().findViewById(R.id.ljs);
        initSuspensionView(ivSuspension, item);

        ivSuspension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires floating-window permission. A pinned post is unpinned. Otherwise, with
                // fewer than 5 pins, the post is added with the current time and the page
                // finishes. At 5 or more a tip dialog appears, and closing it shows the floating
                // window.
                if (!SuspensionWindow.checkPermission(PlayDetailActivity.this)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                if (SuspensionManager.getInstance().contains(item.getId())) {
                    SuspensionManager.getInstance().remove(String.valueOf(item.getId()));
                    ivSuspension.setImageResource(R.drawable.kw3);

                } else {
                    if (SuspensionManager.getInstance().getSize() < 5) {

                        SuspensionData data = new SuspensionData(String.valueOf(item.getId()),
                                item.getHeadImgUrl(), item.getContent(), 5, System.currentTimeMillis());

                        SuspensionManager.getInstance().add(data);
                        ivSuspension.setImageResource(R.drawable.kwg);
                        finish();
                    } else {
                        CommonTipSingleDialog dialog = new CommonTipSingleDialog(getContext(), "浮窗已满，清理后继续新增");
                        dialog.setOnCloseListener(new CommonTipSingleDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                SuspensionWindow.getInstance().show();
                            }
                        });
                        dialog.show();
                    }
                }

            }
        });
    }

    private void initSuspensionView(ImageView ivSuspension, CommunityPost item) {
        // Three icon states: pinned, list full (5 or more), or available. Example: 5 entries that
        // do not include this post show the full icon.
        if (item != null && SuspensionManager.getInstance().contains(String.valueOf(item.getId()))) {
            ivSuspension.setImageResource(R.drawable.kwg);

        } else if (SuspensionManager.getInstance().getSize() >= 5) {
            ivSuspension.setImageResource(R.drawable.kwf);
        } else {
            ivSuspension.setImageResource(R.drawable.kw3);

        }
    }

    private void onHeadPhotoClick(CommunityPost topic, View view) {
        gotoZone(topic.getUserId() + "");
    }

    private void onReplyClick(CommunityPost topic, View view) {
        // Opens the reply page with the whole post as the TOPIC extra plus the anchor flag.
        Intent intent = new Intent(this, PreLiveSettingsActivity.class);
        intent.putExtra("TOPIC", topic);
        intent.putExtra("isFormAnchor", isFormAnchor);
        startActivity(intent);
    }

    private void onLikeViewClick(CommunityPost topic, View view) {
        // Likes only go one way here: an already selected view ignores the tap. The view and the
        // model change before postLike is sent, without waiting for the server.
        boolean selected = view.isSelected();
        if (!selected) {
            if (LoginManager.getUserInfo() == null) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                return;
            }
            view.setSelected(!selected);
            int likeCount = textAdd(view.getTag());
            topic.setLike(view.isSelected());
            topic.setLikeCount(likeCount);
            topicDetailVM.postLike(StringParser.parseInt(topic.getId()));
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_dianzan));
        }
    }

    // 点赞数加一并刷新显示，返回新的点赞数
    private int textAdd(Object tag) {
        // The tag is expected to be the count TextView. Examples: empty text gives 1, and "12"
        // gives 13. Text that Integer.valueOf cannot parse, or a missing or non-TextView tag,
        // returns 1.
        if (tag != null && tag instanceof TextView) {
            String text = ((TextView) tag).getText().toString();
            try {
                int count = Integer.valueOf(TextUtils.isEmpty(text) ? "0" : text);
                TextView tvCount = (TextView) tag;
                int newCount = count + 1;
                tvCount.setText(CommondUtil.formatLikeCount(newCount, mContext));
                ((TextView) tag).setSelected(true);
                return newCount;
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
        return 1;
    }

    private void onSortByClick() {
        // Flips the VM order, then syncs the adapter and the title segment (1 for desc) to it. The
        // header progress bar at position 1 is shown while the page reloads, and the comment
        // observer hides it again.
        if (isChangeSort) {
            return;
        }
        if ("desc".equals(topicDetailVM.getOrderBy())) {
            topicDetailVM.setOrderBy("asc");
        } else {
            topicDetailVM.setOrderBy("desc");
        }
        isChangeSort = true;
        adapter.setOrderByDesc("desc".equals(topicDetailVM.getOrderBy()));
        rgCommentSwitch.setSelectItemNoAction(adapter.isOrderByDesc() ? 1 : 0);
        topicDetailVM.resetPageStatus();
        if (topicDetailVM.hasMore()) {
            try {
                ((ProgressBar) adapter.getViewByPosition(1, R.id.zu)).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            onLoadMoreData();
        }
    }

    private void onVideoClick(CommunityPost item, View view) {
        NavigateToDetailUtil.toVideoPlayer(this, item.getVideoUrl(), item.getImgUrl());
    }

    private void hasComment(boolean hasComment) {
        // Toggles the empty placeholder and the bottom bar hint. The header child at position 1 is
        // shown or hidden in a runnable posted to the list. Only the empty case disables
        // load-more.
        if (hasComment) {
            placeholderView2.setVisibility(View.GONE);
            newsDetailBottomLayout.setTextHint(getString(R.string.fq));

            newsDetailBottomLayout.setWriteComment(0);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View viewByPosition = adapter.getViewByPosition(1, R.id.lc2);
                        viewByPosition.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            placeholderView2.setVisibility(View.VISIBLE);
            placeholderView2.showEmpty(getString(R.string.f3));
            enableLoadMore(false);
            newsDetailBottomLayout.setTextHint(getString(R.string.ff));
            newsDetailBottomLayout.setWriteComment(0);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View viewByPosition = adapter.getViewByPosition(recyclerView, 1, R.id.lc2);
                        viewByPosition.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter starts with no data and is bound to a new VotePresenter. It reads
        // isFormAnchor at creation.
        adapter = new TopicDetailAdapter(null, isFormAnchor);
        votePresenter = new VotePresenter<>(this, adapter);
        return adapter;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void loadData() {
        // Re-requests the post and the report reasons. The post observer then rebuilds the rows
        // and reloads the comments.
        topicDetailVM.getTopic();
        topicDetailVM.getReasonForReport();
    }

    @Override
    protected void onDestroy() {
        // Adapter video is released before the base class tears down.
        if (adapter != null) adapter.releaseVideo();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 follows the publish listener's code 1001 path, reading the new post
        // from the return_data extra.
        if (requestCode == 1001) {
            if (data != null) {
                try {
                    Serializable returnData = data.getSerializableExtra("return_data");
                    CommunityPost bean = (CommunityPost) returnData;
                    if (topicDetailVM.getTopicId().equals(bean.getReplyId() + "")) {// 评论
                        if (topicDetailVM.getOrderBy() == "desc") {
                            adapter.addData(2, bean);
                        } else {
                            adapter.addData(bean);
                        }
                        if (adapter.getData() != null && adapter.getData().size() > 2) {
                            hasComment(true);
                        } else {
                            hasComment(false);
                        }
                    } else {
                        onReplyClick(parentCommit, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1002) { // 回复二楼评论
            // Request code 1002 sets the remembered comment's reply count to 1, with the same id
            // check against replyId as the publish listener.
            try {
                Serializable returnData = data.getSerializableExtra("return_data");
                CommunityPost bean = (CommunityPost) returnData;
                if (bean != null) {
                    CommunityPost post = (CommunityPost) adapter.getItem(replyPostioin);
                    if(post != null) {
                        if (StringParser.parseInt(post.getId()) == replyId) {// 回复评论
                            View viewByPosition = adapter.getViewByPosition(recyclerView, replyPostioin, R.id.l1f);
                            TextView tvNums = viewByPosition.findViewById(R.id.l1v);
                            post.setSonNum(1);
                            tvNums.setText(getString(R.string.cp) + CommondUtil.formatCommentCount(1, PlayDetailActivity.this) + getString(R.string.c0));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 10086) {
            // Results for 10086 are handed to votePresenter untouched.
            votePresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 根据列表滚动位置切换标题栏的显示内容
    private void changeTitle(int scrollY) {
        // Title alpha fades as the list moves down: alpha = 1 - top / headerHeight. Here top is
        // the list's window y, with values of 0 or less treated as 0, and headerHeight is the post
        // header plus 12 dp. Example: headerHeight 200 px and top 50 give 0.75, and top 0 gives 1.
        float headerHeight = recyclerView.getChildAt(0).findViewById(R.id.l5f).getMeasuredHeight() + convertDpToPixel(12f, mContext);
        float topicHeight = recyclerView.getChildAt(0).getMeasuredHeight();
        int[] location = new int[2];
        recyclerView.getLocationInWindow(location);
        int top = location[1];
        float alpha = 1f - (top > 0 ? top * 1.0f : 0f) / headerHeight;
        ivRound.setAlpha(alpha);
        tvName.setAlpha(alpha);
        selFollow.setAlpha(alpha);
        if (alpha > 0f) {
            ivRound.setEnabled(true);
            tvName.setEnabled(true);
            selFollow.setEnabled(true);
        } else {
            ivRound.setEnabled(false);
            tvName.setEnabled(false);
            selFollow.setEnabled(false);
        }
        // Once scrolled past the post row plus dp_51, the title switches to its comment mode with
        // its own icon and label. Otherwise it shows the author's avatar and nickname.
        if (scrollY >= topicHeight + getResources().getDimension(R.dimen.dp_51)) {
            ivRound.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
            llTitleUserInfo.setVisibility(View.GONE);
            llTitleCommentRight.setVisibility(View.VISIBLE);
            ivTitle.setImageResource(R.drawable.k4g);
            tvName.setText(getString(R.string.fs));
        } else {
            tvName.setText(parentTopic.getNickname());
            ivRound.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
            llTitleUserInfo.setVisibility(View.VISIBLE);
            llTitleCommentRight.setVisibility(View.GONE);
        }
        // The divider shows while the name is more than half opaque.
        if (tvName.getAlpha() > 0.5) {
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleDivider.setVisibility(View.GONE);
        }
    }

    float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // densityDpi / 160 is integer division, so 480 dpi gives a factor of 3 (12 dp becomes 36
        // px) and 420 dpi gives a factor of 2.
        float px = dp * (metrics.densityDpi / 160);
        return px;
    }
}
