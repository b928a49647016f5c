/*
 * Runs a full-screen, vertically paged micro-video player. It takes a parameter map from the
 * "params" intent extra and loads its list either from a cached list or from MicroVideoVM. Each
 * loaded list is appended to videoDataList and shown through MicroVideoAdapter. PagerLayoutManager
 * reports page changes to viewPagerListener, which releases the previous page's player and calls
 * playVideo for the new page. playVideo records positionClick and currentMicroVideo, and every
 * action uses that shared state: like, follow, comment, share, save, delete, and the gesture
 * handlers. LiveEventBus and follow-change events then patch counts and follow state on the
 * visible page.
 */
package cn.dalrelia.com.micro_video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.LifecycleDownloadCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.sharesdk.MicroVideoShareDialog;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import cn.dalrelia.com.common.sharesdk.ShareSdkUtils;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.utils.ScreenUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.FollowLayout;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd1.ui.home.vm.CommentVM;
import cn.dalrelia.com.lqd1.ui.home.widget.DeleteMicroVideoDialog;
import cn.dalrelia.com.lqd1.ui.home.widget.MicroVideoSaveDialog;
import cn.dalrelia.com.lqd1.ui.microvideo.CommentHelper;
import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;
import cn.dalrelia.com.lqd1.utils.StringUtils;
import cn.dalrelia.com.micro_video.adapter.MicroVideoAdapter;
import cn.dalrelia.com.micro_video.bean.MicroVideo;
import cn.dalrelia.com.micro_video.cache.PreloadManager;
import cn.dalrelia.com.micro_video.presenter.MicroVideoVM;
import cn.dalrelia.com.micro_video.util.MicroVideoParams;
import cn.dalrelia.com.micro_video.util.SoftKeyBoardListener;
import cn.dalrelia.com.micro_video.widget.LoveAnimationView;
import cn.dalrelia.com.micro_video.widget.OnViewPagerListener;
import cn.dalrelia.com.micro_video.widget.PagerLayoutManager;
import cn.dalrelia.com.routerApi.IReportProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.MicroVideoController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rxhttp.wrapper.entity.Progress;

/**
 * Registered with ARouter under this path and also started by lunch. Either way, initVM reads the
 * parameter map from the "params" extra, so callers must put it under that key.
 */
@Route(path = "/INFORMATION/UserVedioDetail")
public class ImageTemplateDetailActivity extends BaseRefreshActivity {
    /**
     * Backing list handed to MicroVideoAdapter at construction. The refresh and load-more
     * observers append to it before notifying the adapter, and positionClick indexes into it.
     */
    private List<MicroVideo> videoDataList = new ArrayList<>();
    private GestureDetector gestureDetector;

    /**
     * Fling thresholds: the finger must travel more than 50 px. A velocity limit of 0 lets any
     * nonzero horizontal velocity pass.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    private static final int FLING_MIN_VELOCITY = 0;

    private RecyclerView rvVideo;
    private LoveAnimationView loveAnimationView;
    /**
     * Adapter index of the page now playing. It is written only by the listener's c callback, and
     * every "current item" action reads it: follow updates, likes, share counts, comment counts
     * and deletion.
     */
    private int positionClick = 0;
    private boolean isScroll = true;

    private MicroVideoAdapter videoAdapter;

    /**
     * Points at the player inside the page last passed to playVideo; onPause, onResume and
     * onDestroy act on whichever player this holds at that moment.
     */
    private DKVideoView dkVideoView; // 视频播放器
    private PagerLayoutManager rvVideoLayoutManager;
    private OnViewPagerListener viewPagerListener;
    private IReportProvider reportProvider;

    /**
     * Placeholder replaced with a bean built from currentMicroVideo on every shareAction call.
     */
    private ShareSdkParamBean mShareSdkParamBean = new ShareSdkParamBean("", "", "", "", "");
    /**
     * Starts as an empty MicroVideo, so getters called before the first playVideo do not
     * dereference null. playVideo replaces it with videoDataList.get(positionClick).
     */
    private MicroVideo currentMicroVideo = new MicroVideo();
    private DeleteMicroVideoDialog deleteDialog = null;
    private MicroVideoSaveDialog saveDialog = null;
    private RelativeLayout rlBottom;
    private ProgressBar bottomProgress;
    private RelativeLayout rlGuide;
    private ImageView ivGuide;
    private TextView tvGuide;

    private PreloadManager mPreloadManager;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Stays -1 until the RecyclerView has been laid out. moveToPostion waits for a posted layout
     * pass while this is not positive.
     */
    private int recyclerHeight = -1;

    private LifecycleHandler mHandler = new LifecycleHandler(this);

    /**
     * isInit is set on the first b callback. isRelease stays false until the first a callback, so
     * that first call skips releasing any player.
     */
    private boolean isInit = false;
    private boolean isRelease = false;

    private MicroVideoVM microVideoVM;
    private CommentVM commentVM;

    /**
     * Never null after initVM, which substitutes an empty HashMap when the extra is missing.
     */
    Map<String, String> params;

    /**
     * 打开详情页
     *
     * @param mapService     参数
     * @param requestCode    请求码
     */
    @SuppressWarnings("unchecked")
    public static void lunch(LifecycleOwner mContext, Map<String, String> mapService, int requestCode) {
        if (mContext == null) {
            return;
        }
        // Only an Activity or a Fragment owner starts the screen; any other LifecycleOwner does
        // nothing. The map is cast to Serializable for the extra, so a non-serializable Map
        // implementation would throw ClassCastException here.
        if (mContext instanceof Activity) {
            Intent intent = new Intent((Context) mContext, ImageTemplateDetailActivity.class);
            intent.putExtra("params", (Serializable) mapService);
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else if (mContext instanceof Fragment) {
            // Starting through the Fragment's own startActivityForResult routes the result to that
            // Fragment rather than to its host activity.
            Intent intent = new Intent(((Fragment) mContext).getActivity(), ImageTemplateDetailActivity.class);
            intent.putExtra("params", (Serializable) mapService);
            ((Fragment) mContext).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A non-empty cached list from MicroVideoParams takes priority over a network refresh. It is
     * wrapped in a LiveDataResult and passed straight to refreshObserver, so it goes through the
     * same append-and-scroll code as a real refresh. If refreshObserver is still null at this
     * point, the cached list is dropped and no refresh is requested.
     */
    @Override
    protected void initData() {
        List<MicroVideo> mCacheData = MicroVideoParams.getCacheList();
        if (mCacheData != null && !mCacheData.isEmpty()) {
            if (refreshObserver != null) {
                LiveDataResult<List<MicroVideo>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setData(mCacheData);
                refreshObserver.onChanged(liveDataResult);
            }
        } else {
            microVideoVM.refresh();
        }
    }

    /**
     * Both view models must exist before initView and bindEvent, which call into them. The VM
     * always receives a non-null map, so later MicroVideoParams.getPosition and getUserId calls
     * get a map even without the extra.
     */
    @Override
    protected void initVM() {
        super.initVM();
        microVideoVM = getViewModel(MicroVideoVM.class);
        commentVM = getViewModel(CommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: the extra is assumed to be a Map of strings, as lunch stores it.
            params = (Map<String, String>) intent.getSerializableExtra("params");
        }

        if (params == null) {
            params = new HashMap<>();
        }
        microVideoVM.setParams(params);
    }

    private CommentHelper commentHelper;

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    @Override
    protected void initView() {
        // commentHelper
        commentHelper = new CommentHelper(this);
        // The same CommentHelper is shared with CommentVM and later configured per video in
        // commentAction.
        commentVM.setHelper(commentHelper);

        // initGesture must run before initVideoAdapter, because initVideoAdapter passes
        // gestureDetector to the adapter; in the reverse order the adapter would receive null.
        initGesture(); // 手势
        initStatusBar(); // 状态栏

        rvVideo = findViewById(R.id.lu3);
        microVideoVM.setRecyclerView(rvVideo);
        // Height is only known after a layout pass, so it is read in a posted runnable. delayMove
        // relies on it when converting a page index into a scroll distance.
        rvVideo.post(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = rvVideo.getHeight();

            }
        });
        loveAnimationView = findViewById(R.id.lcu);

        rlBottom = findViewById(R.id.lug);
        bottomProgress = findViewById(R.id.lco);
        rlGuide = findViewById(R.id.lcm);
        ivGuide = findViewById(R.id.lcd);
        tvGuide = findViewById(R.id.lcl);

        llBack = findViewById(R.id.lcz);
        // initImmersionBar makes the status bar transparent, so the top margin equal to the
        // status-bar height keeps the back button from sitting under it.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) llBack.getLayoutParams();
        param.topMargin = getStatusHeight();
        llBack.setLayoutParams(param);

        initVideoAdapter(); // RecyclerView 适配器

        setSoftKeyBoardListener();

        // Looked up by ARouter path and may be null; every later use of reportProvider checks for
        // null first.
        reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.bind(this);
        }

        // Tapping the bottom bar opens the comment list with the input field
        // (commentAction(true)); the adapter's comment button opens it without input.
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commentAction(true);
            }
        });

        rlGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called on every creation, so each visit advances the persisted guide counter once.
        ifShowGuide();
    }


    /**
     * Steps a persisted counter 1 → 2 → 3 → -1, and a missing key counts as 1. Each of the first
     * three visits shows a different image and text, and later visits hide the panel. Example: a
     * third visit reads 3, shows the third guide and stores -1, so the fourth visit falls into the
     * else branch.
     */
    private void ifShowGuide() {
        int guideFlag = SpUtil.getInt("guide_int", 1); // 默认第一次进来
        if (guideFlag == 1) {
            ivGuide.setImageResource(R.drawable.kjt);
            tvGuide.setText(getString(R.string.hk));
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", 2);
        } else if (guideFlag == 2) {
            ivGuide.setImageResource(R.drawable.kj9);
            tvGuide.setText(getString(R.string.hw));
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", 3);
        } else if (guideFlag == 3) {
            ivGuide.setImageResource(R.drawable.kjs);
            tvGuide.setText(getString(R.string.hq));
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", -1);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    /**
     * EasyPermissions invokes this method once request code 1204 has been fully granted. It
     * retries the save with the saveUrl that shareAction stored before requesting permission, and
     * does nothing if that URL is empty.
     */
    @AfterPermissionGranted(1204)
    protected void saveImage() {
        if (!TextUtils.isEmpty(saveUrl)) {
            save(saveUrl);
        }
    }

    private void setSoftKeyBoardListener() {
        // Both keyboard callbacks have empty bodies, so keyboard visibility changes trigger
        // nothing in this class.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        //设置软键盘弹出监听
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void b(int visibleHeight) {

            }

            @Override
            public void a(int visibleHeight) {

            }
        });
    }

    /**
     * Releases the player, cancels pending preload tasks and notifies the report provider before
     * the base class tears down. This runs before super so these objects are still usable.
     */
    @Override
    protected void onDestroy() {
        if (dkVideoView != null) {
            dkVideoView.release();
        }
        if (mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
        if (reportProvider != null) {
            reportProvider.onDestroy();
        }

        super.onDestroy();
    }

    private LinearLayout llBack;

    @Override
    protected void processClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.tl;
    }

    @Override
    protected void initImmersionBar() {
        // A transparent status bar lets the video draw under it; initView offsets the back button
        // by the status-bar height to match.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    /**
     * Kept in a field, rather than inlined in observe, so that initData can call it directly with
     * cached data.
     */
    private Observer<LiveDataResult<List<MicroVideo>>> refreshObserver;// 上次从保存到缓存中获取 上次浏览数据

    /**
     * Registers every observer against this activity's lifecycle. All of them use videoAdapter and
     * rvVideo, so this has to run after initView has built them.
     */
    @Override
    protected void bindEvent() {
        // A follow change made elsewhere is applied to the model and the follow button of the page
        // at positionClick, not to any page matched by user id.
        FollowState.registerFollowChangeEvent(this, followState -> {
            if (null != followState) {
                boolean isAttention = followState.isFollow();
                MicroVideo followCache = videoAdapter.getData().get(positionClick);
                if (followCache != null) {
                    followCache.getUser().setAttentionStatus(isAttention);
                }
                FollowLayout containerFollow = (FollowLayout) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.lc8);
                if (containerFollow != null) {
                    containerFollow.setSelected(isAttention);
                }
            }
        });

        // Handles the first list of the session, whether from the network or from the cache.
        refreshObserver = new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> listLiveDataResult) {
                if (listLiveDataResult == null) {
                    return;
                }
                try {
                    if (listLiveDataResult.isSuccess()) {
                        List<MicroVideo> data = listLiveDataResult.getData();
                        // Appends rather than replaces, then jumps to the start position from
                        // params only if it lies in [0, size). Example: with 5 items, position 3
                        // scrolls to and starts page 3, while position 7 is ignored and this
                        // observer starts nothing.
                        if (data != null && !data.isEmpty()) {
                            videoDataList.addAll(data);
                            videoAdapter.notifyDataSetChanged();
                            if (params != null) {
                                int childDefaultPosition = MicroVideoParams.getPosition(params);
                                if (childDefaultPosition >= 0 && childDefaultPosition < videoAdapter.getData().size()) {
                                    moveToPostion(rvVideo, childDefaultPosition);
                                }
                            } else {
                                moveToPostion(rvVideo, 0);
                            }
                        } else {
                            // An empty list and a failed result both show the same empty-page
                            // message.
                            showPageEmpty(getString(R.string.jh));
                        }
                    } else {
                        showPageEmpty(getString(R.string.jh));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        microVideoVM.refreshData.observe(this, refreshObserver);
        // Fired after playVideo calls loadMore on the last page.
        microVideoVM.loadMoreData.observe(this, new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> listLiveDataResult) {
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    List<MicroVideo> data = listLiveDataResult.getData();
                    // The old size is captured before appending so the insertion range is exact.
                    // Example: 10 items plus 5 new gives notifyItemRangeInserted(10, 5), covering
                    // indices 10–14.
                    int position = videoDataList.size();
                    if (data != null) {
                        videoDataList.addAll(data);
                    }
                    if (data != null && !data.isEmpty()) {
                        videoAdapter.notifyItemRangeInserted(position, data.size());
                    } else {
                        videoAdapter.notifyDataSetChanged();
                    }
                } else {
                    listLiveDataResult.getErrorMsg();
                }
            }
        });
        // 评论次数变化
        refreshCommentCount();

        // Each share-statistics event adds one to the current video's share count and writes it
        // back to the model. Example: "12" becomes "13", which is passed through StringUtils.a
        // before display. The model is updated only when the count view for positionClick is
        // found.
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                TextView tvChange = (TextView) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.lix);
                if (tvChange != null) {
                    int share = StringParser.parseInt(currentMicroVideo.getSharesCount());
                    String shareStatistics = String.valueOf(share + 1);
                    tvChange.setText(StringUtils.a(shareStatistics));
                    currentMicroVideo.setSharesCount(shareStatistics);

                }

            }
        });
    }

    /**
     * Reads the first and last laid-out child positions. A target outside that range uses
     * smoothScrollToPosition. A target inside it scrolls by one screen height minus the system
     * status-bar height. Example: a 2340 px screen with an 80 px status bar scrolls 2260 px.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            mRecyclerView.smoothScrollBy(0, ScreenUtils.getScreenHeight(this) - Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")));
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Scrolling by page index needs the RecyclerView's height. If it has not been measured yet,
     * the move is posted so it runs after layout and records the height first.
     */
    private void moveToPostion(final RecyclerView recyclerView, final int position) {

        if (recyclerHeight > 0) {
            delayMove(recyclerView, position);
        } else {
            rvVideo.post(new Runnable() {
                @Override
                public void run() {

                    recyclerHeight = rvVideo.getHeight();
                    delayMove(recyclerView, position);

                }
            });

        }
    }

    /**
     * Jumps to a page and starts its playback. Out-of-range positions and an empty list return
     * silently. The scroll distance assumes each page fills the RecyclerView. Example: position 3
     * with a height of 2000 px scrolls 6000 px before looking up the page view.
     */
    private void delayMove(RecyclerView recyclerView, final int position) {
        try {
            List<MicroVideo> data = videoAdapter.getData();

            if (data == null || data.isEmpty() || position < 0 || position >= data.size()) {
                return;
            }

            // When the target is already the current page, the finish callback for the old page is
            // skipped and only playback is started.
            if (position == positionClick) {
                recyclerView.scrollBy(0, position * recyclerView.getHeight());
                View view = videoAdapter.getViewByPosition(recyclerView, position, R.id.k6q);
                if (view != null && viewPagerListener != null) {

                    viewPagerListener.c(position, (position == data.size() - 1), view);
                }

                return;
            }
            // Before moving, the page at positionClick is passed to a(false, …). Once isRelease is
            // set, that call releases its player. Index 0 is not included in this step.
            if (positionClick > 0 && positionClick < data.size()) {
                View finishView = videoAdapter.getViewByPosition(recyclerView, positionClick, R.id.k6q);
                if (finishView != null && viewPagerListener != null) {
                    viewPagerListener.a(false, positionClick, finishView);
                }
            }

            recyclerView.scrollBy(0, position * recyclerView.getHeight());

            View view = videoAdapter.getViewByPosition(recyclerView, position, R.id.k6q);
            if (view != null && viewPagerListener != null) {

                // The last flag is true when the target is the final item, which makes playVideo
                // request the next page of data.
                viewPagerListener.c(position, (position == data.size() - 1), view);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter, preload manager and pager layout manager are wired together here.
     * PreloadManager.getInstance supplies the object that the layout manager uses and that
     * playVideo later tells which URL is playing.
     */
    private void initVideoAdapter() {
        videoAdapter = new MicroVideoAdapter(videoDataList);
        rvVideo.setAdapter(videoAdapter);
        mPreloadManager = PreloadManager.getInstance(this);
        rvVideoLayoutManager = new PagerLayoutManager(this, RecyclerView.VERTICAL);
        rvVideoLayoutManager.setPreloadManager(mPreloadManager);
        rvVideo.setLayoutManager(rvVideoLayoutManager);

        // 在屏幕中播放监听回调
        viewPagerListener = new OnViewPagerListener() {
            @Override

            public void a(boolean isShowFirst, int position, View view) {
                // Releases the player inside the page that is leaving, except on the very first
                // call, which only sets isRelease.
                if (isRelease) {
                    DKVideoView dk = view.findViewById(R.id.kz5);
                    if (dk != null) {
                        dk.release();
                    }
                }

                isRelease = true;
            }

            @Override
            public void b(View itemView) {
                if (!isInit) {
                    isInit = true;
                }
            }

            @Override
            public void c(int position, boolean isShowFinish, View view) {
                // Records the new page index first, because playVideo reads positionClick to pick
                // currentMicroVideo. It also resets the bottom progress bar to 0 for the new
                // video.
                positionClick = position;
                bottomProgress.setProgress(0);
                playVideo(view, isShowFinish);
            }
        };
        rvVideoLayoutManager.setOnViewPagerListener(viewPagerListener);
        // Dispatches taps on an item's child views by view id. Two ids open the author page and
        // two ids open sharing; like and follow also receive the tapped view and position.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();
                if (R.id.kje == id || R.id.tc == id) {
                    headerAction();// 点击头像
                } else if (R.id.a6 == id) {
                    likeAction(view, position); // 点赞
                } else if (R.id.a0 == id) {
                    commentAction(false); // 评论列表
                } else if (R.id.an == id) {
                    shareAction(); // 分享
                } else if (R.id.lik == id) {
                    shareAction(); //  分享
                } else if (R.id.lc8 == id) {
                    attentionAction(view, position); // 关注
                }
            }
        });

        videoAdapter.setGestureDetector(gestureDetector);
    }

    /**
     * isFavorite is the state before the request. On success the local flag is flipped, so the
     * next share dialog shows the new state; failures only show the server message.
     */
    private void favorite(boolean isFavorite, String microVideoId) {
        microVideoVM.favorite(isFavorite, microVideoId, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String msg) {
                ToastUtils.show(msg);
                currentMicroVideo.setFavorite(!isFavorite);
            }
        });
    }

    /**
     * Toggles following for the tapped item's author, or routes to login when no user is signed
     * in. The follow state is captured before the request and inverted only on success.
     */
    private void attentionAction(final View view, int position) {
        if (NavigateToDetailUtil.isLogin()) {
            final MicroVideo microVideo = videoAdapter.getData().get(position);
            final boolean isAttention = microVideo.getUser().isAttentionStatus();
            final FollowLayout containerFollow = (FollowLayout) videoAdapter.getViewByPosition(rvVideo, position, R.id.lc8);
            // Disabling the tapped view prevents duplicate requests. Both callbacks re-enable it,
            // so a failed request still restores the button.
            view.setEnabled(false);
            microVideoVM.attention(isAttention, microVideo.getUserId(), new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String msg) {
                    if (containerFollow != null) {
                        containerFollow.setSelected(!isAttention);
                    }
                    microVideo.getUser().setAttentionStatus(!isAttention);
                    ToastUtils.show(msg);
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            NavigateToDetailUtil.toLogin((Activity) mContext);
        }
    }

    /**
     * Toggles a like on the tapped item. Count, icon and model change only after the server
     * confirms; login is required first.
     */
    private void likeAction(final View view, final int position) {
        if (NavigateToDetailUtil.isLogin()) {
            final MicroVideo microVideo = videoAdapter.getData().get(position);
            final String microVideoId = microVideo.getId();
            final boolean isLiked = microVideo.isLike();
            final String likeCount = microVideo.getLikeCount();
            final ImageView likeIcon = (ImageView) videoAdapter.getViewByPosition(rvVideo, position, R.id.a6);
            final TextView likeCountView = (TextView) videoAdapter.getViewByPosition(rvVideo, position, R.id.l09);
            view.setEnabled(false);
            microVideoVM.like(microVideoId, isLiked, new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String msg) {
                    if (likeIcon != null) {
                        likeIcon.setSelected(!isLiked);
                    }
                    if (likeCountView != null) {
                        // Example: count "0" and not liked gives 1, shown via StringUtils.a. Count
                        // "1" and already liked gives 0, so the R.string.sk text is shown instead
                        // of a number.
                        int likeCountTotal = StringParser.parseInt(likeCount);
                        if (!isLiked) {
                            likeCountTotal++;
                        } else {
                            likeCountTotal--;
                        }
                        if (likeCountTotal > 0) {
                            likeCountView.setText(StringUtils.a(String.valueOf(likeCountTotal)));
                        } else {
                            likeCountView.setText(getString(R.string.sk));
                        }
                        microVideo.setLike(!isLiked);
                        microVideo.setLikeCount(String.valueOf(likeCountTotal));
                    }
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            NavigateToDetailUtil.toLogin((Activity) mContext);
        }
    }

    /**
     * Both branches configure the shared CommentHelper with the current video's id and comment
     * count; an empty count string becomes 0. true opens the list with input, false opens the list
     * only, and logged-out users are sent to login.
     */
    private void commentAction(boolean isEditComment) {
        if (!isEditComment) {
            if (NavigateToDetailUtil.isLogin()) {
                int commentCount = 0;
                if (!TextUtils.isEmpty(currentMicroVideo.getCommentCount())) {
                    commentCount = Integer.parseInt(currentMicroVideo.getCommentCount());
                }
                commentHelper.setMicroVideo(currentMicroVideo.getId(), commentCount, commentVM);
                commentHelper.showComments();
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        } else {
            if (NavigateToDetailUtil.isLogin()) {
                int commentCount = 0;
                if (!TextUtils.isEmpty(currentMicroVideo.getCommentCount())) {
                    commentCount = Integer.parseInt(currentMicroVideo.getCommentCount());
                }
                commentHelper.setMicroVideo(currentMicroVideo.getId(), commentCount, commentVM);
                commentHelper.showCommentsWithInput();
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        }
    }

    private void shareAction() {
        // The bean is rebuilt from currentMicroVideo on each call so it always describes the page
        // now playing.
        mShareSdkParamBean = new
                ShareSdkParamBean(currentMicroVideo.getTitle(),
                currentMicroVideo.getWebShareUrl(),
                currentMicroVideo.getTitle(),
                currentMicroVideo.getCoverPicture(),
                currentMicroVideo.getWebShareUrl(),
                currentMicroVideo.getId(),
                "4");

        // Sharing needs a logged-in user and a non-empty video id. Otherwise a toast is shown or
        // the login screen opens.
        if (NavigateToDetailUtil.isLogin()) { // 用户已登录 处理分享
            if (!TextUtils.isEmpty(currentMicroVideo.getId())) {
                //  用户登陆情况
                mShareSdkParamBean.setLoggedIn(true);
                mShareSdkParamBean.setShareFrom(1);
                mShareSdkParamBean.setId(currentMicroVideo.getId());

                // The isSelf flag and the current favorite flag are passed to the dialog. Its item
                // callback handles favorite, save, report and delete by type number.
                ShareSdkUtils.shareMicroVideo(this,
                        mShareSdkParamBean,
                        NavigateToDetailUtil.isSelf(currentMicroVideo.getUserId()),
                        false, currentMicroVideo.isFavorite(),
                        new MicroVideoShareDialog.OnOtherItemClickLister() {
                            @Override
                            public void a(int shareType, View v) {
                                if (shareType == 6) { // 收藏
                                    favorite(currentMicroVideo.isFavorite(), currentMicroVideo.getId());
                                } else if (shareType == 7) { // 保存
                                    // The URL is stored in saveUrl so saveImage can finish the
                                    // save if permission is granted later.
                                    saveUrl = currentMicroVideo.getPlayUrl();
                                    if (hasPermissions()) { // 有权限，没有通过申请
                                        save(saveUrl);
                                    } else { // 申请权限
                                        // Request code 1204 must match @AfterPermissionGranted on
                                        // saveImage, or the save would not resume after the user
                                        // grants access.
                                        EasyPermissions.requestPermissions(ImageTemplateDetailActivity.this, "这个应用程序需要申请以下权限", 1204, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                                    }
                                } else if (shareType == 8) { // 举报
                                    if (reportProvider != null) {
                                        reportProvider.report(currentMicroVideo.getId(), 6);
                                    }
                                } else if (shareType == 9) { // 删除
                                    delete(currentMicroVideo.getId());
                                }
                            }
                        });

            } else {
                showToastMsgShort(getString(R.string.zc));
            }
        } else {
            NavigateToDetailUtil.toLogin(this);
        }
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Follows the author of the current video. If the params name the same user as the current
     * video's author, the screen just finishes. Otherwise it opens RadioSearchActivity for that
     * author.
     */
    private void headerAction() {
        // 处理跳转逻辑
        String userId = MicroVideoParams.getUserId(params);
        if (!TextUtils.isEmpty(userId) && userId.equals(currentMicroVideo.getUserId())) { // 是否为同一用户
            finish();
        } else {
            RadioSearchActivity.startActivity(this, currentMicroVideo.getUserId(), 2);
        }
    }

    /**
     * Builds a new controller for the page's player on every call, then starts playback of
     * currentMicroVideo. It also counts a view and requests more data on the last page. A null
     * view does nothing.
     */
    private void playVideo(View view, boolean isShowFinish) {
        if (view != null) {
            dkVideoView = view.findViewById(R.id.kz5);
            BaseVideoController controller = new MicroVideoController(this);
            controller.setEnableOrientation(false);
            MicroVideoVodControlView vodControlView = new MicroVideoVodControlView(this);
            // 设置底部进度条
            vodControlView.showBottomProgress(false);
            controller.addControlComponent(vodControlView);
            // This component returns no view and is registered with the private flag. It exists
            // only to receive play-state and progress callbacks that drive looping and the
            // activity's own bottom progress bar.
            IControlComponent iControlComponent = new IControlComponent() {
                @Override
                public void attach(@NonNull ControlWrapper controlWrapper) {
                }

                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void show(Animation anim) {

                }

                @Override
                public void hide(Animation anim) {

                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Loops the video by replaying when the play state reaches 5.
                    if (playState == 5) { // 播放完成重新播放
                        dkVideoView.replay(true);
                    }
                }

                @Override
                public void setProgress(int duration, int position) {

                    if (duration > 0) {
                        // Scales playback position to the bar's max. Example: with a max of 100,
                        // position 15000 of duration 60000 gives 25. A zero duration skips the
                        // update to avoid dividing by zero.
                        int percentage = (int) ((position * 1.0 / duration) * bottomProgress.getMax());
                        bottomProgress.setProgress(percentage);
                    }
                    int bufferedPercentage = dkVideoView.getBufferedPercentage();

                    // Any buffered value of 95 or more fills the secondary bar to its max; below
                    // that, the value is multiplied by 10. Example: 40 sets the secondary progress
                    // to 400.
                    if (bufferedPercentage >= 95) { // 解决缓冲进度不能100%的问题
                        bottomProgress.setSecondaryProgress(bottomProgress.getMax());
                    } else {
                        bottomProgress.setSecondaryProgress(bufferedPercentage * 10);
                    }
                }

                @Override
                public void onLockStateChanged(boolean isLocked) {

                }

                @Override
                public void adjustView(int orientation, int space) {

                }
            };
            controller.addControlComponent(iControlComponent, true);
            dkVideoView.setVideoController(controller);
            // Relies on positionClick having been set by the c callback just before this call.
            currentMicroVideo = videoDataList.get(positionClick);
            // Tells the preload manager which URL is playing.
            mPreloadManager.setPlayingUrl(currentMicroVideo.getPlayUrl());
            // 播放地址，可以是网络视频也可以是本地视频
            dkVideoView.setUrl(currentMicroVideo.getPlayUrl());
            dkVideoView.start();

            // 增加播放量
            microVideoVM.addScanCount(currentMicroVideo.getId(), new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String msg) {
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
            // Reaching the last item triggers loadMore, and the load-more observer appends the
            // results.
            if (isShowFinish) { // 当前展示的已是最后一条数据 那么进行加载操作
                microVideoVM.loadMore();
            }
        }

    }

    /**
     * Tap, double-tap and fling handling for video pages; the adapter forwards touch events to
     * this detector.
     */
    private void initGesture() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            private long lastLoveTime = 0;

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // A double tap increments count. The next confirmed single tap only resets count
                // instead of toggling playback.
                if (count > 0) {
                    count = 0;
                    return true;
                }
                if (dkVideoView == null) {
                    return true;
                }

                // A single tap toggles between pause and resume on the current player.
                if (dkVideoView.isPlaying()) {
                    dkVideoView.pause();
                } else {
                    dkVideoView.resume();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                View likeView = videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.a6);
                // A double tap only likes an unliked video; it never unlikes. likeAction handles
                // the login check itself.
                if (!currentMicroVideo.isLike()) { // 执行点赞操作
                    likeAction(likeView, positionClick);
                }
                if (NavigateToDetailUtil.isLogin()) {
                    // The heart animation plays only for logged-in users and at most once per 500
                    // ms. Example: taps at 0 ms and 300 ms animate once, and a tap at 700 ms
                    // animates again.
                    if (lastLoveTime == 0 || (System.currentTimeMillis() - lastLoveTime > 500)) {
                        loveAnimationView.d(e);
                        lastLoveTime = System.currentTimeMillis();
                    }
                }
                count++;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return super.onSingleTapUp(event);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                //判断上下
                if (Math.abs(e1.getY() - e2.getY()) > FLING_MIN_DISTANCE) {
                    return true;
                }
                //判断左右，从右向左滑动
                if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
                        && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    // 处理跳转逻辑
                    headerAction();
                    return true;
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * Counts double taps not yet followed by a confirmed single tap.
     */
    private int count = 0;


    private void initStatusBar() {
        // Failures while hiding the system bars are printed and ignored so the screen still opens.
        try {
            Window window = getWindow();
            StatusBarUtils.hideStatusBar(window);// 状态栏隐藏
            StatusBarUtils.hideNavigationBar(window); // 底部栏隐藏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mutes as well as pauses the player while the activity is in the background; onResume
        // undoes both.
        if (dkVideoView != null) {
            dkVideoView.pause();
            dkVideoView.setMute(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dkVideoView != null) {
            dkVideoView.resume();
            dkVideoView.setMute(false);
        }
    }

    /**
     * URL of the last save request, kept so saveImage can retry it after permission is granted.
     */
    String saveUrl = ""; // 当前保存的Url 地址处理

    /**
     * SpUtil maps each video URL to the file path of an earlier download. If that path still names
     * an existing file, the success toast is shown and nothing is downloaded again. Otherwise a
     * progress dialog opens at 0 and the VM downloads the file.
     */
    private void save(final String saveUrl) {
        String path = SpUtil.getString(saveUrl, "");
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isFile() && file.exists()) {
                    ToastUtils.show(getString(R.string.hg));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 显示进度框
        updateSaveProgress(0);
        microVideoVM.save(this, saveUrl, new LifecycleDownloadCallback<String>(this) {

            // The dialog is dismissed first on success. The media-scanner broadcast registers the
            // new file, and the path is stored under the URL so later saves are skipped.
            @Override
            public void onSuccess(String filePath) {
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.hg));
                Uri Uri = android.net.Uri.fromFile(new File(filePath));
                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri);
                sendBroadcast(scanFileIntent);
                // 保存地址
                SpUtil.putString(saveUrl, filePath);
            }

            @Override
            public void a(Progress progress) {
                // Forwards each download Progress value to updateSaveProgress.
                updateSaveProgress(progress.getProgress());
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.hf));

            }
        });
    }

    // 显示保存进度
    private void updateSaveProgress(int progress) {
        // The dialog is created once, is not cancelable, and is shown again if hidden. Every
        // progress value is handed to it.
        if (saveDialog == null) {
            saveDialog = new MicroVideoSaveDialog(this);
            saveDialog.setCancelable(false);
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        saveDialog.b(progress);
    }

    private void dismissSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }


    /**
     * Asks for confirmation before deleting. The dialog is created once and reused, and the
     * listener passed here captures this call's microVideoId.
     */
    private void delete(String microVideoId) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteMicroVideoDialog(this, "", getString(R.string.hv));
        }
        deleteDialog.f(new DeleteMicroVideoDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                deleteDialog.dismiss();
            }

            @Override
            public void sure() {
                // The dialog is dismissed before the request is sent; only a successful delete
                // removes the item locally through deleterSu.
                deleteDialog.dismiss();
                // 执行删除操作
                microVideoVM.delete(microVideoId, new LifecycleCallback<String>(ImageTemplateDetailActivity.this) {
                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        ToastUtils.show(msg);
                        deleterSu();
                    }
                });
            }
        });
        deleteDialog.show();
    }

    /**
     * After a server delete, removes the current item and starts the page that takes its place. A
     * list with one item just finishes the activity. The 500 ms delay gives the RecyclerView time
     * to lay out after the removal before the page view is looked up.
     */
    private void deleterSu() {
        if (videoDataList.size() == 1) { // 只有一条数据
            finish();
        } else {
            try {
                final int deletedPosition = positionClick;
                // Removing the last item moves playback back one page. Example: 5 items at index 4
                // leaves index 3 playing, which is now last, so playVideo also requests more data.
                if (positionClick == videoDataList.size() - 1) { // 当前元素为最后一个
                    videoAdapter.remove(positionClick);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View view = videoAdapter.getViewByPosition(rvVideo, deletedPosition - 1,
                                        R.id.k6q);
                                if (view != null && viewPagerListener != null) {
                                    viewPagerListener.c(deletedPosition - 1, deletedPosition - 1 == videoAdapter.getData().size() - 1, view);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                } else {
                    // Removing a middle item shifts the next one into the same index. Example:
                    // deleting index 2 of 5 plays the item that was at 3, now at 2, and 2 is not
                    // the last of 4.
                    videoAdapter.remove(positionClick);  // 数据删除操作

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View view = videoAdapter.getViewByPosition(rvVideo, deletedPosition,
                                        R.id.k6q);
                                if (view != null && viewPagerListener != null) {
                                    viewPagerListener.c(deletedPosition, deletedPosition == videoAdapter.getData().size() - 1, view);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 刷新评论数量
    private void refreshCommentCount() {

        // Each comment-count event updates the count view of the page at positionClick, or the
        // R.string.h3 text when the count is 0 or less. The model's count is always updated, even
        // when the view is not found.
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {

                TextView textView = (TextView) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.kig);
                if (textView != null) {
                    if (count > 0) {
                        textView.setText(StringUtils.a(String.valueOf(count)));
                    } else {
                        textView.setText(getString(R.string.h3));
                    }

                }
                currentMicroVideo.setCommentCount(String.valueOf(count));
            }
        });
    }
}
