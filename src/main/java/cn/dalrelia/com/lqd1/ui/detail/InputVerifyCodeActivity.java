/*
 * Shows one parent comment and its paged replies in a bottom-sheet style list, backed by
 * InfoCommentVM. The screen starts either from a full CommitBean in the "COMMENT" extra or from
 * bare ids, and initVM has to run before initView, which reads infoCommentVM and commit. Loads
 * start in onRefreshData or onLoadMoreData and reach the VM's initLoad or pullUp. Results come
 * back through commentData to showCommits, showEmpty or showError, which rebuild the adapter rows:
 * parent, a RootBean(6) count header, replies, and a RootBean(5) footer. The fields hasFooter,
 * lastComment and myCommitList keep that row layout consistent when locally published replies are
 * inserted, and finish reports the final count and like state through LiveEventBus.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.input.SimpleInputView;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.webview.OnElementClickListener;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.common.widget.Selector;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.CommitBean;
import cn.dalrelia.com.lqd1.data.CommitBeanList;
import cn.dalrelia.com.lqd1.data.RootBean;
import cn.dalrelia.com.lqd1.data.SonCommentList;
import cn.dalrelia.com.lqd1.ui.community.view.NewsCommentBlockProvider;
import cn.dalrelia.com.lqd1.ui.event.InforCommentCountEvent;
import cn.dalrelia.com.lqd1.ui.home.bean.PublishCommentResBean;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd1.ui.home.view.PublishCommentHelper;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;
import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;
import cn.dalrelia.com.lqd1.widget.MyLinearLayoutManager;
import cn.dalrelia.com.lqd1.widget.NewsDetailBottomLayout;
import cn.dalrelia.com.lqd1.widget.TipOffDialog;
import cn.dalrelia.com.lqd1.widget.TopicCommentDialog;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Opened by ARouter path; implements the adapter's click, child-click and long-click callbacks
 * plus element clicks for links and images inside comment text.
 */
@Route(path = "/INFORMATION/InputVerifyCodeActivity")
public class InputVerifyCodeActivity extends BaseRefreshActivity implements OnElementClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener
{
    private RecyclerView recyclerView;

    private ViewGroup layoutRoot;
    private ViewGroup llEmptyComment;

    private InfoCommentVM infoCommentVM;
    private InforCommentQuickAdapter mNewsAdapter;

    private SmartRefreshLayout mSmartRefreshLayout;

    private SimpleInputView inputView;

    private CommitBean commit;
    private RelativeLayout rlHeader;

    private TextView tvTitle;

    private ProgressBar progressBarTitle;

    private Selector rgCommentSwitch;

    private NewsDetailBottomLayout newsDetailBottomLayout;

    private PlaceholderView placeholderView;
    private View viewTransparent;
    private TopicCommentDialog commentDialog;

    private PublishCommentHelper publishCommentHelper;

    /**
     * Position of the row whose action dialog was last opened; recorded in showCommentDialog.
     */
    private int parentCommitPosition;

    private TipOffDialog dialog;

    /**
     * Comment whose action dialog is open; the report dialog reads it as a CommitBean to build the
     * report request.
     */
    private MultiItemEntity selectedEntity;

    /**
     * Shared by the title selector and the in-list sort switch, so a second sort tap within 500 ms
     * from either place is ignored.
     */
    private long lastClickTime;

    /**
     * Only filled in initData with the parent and header rows when the screen starts from a full
     * CommitBean.
     */
    private List<MultiItemEntity> mMultiList=new ArrayList<>();

    /**
     * Skeleton placeholder over replaceView; it exists only when no CommitBean was passed and
     * night mode is off, and every result path hides it.
     */
    private SkeletonScreen skeletonScreen;
    private View replaceView;
    /**
     * One-shot guard for moveToPosition, so only the first scroll request is applied.
     */
    private boolean isChanged=false;

    /**
     * newsId, commentId, targetId and commentType are read from the intent only when no CommitBean
     * is passed; -1 marks an absent int extra.
     */
    private String newsId=null;
    private int commentId=-1;
    private int targetId=-1;
    private int commentType=-1;

    /**
     * True when the screen was opened by ids rather than a CommitBean; initView then skips the
     * setup that needs commit.
     */
    private boolean isNeedJump=false;
    private NewsCommentBlockProvider commentBlockProvider;
    /**
     * The reply target picked by a long click or tap; a newly published reply whose replyId equals
     * this comment's id gets it set as its parent.
     */
    private CommitBean parentCommit=null;

    private boolean isReply=false;
    private String newsType;

    /**
     * Ids of replies published from this screen since the last first-page load; later pages drop
     * rows with these ids so a local reply isn't shown twice.
     */
    private List<Integer> myCommitList=new ArrayList<>();

    /**
     * True when the adapter's last row is a RootBean(5, ...) footer; every path that appends rows
     * removes that footer first and adds a new one after.
     */
    private boolean  hasFooter=false;

    /**
     * Reply rows currently shown below the header, in list order; a new local reply is inserted at
     * size minus this list's size, which puts it right above them.
     */
    private List<CommitBean> lastComment=new ArrayList<>();

    @Override
    protected void doBeforeSetcontentView() {
        // Locks the screen to portrait; any exception from the orientation request is caught so
        // that setup goes on.
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource that supplies every view id looked up below.
        return R.layout.ia;
    }

    @Override
    protected void initImmersionBar() {
        // Light status bar text over a transparent status bar, with a white navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(false,0.2f).statusBarColor(R.color.transparent).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initView() {
        inputView=findViewById(R.id.ld3);
        // Hidden after the first layout pass through post; the bottom bar's input listener or
        // gotoPublish shows it again.
        inputView.post(() -> inputView.setVisibility(View.GONE));
        publishCommentHelper=new PublishCommentHelper(this, 1);
        viewTransparent=findView(R.id.ld8);
        layoutRoot=(ViewGroup) findView(R.id.ldr);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findView(R.id.ld2).getLayoutParams();
        // Pushes the content below the status bar plus a 44dp header; for example a 24px status
        // bar and 44dp at 3x density give 24 + 132 = 156px of top margin.
        int before = getStatusHeight() + (int) getResources().getDimension(R.dimen.dp_44);
        params.topMargin = before;
        rlHeader=(RelativeLayout) findView(R.id.ldh);
        progressBarTitle=(ProgressBar) findView(R.id.ldn);
        rgCommentSwitch=(Selector) findView(R.id.ld1);
        rgCommentSwitch.init();
        mSmartRefreshLayout = (SmartRefreshLayout) findView(R.id.l7);
        mSmartRefreshLayout.setRefreshFooter(getRefreshFooter());
        mSmartRefreshLayout.setRefreshHeader(getRefreshHeader());
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        initRefreshView();
        // Pull-to-refresh stays off; load-more is switched on later by showCommits whenever the VM
        // reports another page.
        enableRefresh(false);
        enableLoadMore(false);
        placeholderView=(PlaceholderView) findView(R.id.kx);
        llEmptyComment=(ViewGroup) findView(R.id.ldi);
        tvTitle=(TextView) findView(R.id.dw);
        LinearLayoutManager manager=new MyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView=(RecyclerView) findView(R.id.jh);
        recyclerView.setLayoutManager(manager);
        mNewsAdapter=new InforCommentQuickAdapter(null,this);
        recyclerView.setAdapter(mNewsAdapter);
        newsDetailBottomLayout=(NewsDetailBottomLayout) findView(R.id.ld6);
        newsDetailBottomLayout.setType(1);
        newsDetailBottomLayout.setMode(1);
        // With a CommitBean the bottom bar can be bound at once; when opened by ids this waits
        // until showCommits receives the parent comment.
        if(!isNeedJump){
            newsDetailBottomLayout.setCommentInfo(1, commit.getNewsId(), String.valueOf(commit.getId()),1);
            infoCommentVM.setCommentId(commit.getId());
        }
        // Marks the next result as a first page, which makes showCommits rebuild the rows instead
        // of appending.
        infoCommentVM.setFristPage(true);
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoCommentVM=getViewModel(InfoCommentVM.class);

        Intent intent=getIntent();
        if (intent!=null){
            // A CommitBean in "COMMENT" takes priority; the id extras are read only when it is
            // absent.
            commit=(CommitBean) intent.getSerializableExtra("COMMENT");
            if(commit!=null){
                infoCommentVM.setNewsId(commit.getNewsId());
                infoCommentVM.setCommentId(commit.getId());
                isNeedJump=false;
            }else{
                isNeedJump=true;
                commentId=intent.getIntExtra("COMMENT_ID", -1);
                commentType=intent.getIntExtra("COMMENT_TYPE",-1);
                targetId=intent.getIntExtra("MAIN_COMMENT_ID",-1);
                newsId=intent.getStringExtra("NEWS_ID");
                newsType=intent.getStringExtra("COMMENT_NEWS_TYPE");
                infoCommentVM.setNewsId(newsId);
                infoCommentVM.setCommentId(commentId);
                // The main comment id is passed to the VM only for a positive comment type;
                // otherwise the VM keeps its own target id.
                if(commentType>0){
                    infoCommentVM.setTargetId(targetId);
                }
            }
        }
    }

    @Override
    protected void initData() {
        replaceView=findView(R.id.ld7);
        int totalSonCount=0;
        // With a CommitBean, the parent row and a header holding its reply count are shown at
        // once, before any network result arrives.
        if(commit!=null){
            totalSonCount=commit.getSonNum();
            List<MultiItemEntity> tempList=new ArrayList<>();
            tempList.add(commit);
            // Header row carrying the reply count; showCommits adds the same kind of row when it
            // builds the list from a response.
            tempList.add(new RootBean(6,0,totalSonCount));
            mMultiList.addAll(tempList);
            mNewsAdapter.addData(tempList);
            mNewsAdapter.notifyDataSetChanged();
            hidePageLoading();
        }else{
            // When opened by ids, a shimmering skeleton of another layout covers replaceView until
            // the first result; it is skipped in night mode.
            if(!SkinUpdateManager.getInstance().isNightMode()){
                skeletonScreen= Skeleton.bind(replaceView).load(R.layout.xx).duration(1000).shimmer(true).color(R.color.white).angle(0).show();
            }
        }
        // Reply count title; for example sonNum 12 shows "12" followed by the reply label, and 0
        // is shown until a result arrives when opened by ids.
        tvTitle.setText(totalSonCount+"条回复");
        showDialogLoading();
        // Starts the first-page load; the result comes back through the commentData observer set
        // up in bindEvent.
        onRefreshData();
        commentBlockProvider=new NewsCommentBlockProvider(this,this, 3);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void bindEvent() {

        // A tap on the root background, outside the sheet content, closes the screen through
        // finish, which also posts the count event.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(getPlaceholderView()!=null){
            // Retry runs initData again, which re-adds the initial rows and starts a new
            // first-page load.
            getPlaceholderView().setPageErrorRetryListener(v -> initData());
        }
        mNewsAdapter.setOnItemClickListener(this);
        mNewsAdapter.setOnElementClickListener(this);
        mNewsAdapter.setOnItemChildClickListener(this);
        mNewsAdapter.setOnItemLongClickListener(this);
        commentDialog=new TopicCommentDialog(mContext);
        commentDialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason value, int index) {
                try {
                    commentDialog.dismiss();
                    // Option order matches showCommentDialog: 0 replies to the comment, 1 copies
                    // its text, 2 reports it.
                    if(index==0){
                        gotoPublish(((CommitBean)value.getEntity()).getId());
                    }else if(index==1){
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        String content=value.getContent();
                        ClipData clip = ClipData.newPlainText("Label", content);
                        clipboard.setPrimaryClip(clip);
                        // Text is copied as plain clip data, then a short toast confirms.
                        showToastMsgShort(AppUtils.getString(R.string.fa));
                    }else if(index==2){
                        // Own comments cannot be reported; a userId that does not parse as a long
                        // throws and is caught below, so nothing happens.
                        if(!isSelf((Long.parseLong((((CommitBean)value.getEntity()).getUserId()))))){
                            List<ReportAuthorReason> list=dialog.getData();
                            // If the reasons were not loaded yet, a toast is shown and they are
                            // requested again; initReport fills the dialog when they arrive.
                            if(list!=null&&list.size()>0){
                                dialog.show();
                            }else{
                                showToastMsgShort(AppUtils.getString(R.string.zc));
                                infoCommentVM.getReasonForReport();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        dialog=new TipOffDialog(mContext);
        dialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason value, int index) {
                dialog.dismiss();
                // Reporting needs a logged-in user; otherwise the login screen opens and nothing
                // is sent.
                if(LoginManager.getUserInfo()==null){
                    NavigateToDetailUtil.toLogin(InputVerifyCodeActivity.this);
                    return;
                }
                String commentId=String.valueOf(((CommitBean)selectedEntity).getId());
                infoCommentVM.report(value,commentId);
            }
        });
        // Preloads report reasons so the report dialog usually has data by the time it is opened.
        infoCommentVM.getReasonForReport();

        // Syncs the selector to the adapter's current sort without firing its listener; index 1
        // means heat sort, 0 the other order.
        rgCommentSwitch.setSelectItemNoAction(mNewsAdapter.isHeat()?1:0);
        rgCommentSwitch.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                long timeStamp=System.currentTimeMillis();
                long intervalTime=timeStamp-lastClickTime;
                // Debounce: a tap within 500 ms of the last accepted one, or while a sort load is
                // already running, only clears the spinners and is dropped.
                if(intervalTime<500||mNewsAdapter.isSortLoading()){
                    mNewsAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastClickTime=timeStamp;
                progressBarTitle.setVisibility(View.VISIBLE);
                // Index 1 selects heat sort; the VM then reloads from the first page in the new
                // order.
                mNewsAdapter.setHeat(index==1?true:false);
                mNewsAdapter.notifyDataSetChanged();
                infoCommentVM.setHeatSort(mNewsAdapter.isHeat());
                infoCommentVM.setFristPage(true);
                infoCommentVM.initLoad();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll re-checks whether the header bar should be shown.
                changeTitle();
            }
        });

        infoCommentVM.commentData.observe(this, new LiveDataObserver<SonCommentList>() {
            @Override
            public void onSuccess(SonCommentList result) {
                if(result!=null&&result.getParent()!=null){
                    // The observer's tag is read as the first-page flag and passed to showCommits.
                    Boolean isFistPage=(Boolean) getTag();
                    showCommits(result,isFistPage);
                }else{
                    // A success with no parent comment is treated as an empty result.
                    showEmpty(1);
                }
            }

            @Override
            public void onFailed(int errorCode, String value) {
                showError(1);
            }
        });

        infoCommentVM.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                // Failures of the reasons request are ignored; the dialog keeps whatever reasons
                // it had.
                initReport(result);
            }

            @Override
            public void onFailed(int errorCode, String value) {

            }
        });

        publishCommentHelper.setOnPublishResultListener((resultCode, requestCode, data) -> {
            // The input is always closed after a publish result, even when the codes below do not
            // match.
            inputView.setVisibility(View.GONE);
            inputView.hideKeyboard();
            if(1001==requestCode&&1001==resultCode){
                PublishCommentResBean returnInfo=null;
                if(data instanceof PublishCommentResBean){
                    returnInfo=(PublishCommentResBean)data;
                }
                if(returnInfo!=null){
                    CommitBean formAllInterfaceBean=null;
                    try {
                        // The publish response is turned into a CommitBean by a JSON round trip;
                        // if that throws, the bean stays null and the list is left unchanged.
                        formAllInterfaceBean=JsonUtils.fromJson(JsonUtils.toJson(returnInfo), CommitBean.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(formAllInterfaceBean!=null){
                        // The footer is removed first, so the size used below counts only the
                        // parent, header and reply rows.
                        if(mNewsAdapter.getData()!=null&&mNewsAdapter.getData().size()>0&&hasFooter){
                            mNewsAdapter.getData().remove(mNewsAdapter.getData().size()-1);
                            mNewsAdapter.notifyDataSetChanged();
                        }
                        if(parentCommit!=null&&String.valueOf(parentCommit.getId()).equals(formAllInterfaceBean.getReplyId())){
                            formAllInterfaceBean.setParent(parentCommit);
                        }
                        myCommitList.add(formAllInterfaceBean.getId());
                        UserInfo userInfo=LoginManager.getUserInfo();
                        if(userInfo!=null){
                            formAllInterfaceBean.setHeadImgUrl(userInfo.getImg());
                        }
                        // Example: rows parent, header, r1, r2 after the footer is removed, with
                        // lastComment [r1, r2], give 4 - 2 = 2, so the new reply goes right under
                        // the header.
                        int position=mNewsAdapter.getData().size()-lastComment.size();
                        mNewsAdapter.addData(position,formAllInterfaceBean);
                        // The VM total is raised by one so finish reports the new count.
                        infoCommentVM.setTotalcount(infoCommentVM.getTotalcount()+1);
                        mNewsAdapter.addData(new RootBean(5,1));
                        mNewsAdapter.notifyDataSetChanged();
                        hasFooter=true;
                        newsDetailBottomLayout.setWriteComment(true);
                        // Adding the new reply to lastComment means the next first-page load
                        // removes it along with the server replies before it appends fresh rows.
                        lastComment.add(formAllInterfaceBean);
                    }
                }
            }
        });

        inputView.setOnSendListener(commentStr -> {
            // Sends the text with whatever news id, reply id and request code were last set on the
            // helper.
            publishCommentHelper.publish(commentStr);
        });
        // The bottom bar's input sets the target news and reply id, then opens the input with the
        // keyboard.
        newsDetailBottomLayout.setOnInputListener((id, tip, source) -> {
            publishCommentHelper.setNewsId(id);
            publishCommentHelper.setReplyId(tip);
            publishCommentHelper.setRequestCode(1001);
            inputView.setVisibility(View.VISIBLE);
            inputView.showKeyboard();
        });
    }

    /**
     * Prepares the helper to reply to comment id under the VM's news, with the same request code
     * that the result handlers check.
     */
    private void gotoPublish(int id){
        publishCommentHelper.setRequestCode(1001);
        publishCommentHelper.setNewsId(infoCommentVM.getNewsId());
        publishCommentHelper.setReplyId(String.valueOf(id));
        // The input is shown 50 ms later, after the action dialog dismissed by the caller.
        inputView.postDelayed(() -> {
            inputView.setVisibility(View.VISIBLE);
            inputView.showKeyboard();
        }, 50);
    }


    /**
     * Applies one page of replies: first pages replace the reply rows and footer, while later
     * pages append and drop replies that were already added locally.
     */
    public void showCommits(SonCommentList commitBeans,boolean isFirstPage){
        if(skeletonScreen!=null){
            skeletonScreen.hide();
            if(replaceView!=null){
                replaceView.setVisibility(View.GONE);
            }
        }
        // Loading indicators are cleared only for first-page results; load-more has its own
        // indicator, stopped just below.
        if(infoCommentVM.isFristPage()){
            hideDialogLoading();
            mNewsAdapter.hideSortLoading();
            progressBarTitle.setVisibility(View.GONE);

        }
        mNewsAdapter.setHasMore(infoCommentVM.hasPullUpMore());
        enableLoadMore(infoCommentVM.hasPullUpMore());
        stopLoadMore();
        stopRefresh();
        // Refresh and load-more are already stopped above, so a null page only ends the loading
        // state.
        if(commitBeans==null){
            return;
        }
        CommitBean parentCommit=commitBeans.getParent();
        int totalCount=0;
        // The response's parent updates the adapter, the bottom bar and the VM, which an id-opened
        // screen has not bound yet.
        if(parentCommit!=null){
            totalCount=parentCommit.getSonNum();
            mNewsAdapter.setCommentId(parentCommit.getId());
            newsDetailBottomLayout.setCommentInfo(1, parentCommit.getNewsId(), String.valueOf(parentCommit.getId()),1);
            infoCommentVM.setCommentId(parentCommit.getId());
        }
        tvTitle.setText(totalCount+"条回复");
        if(isFirstPage){
            List<MultiItemEntity> commitList=mNewsAdapter.getData();
            // Opened by ids, the adapter starts with no rows, so this branch builds parent, header
            // and replies; opened with a CommitBean, initData already added two rows, so a first
            // page with replies takes the next branch.
            if(commitList!=null&&commitList.isEmpty()){
                commitList.add(commitBeans.getParent());
                commitList.add(new RootBean(6,0,totalCount));
                if(isListNotEmpty(commitBeans)){
                    commitList.addAll(commitBeans.getSonComments().getList());
                    lastComment=commitBeans.getSonComments().getList();
                }
                mNewsAdapter.notifyDataSetChanged();
            }else if(isListNotEmpty(commitBeans)){
                // Old footer and old reply rows are removed, keeping the parent and header rows,
                // before the new page and a footer with flag 1 are appended.
                if(commitList.size()>0&&hasFooter){
                    commitList.remove(commitList.size()-1);
                }
                if(!lastComment.isEmpty()){
                    commitList.removeAll(lastComment);
                }
                int oldSize=commitList.size();
                commitList.addAll(commitBeans.getSonComments().getList());
                commitList.add(new RootBean(5,1));
                newsDetailBottomLayout.setWriteComment(true);
                hasFooter=true;
                // oldSize counts only the rows kept above the replies. Rows were removed and added,
                // so the whole list is refreshed.
                mNewsAdapter.notifyDataSetChanged();
                lastComment=commitBeans.getSonComments().getList();
            }else{
                // No replies: the list is cut back to the parent and header rows and gets a footer
                // with flag 0, and the bottom bar's comment entry is set to false.
                if(commitList.size()>0&&hasFooter){
                    commitList.remove(commitList.size()-1);
                }
                if(!lastComment.isEmpty()){
                    commitList.removeAll(lastComment);
                }
                commitList.add(new RootBean(5,0));
                mNewsAdapter.notifyDataSetChanged();
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter=true;
            }
            infoCommentVM.setFristPage(false);
            // A fresh first page holds every locally published reply, so the duplicate filter
            // starts empty.
            myCommitList.clear();
            CommitBeanList commitBeanList=commitBeans.getSonComments();
            // True only when the reply list exists and has at least one item.
            boolean hasSonComments=commitBeanList==null||commitBeanList.getList()==null||commitBeanList.getList().isEmpty()?false:true;
            if(hasSonComments){
                llEmptyComment.setVisibility(View.GONE);
                // With replies, the refresh layout fills the remaining height through weight 1;
                // without, it wraps its content and the empty-comment view is shown.
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                layoutParams.height=0;
                layoutParams.weight=1;
                mSmartRefreshLayout.setLayoutParams(layoutParams);
            }else{
                llEmptyComment.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                mSmartRefreshLayout.setLayoutParams(layoutParams);
            }
        }else {
            if(isListNotEmpty(commitBeans)){
                List<CommitBean> list=commitBeans.getSonComments().getList();
                // Walks backwards so that removing an item does not shift the indexes still to be
                // checked.
                for (int i=list.size()-1;i>=0;i--){
                    if(myCommitList.contains(list.get(i).getId())){
                        list.remove(i);
                    }
                }
                // Later pages are added to lastComment too, so the next local reply is inserted
                // above all loaded replies.
                lastComment.addAll(commitBeans.getSonComments().getList());
                if(mNewsAdapter.getData()!=null&&mNewsAdapter.getData().size()>0&&hasFooter){
                    mNewsAdapter.remove(mNewsAdapter.getData().size()-1);
                }
                mNewsAdapter.addData(commitBeans.getSonComments().getList());
                mNewsAdapter.addData(new RootBean(5,1));
                newsDetailBottomLayout.setWriteComment(true);
                hasFooter=true;
            }else{
                List<MultiItemEntity> commitList=mNewsAdapter.getData();
                if(commitList!=null&&commitList.size()>0&&hasFooter){
                    mNewsAdapter.remove(commitList.size()-1);
                }
                mNewsAdapter.addData(new RootBean(5,0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter=true;
            }
        }
    }

    private boolean isListNotEmpty(SonCommentList commentList){
        // False when the page, its reply holder or its list is missing, or when CommondUtil
        // reports the list empty.
        return commentList==null||commentList.getSonComments()==null||CommondUtil.isEmpty(commentList.getSonComments().getList())?false:true;
    }

    /**
     * Applies a like locally: lay 0 bumps the count text view and posts the news id on
     * "KEY_NEWS_LIKE"; lay 1 updates the comment row whose id is Id.
     */
    public void showLike(int lay,int Id,int pos,boolean isLove) {
        if (lay == 0) {
            if (isLove) {
                String number = ((TextView) findView(R.id.lp7)).getText().toString();
                int num = 0;
                if (!TextUtils.isEmpty(number)) {
                    // An empty text counts as 0; any other text must parse as an int, so "5"
                    // becomes 6 below.
                    num = Integer.parseInt(number);
                }
                num++;
                ((TextView) findView(R.id.lp7)).setText(String.valueOf(num));
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(infoCommentVM.getNewsId());
            }
        } else if (lay == 1) {
            List<MultiItemEntity> commits = mNewsAdapter.getData();
            if (!CommondUtil.isEmpty(commits) && pos < commits.size()) {
                MultiItemEntity entity = mNewsAdapter.getItem(pos);
                // If the row at pos is a CommitBean, it is updated only when its id matches; the
                // full scan below runs only when that row is missing or is not a CommitBean.
                if(entity != null && entity instanceof CommitBean){
                    CommitBean item=(CommitBean)entity;
                    if (item.getId() == Id) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(pos);
                        item.setLike(isLove);
                        // Liking adds 1 to the count and unliking adds 0, so the count never drops
                        // here.
                        int num = isLove ? 1 : 0;
                        item.setLikeCount(item.getLikeCount() + num);
                        // A visible row is updated in place through its holder; an off-screen row
                        // is rebound later through notifyItemChanged.
                        if (viewHolder != null) {
                            mNewsAdapter.changedLike(item, (BaseViewHolder) viewHolder);
                        } else {
                            mNewsAdapter.notifyItemChanged(pos);
                        }
                    }
                }else{
                    CommitBean commitItem;
                    int index=0;
                    // Scans every row and updates each CommitBean whose id matches, using the row
                    // index as the adapter position.
                    for (MultiItemEntity item:commits){
                        commitItem=null;
                        boolean isSelect=false;
                        if(item instanceof CommitBean){
                            commitItem=(CommitBean) item;
                            isSelect=commitItem.getId()==Id?true:false;
                        }
                        if (isSelect) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(index);
                            commitItem.setLike(isLove);
                            int num = isLove ? 1 : 0;
                            commitItem.setLikeCount(commitItem.getLikeCount() + num);
                            if (viewHolder != null) {
                                mNewsAdapter.changedLike(commitItem, (BaseViewHolder) viewHolder);
                            } else {
                                mNewsAdapter.notifyItemChanged(index);
                            }
                        }
                        index++;
                    }
                }
            }
        }
        // A toast is shown only for an unlike.
        if (!isLove) {
            ToastUtils.showShort(R.string.qa);
        }
    }

    public void initReport(List<ReportAuthorReason> reasons){
        // Null or empty lists are ignored, so a failed refresh keeps the reasons the dialog
        // already had.
        if(reasons==null){
            return;
        }
        if(reasons.size()==0){
            return;
        }
        dialog.setData(reasons);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        // The next page arrives through commentData with a false first-page flag, which makes
        // showCommits append it.
        infoCommentVM.pullUp();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // A refresh always reloads from the first page.
        infoCommentVM.setFristPage(true);
        infoCommentVM.initLoad();
    }

    @Override
    protected void processClick(View view) {
        int id=view.getId();
        // Both ids only show the same toast; the l18 view closes the screen through finish.
        if(id==R.id.lp0||id==R.id.l14){
            ToastUtils.showShort(R.string.jm);
        }else if(id==R.id.l18){
            finish();
        }
    }

    public void showEmpty(int type){
        // Only type 1 is handled; other values do nothing.
        if(type == 1) {
            if (skeletonScreen != null) {
                skeletonScreen.hide();
                if (replaceView != null) {
                    replaceView.setVisibility(View.GONE);
                }
            }
            // On a first page the footer becomes the no-reply form with flag 0; on later pages the
            // rows stay as they are and only loading stops.
            if(infoCommentVM.isFristPage()){
                hideDialogLoading();
                mNewsAdapter.hideSortLoading();
                progressBarTitle.setVisibility(View.GONE);
                if(mNewsAdapter.getData()!=null&&mNewsAdapter.getData().size()>0&&hasFooter){
                    mNewsAdapter.remove(mNewsAdapter.getData().size()-1);
                }
                mNewsAdapter.addData(new RootBean(5,0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter=true;
            }
            stopLoadMore();
            stopRefresh();
            // Load-more is turned off, so no further pages are requested after an empty result.
            enableLoadMore(false);
        }
    }

    public void showError(int type){
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            if (replaceView != null) {
                replaceView.setVisibility(View.GONE);
            }
        }
        // Every loading indicator is cleared for any type; the page placeholder and footer change
        // only for type 1.
        hideDialogLoading();
        hidePageLoading();
        mNewsAdapter.hideSortLoading();
        progressBarTitle.setVisibility(View.GONE);
        if(type == 1){
            stopLoadMore();
            stopRefresh();
            placeholderView.setEmptyImage(R.drawable.lcs);
            // The placeholder shows the error image and text through the empty-page state.
            showPageEmpty(AppUtils.getString(R.string.fx));
            if(infoCommentVM.isFristPage()) {
                if(mNewsAdapter.getData()!=null&&mNewsAdapter.getData().size()>0&&hasFooter){
                    mNewsAdapter.remove(mNewsAdapter.getData().size()-1);
                }
                mNewsAdapter.addData(new RootBean(5,0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter=true;
            }
        }
    }

    private void changeTitle() {
        try {
            // The header bar toggles on how far the list has scrolled relative to the l12 view in
            // the first visible row.
            int scrollDistance = recyclerView.computeVerticalScrollOffset();
            View firstView = recyclerView.getChildAt(0);
            View secondView = recyclerView.getChildAt(1);

            if (firstView.findViewById(R.id.l12) != null) {
                float scrollY = scrollDistance > 0 ? (float) scrollDistance * 1.0f : (float) 0;
                // Example: offset 120 and a 400px tall l12 view give 0.3, which is above 0, so the
                // bar shows; any offset above 0 does the same.
                double scrollScale = scrollY / (float) (firstView.findViewById(R.id.l12).getMeasuredHeight());
                if (scrollScale > 0.0f) {
                    rlHeader.setVisibility(View.VISIBLE);
                } else {
                    rlHeader.setVisibility(View.GONE);
                }
            } else if (secondView.findViewById(R.id.l12) != null){
                rlHeader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private boolean isSelf(long authorId) {
        // Ids below 1, or a LoginManager user id of 0, never count as the current user.
        if(authorId<1){
            return false;
        }
        long uid=LoginManager.getUserId();
        if(uid==0){
            return false;
        }
        return uid==authorId;
    }

    private void moveToPosition(int position) {
        // Skips -1 and runs only once; scrollToPositionWithOffset with 0 aligns the row's top with
        // the list's top.
        if (position != -1 && !isChanged) {
            isChanged = true;
            recyclerView.scrollToPosition(position);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The adapter maps the tapped child view to an event type; the cases below handle those
        // numbers.
        InforCommentQuickAdapter tempAdapter = (InforCommentQuickAdapter) adapter;
        final int childEventType = tempAdapter.getChildEventType(view);
        MultiItemEntity multiItemEntity = tempAdapter.getItem(position);
        if (multiItemEntity == null) {
            return;
        }
        switch (childEventType) {
            case 3: // like
                // Liking needs login; otherwise the login route opens and nothing changes.
                if (LoginManager.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                boolean hasLike = ((CommitBean) multiItemEntity).isLike();
                // Only an unliked comment is liked; the request goes to the VM and the row updates
                // at once through showLike without waiting for the response.
                if (!hasLike) {
                    infoCommentVM.addCommitLike(((CommitBean) multiItemEntity).getId());
                    showLike(1, ((CommitBean) multiItemEntity).getId(), position, true);
                }
                break;
            case 7: // comment body
                onItemLongClick(adapter, view, position);
                break;
            case 6: // author
                // Opens the author's page with the parsed user id.
                RadioSearchActivity.startActivity(this, CommondUtil.parseId(((CommitBean) multiItemEntity).getUserId()),0);
                break;
            case 5: // sort switch
                long timeStamp = System.currentTimeMillis();
                long intervalTime = timeStamp - lastClickTime;
                if (intervalTime < 500 || mNewsAdapter.isSortLoading()) {
                    mNewsAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = timeStamp;
                // Mirrors the adapter's current sort into the title selector without firing it,
                // then reloads the first page with the in-row loading spinner.
                rgCommentSwitch.setSelectItemNoAction(mNewsAdapter.isHeat() ? 1 : 0);
                mNewsAdapter.showSortLoading();
                infoCommentVM.setHeatSort(mNewsAdapter.isHeat());
                infoCommentVM.setFristPage(true);
                infoCommentVM.initLoad();
                break;
            case 8://评论更多按钮
                // The menu needs the more button as its anchor; if that view cannot be found for
                // the row, nothing is shown.
                View btnView = tempAdapter.getViewByPosition(recyclerView, position, R.id.lpo);
                if (btnView == null) {
                    break;
                }
                if (multiItemEntity instanceof CommitBean&& null != commentBlockProvider) {
                    String commentId = String.valueOf(((CommitBean)multiItemEntity).getId());
                    commentBlockProvider.showBlockMenu(layoutRoot,viewTransparent,btnView, commentId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Position 0 is the parent comment, so only taps on later comment rows open the action
        // dialog.
        if (adapter.getItemCount() > position) {
            MultiItemEntity multiItemEntity = ((InforCommentQuickAdapter) adapter).getItem(position);
            if (position > 0 && multiItemEntity instanceof CommitBean) {
                onItemLongClick(adapter, view, position);
            }
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        MultiItemEntity multiItemEntity = ((InforCommentQuickAdapter) adapter).getItem(position);
        boolean success = false;
        // Not logged in: the login screen opens and the long click is reported as not handled.
        if (!LoginManager.isLogin()) {
            NavigateToDetailUtil.toLogin(this);
            return false;
        }
        // Only rows of item type 1 below the parent open the dialog; the chosen comment also
        // becomes the parent for a reply published next.
        if (multiItemEntity != null && multiItemEntity.getItemType() == 1 && position > 0) {
            parentCommit=(CommitBean)multiItemEntity;
            showCommentDialog(position, multiItemEntity);
            success = true;
        }
        return success;
    }

    @Override
    public void onElementClick(@NotNull String url, int tag, int position, List<String> list) {
        // Tag 2 opens an image preview at the tapped index; tag 1 opens the url in WebActivity;
        // other tags are ignored.
        if (tag == 2) {
            if (CommondUtil.isEmpty(list)) {
                return;
            }
            NavigateToDetailUtil.openImagePreview(this, list, position);
        } else if (tag == 1) {
            WebActivity.start(this, url, "", true, true, 0);
        }
    }

    private void showCommentDialog(int position, MultiItemEntity multiItemEntity) {
        try {
            // Rows of item type 0 never get the dialog.
            if(multiItemEntity==null||multiItemEntity.getItemType()==0){
                return;
            }
            selectedEntity = multiItemEntity;
            parentCommitPosition = position;
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }

            // Every option carries the same comment and its text, so the handler in bindEvent can
            // read either from whichever option index is tapped.
            List<ReportAuthorReason> stringList = new ArrayList<>();
            ReportAuthorReason temp = new ReportAuthorReason();
            ReportAuthorReason temp1 = new ReportAuthorReason();
            ReportAuthorReason temp2 = new ReportAuthorReason();
            temp.setEntity(((CommitBean) multiItemEntity));
            temp.setContent(((CommitBean)multiItemEntity).getContent());
            temp1.setEntity(((CommitBean) multiItemEntity));
            temp1.setContent(((CommitBean)multiItemEntity).getContent());
            temp2.setEntity(((CommitBean) multiItemEntity));
            temp2.setContent(((CommitBean)multiItemEntity).getContent());
            temp.setReason(AppUtils.getString(R.string.c0));
            temp1.setReason(AppUtils.getString(R.string.yq));

            stringList.add(temp);
            stringList.add(temp1);

            // The report option is added only for comments the current user did not write; a
            // userId that does not parse throws and the dialog is not shown.
            if(!isSelf((Long.parseLong((((CommitBean)multiItemEntity).getUserId()))))){
                temp2.setReason(AppUtils.getString(R.string.c3));
                stringList.add(temp2);
            }else {
                temp2.setReason(AppUtils.getString(R.string.fk));
            }

            commentDialog.setData(stringList);
            commentDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
        // Results without data are ignored.
        if(data==null){
            return;
        }
        // Same handling as the publish listener in bindEvent, but the result is read from the
        // "return_data" parcelable extra of the returned intent.
        if(1001==resultCode&&1001==requestCode){
            PublishCommentResBean returnInfo=data.getParcelableExtra("return_data");
            if(returnInfo!=null){
                CommitBean formAllInterfaceBean=null;
                try {
                    formAllInterfaceBean=JsonUtils.fromJson(JsonUtils.toJson(returnInfo), CommitBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(formAllInterfaceBean!=null){
                    if(mNewsAdapter.getData()!=null&&mNewsAdapter.getData().size()>0&&hasFooter){
                        mNewsAdapter.getData().remove(mNewsAdapter.getData().size()-1);
                        mNewsAdapter.notifyDataSetChanged();
                    }
                    if(parentCommit!=null&&String.valueOf(parentCommit.getId()).equals(formAllInterfaceBean.getReplyId())){
                        formAllInterfaceBean.setParent(parentCommit);
                    }
                    myCommitList.add(formAllInterfaceBean.getId());
                    UserInfo userInfo=LoginManager.getUserInfo();
                    if(userInfo!=null){
                        formAllInterfaceBean.setHeadImgUrl(userInfo.getImg());
                    }
                    // Inserts above the replies in lastComment, for example at 2 with rows parent,
                    // header, r1, r2 and two entries in lastComment.
                    int position=mNewsAdapter.getData().size()-lastComment.size();
                    mNewsAdapter.addData(position,formAllInterfaceBean);
                    infoCommentVM.setTotalcount(infoCommentVM.getTotalcount()+1);
                    mNewsAdapter.addData(new RootBean(5,1));
                    mNewsAdapter.notifyDataSetChanged();
                    hasFooter=true;
                    newsDetailBottomLayout.setWriteComment(true);
                    lastComment.add(formAllInterfaceBean);
                }
            }
        }
    }

    @Override
    public void finish() {
        // The like state comes from the first row, the parent comment; if that row is missing or
        // is not a CommitBean, the value stays null.
        Boolean isLike = null;
        try {
            List<MultiItemEntity> dataList = mNewsAdapter.getData();
            if (dataList != null && !dataList.isEmpty()) {
                CommitBean first = (CommitBean) dataList.get(0);
                if (first != null) {
                    isLike = first.isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (infoCommentVM != null) {
                int total = infoCommentVM.getTotalcount();
                // Posts the VM's total, the comment id and the parent's like state so listeners
                // can sync their copies.
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class).post(new InforCommentCountEvent(total,infoCommentVM.getCommentId(), isLike));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.finish();
            // The exit uses the dialog exit animation and no enter animation; failures here are
            // caught so finishing goes ahead.
            overridePendingTransition(0,R.anim.info_dialog_exit);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
