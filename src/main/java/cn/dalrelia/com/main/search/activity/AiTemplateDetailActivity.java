/*
 * Shows hot words and search results as two RecyclerViews in one layout, and showHot switches
 * between them. initView wires the adapters and shows the hot box. bindEvent sets the back button,
 * the keyboard search action, both item taps and the observer of AnchorHomeVM.hotSearchData, and
 * initData asks that view model to load the hot words. Every search, typed or tapped, goes through
 * search. It hides the hot box, shows loading and sends the request with the view model as scope,
 * then fills the result list or shows the page's empty or error state.
 */
package cn.dalrelia.com.main.search.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveSearch;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveSearchPopular;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.main.home.vm.AnchorHomeVM;

/**
 * The live search opened from the live home's search box: the hot search words (AnchorHomeVM, as
 * the live home loads them) until a word is searched, then the lives found for it
 * (MatchHttpApi.postLiveSearch). A tap on a hot word searches it, a tap on a live opens its room as
 * the live list does. An empty word is refused with a toast, as the other search screens refuse it.
 */
public class AiTemplateDetailActivity extends SystemBarActivity {

    /** The search type of the lives on air; the code names none, this one is chosen. */
    private static final String SEARCH_TYPE_LIVE = "1";

    private EditText etInput;
    private RecyclerView rvHot;
    private RecyclerView rvResult;
    private PlaceholderView placeholder;
    /**
     * Loads the hot words, and also serves as the scope of the search requests sent from this
     * screen.
     */
    private AnchorHomeVM mPresenter;
    /**
     * Sends the search itself; its answers go to the callback in search, not through LiveData.
     */
    private final MatchHttpApi api = new MatchHttpApi();

    /**
     * Each hot row shows only its word; the tap handler reads the same item back to search it.
     */
    private final BaseQuickAdapter<LiveSearchPopular, BaseViewHolder> hotAdapter =
            new BaseQuickAdapter<LiveSearchPopular, BaseViewHolder>(R.layout.live_search_hot_item, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, LiveSearchPopular item, int position) {
                    helper.setText(R.id.live_search_hot_word, item.getContent());
                }
            };

    /**
     * Result rows show the live's title and the anchor's nickname and avatar, taken from the
     * AnchorInfo list of the search answer.
     */
    private final BaseQuickAdapter<AnchorInfo, BaseViewHolder> resultAdapter =
            new BaseQuickAdapter<AnchorInfo, BaseViewHolder>(R.layout.live_search_result_item, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
                    helper.setText(R.id.live_search_result_title, item.getTitle())
                            .setText(R.id.live_search_result_name, item.getNickName());
                    ImgLoadUtil.loadAvatar(mContext, item.getHeadImageUrl(), helper.getView(R.id.live_search_result_head));
                }
            };

    /**
     * Does nothing when the fragment is not attached to an activity, since there is no context to
     * start from.
     */
    public static void lunch(Fragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), AiTemplateDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_search;
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(AnchorHomeVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        etInput = findView(R.id.live_search_input);
        rvHot = findView(R.id.live_search_hot);
        rvResult = findView(R.id.live_search_result);
        placeholder = findView(R.id.live_search_placeholder);
        rvHot.setAdapter(hotAdapter);
        rvResult.setAdapter(resultAdapter);
        // The hot box is the starting view; results stay hidden until the first search.
        showHot(true);
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.live_search_back).setOnClickListener(v -> finish());
        // Only the keyboard's search action starts a search; other actions return false, so the
        // default handling goes on.
        etInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etInput.getText().toString());
                return true;
            }
            return false;
        });
        // Puts the word in the box and moves the cursor to its end before searching, so the box
        // shows what was searched.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            String word = hotAdapter.getData().get(position).getContent();
            etInput.setText(word);
            etInput.setSelection(etInput.getText().length());
            search(word);
        });
        // Opens the room by the anchor id of the tapped result.
        resultAdapter.setOnItemClickListener((adapter, view, position) ->
                LiveLauncher.startLive(this, new LiveParams(resultAdapter.getData().get(position).getAnchorId())));
        mPresenter.hotSearchData.observe(this, result -> {
            // A failed answer, or one without data, leaves the current hot words in place.
            if (result != null && result.isSuccess() && result.getData() != null) {
                hotAdapter.setNewData(result.getData());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getLiveHotSearch();
    }

    /** Searches the word; an empty or blank word is refused. */
    private void search(String word) {
        // The trim check also refuses a word of spaces only: "   " trims to "" and gets the toast,
        // while " ab " is searched as typed, spaces included.
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim())) {
            showToastMsgLong("搜索内容不能为空");
            return;
        }
        // Switches to the result list first, so the loading state and the results appear where the
        // hot box was.
        showHot(false);
        showPageLoading();
        // The request goes through the view model's onScopeStart with mPresenter as the callback's
        // scope, so it is tied to the view model rather than to this activity.
        mPresenter.onScopeStart(api.postLiveSearch(word, SEARCH_TYPE_LIVE, null, new ScopeCallback<LiveSearch>(mPresenter) {
            @Override
            public void onSuccess(LiveSearch data) {
                hidePageLoading();
                // A null answer or a null list is treated like an empty one: the adapter gets an
                // empty list and the page shows its empty message.
                List<AnchorInfo> lives = data == null ? null : data.getAnchorList();
                resultAdapter.setNewData(lives == null ? new ArrayList<>() : lives);
                if (lives == null || lives.isEmpty()) {
                    showPageEmpty("没有找到相关直播");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Clears earlier results so they do not stay under the error page.
                resultAdapter.setNewData(new ArrayList<>());
                showPageError(msg);
            }
        }));
    }

    private void showHot(boolean hot) {
        // Exactly one of the hot box and the result list is visible; going back to the hot box
        // also hides any loading state.
        findView(R.id.live_search_hot_box).setVisibility(hot ? android.view.View.VISIBLE : android.view.View.GONE);
        rvResult.setVisibility(hot ? android.view.View.GONE : android.view.View.VISIBLE);
        if (hot) {
            hidePageLoading();
        }
    }
}
