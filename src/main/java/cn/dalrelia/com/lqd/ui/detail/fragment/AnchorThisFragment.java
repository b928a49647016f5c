/*
 * Lists the anchors streaming one match and opens an anchor's room on tap. getIntentData reads the
 * match id, anchor id and sport flag, and initView builds the list and the placeholder. initData
 * and the placeholder's retry both run loadAnchors, whose callback fills the list or shows the
 * empty or error page. Every request's Disposable is collected in one CompositeDisposable that is
 * cleared when the view is destroyed, so no answer lands on a dead view.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.anchor.MatchAnchorGroup;
import cn.dalrelia.com.anchor.MatchLiveAnchor;
import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The "直播" tab of a match: the anchors streaming this match (MatchHttpApi.getMatchAnchors, or
 * getESportMatchAnchors for an e-sports match). A row opens that anchor's live room.
 * Arguments: "matchId" (int, from newInstance) or "LIVE_ID" (String, from the route), "anchorId"
 * (the anchor whose room hosts this tab, if any) and "LIVE_MATCH_IS_ESPORT" (1 for e-sports).
 */
@Route(path = "/SCORE/AnchorThisFragment")
public class AnchorThisFragment extends BaseFragment implements Scope {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();
    /**
     * Outlives the view; onScopeEnd uses clear rather than dispose, so a recreated view can add
     * new requests to the same container.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PlaceholderView placeholder;
    private BaseQuickAdapter<MatchLiveAnchor, BaseViewHolder> adapter;
    private String matchId;
    private String anchorId;
    private boolean isESport;

    public static AnchorThisFragment newInstance(int matchId, String anchorId) {
        AnchorThisFragment fragment = new AnchorThisFragment();
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scoregrp1_match_list_page;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // An int "matchId" (from newInstance) wins over the String "LIVE_ID" (from the route);
        // e.g. newInstance(1234, "a1") gives matchId "1234". With neither key, matchId stays null.
        matchId = args.containsKey("matchId") ? String.valueOf(args.getInt("matchId")) : args.getString("LIVE_ID");
        anchorId = args.getString("anchorId");
        // A missing key reads as 0, so the match is treated as non-e-sports unless the argument is
        // exactly 1.
        isESport = args.getInt("LIVE_MATCH_IS_ESPORT") == 1;
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.scoregrp1_placeholder);
        RecyclerView recyclerView = findView(R.id.scoregrp1_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the stream title, the anchor's nickname and the stream screenshot as its
        // cover.
        adapter = new BaseQuickAdapter<MatchLiveAnchor, BaseViewHolder>(R.layout.scoregrp1_anchor_item) {
            @Override
            protected void convert(BaseViewHolder helper, MatchLiveAnchor item, int position) {
                helper.setText(R.id.scoregrp1_anchor_title, item.getLiveTitle());
                helper.setText(R.id.scoregrp1_anchor_name, item.getNickname());
                ImageView cover = helper.getView(R.id.scoregrp1_anchor_cover);
                ImgLoadUtil.loadImage(mContext, item.getScreenShotUrl(), cover);
            }
        };
        recyclerView.setAdapter(adapter);
        // Retry reruns the whole load, including the loading page.
        placeholder.setPageErrorRetryListener(v -> loadAnchors());
    }

    @Override
    protected void bindEvent() {
        // The room this tab sits in is already open, so only the other anchors' rows navigate.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // getItem can return null for a stale position, hence the null check before comparing
            // ids.
            MatchLiveAnchor anchor = adapter.getItem(position);
            if (anchor != null && !TextUtils.equals(anchor.getAnchorId(), anchorId)) {
                LiveLauncher.launch(getContext(), new LiveParams(anchor.getAnchorId()));
            }
        });
    }

    @Override
    protected void initData() {
        loadAnchors();
    }

    private void loadAnchors() {
        showPageLoading();
        ScopeCallback<MatchAnchorGroup> callback = new ScopeCallback<MatchAnchorGroup>(this) {
            @Override
            public void onSuccess(MatchAnchorGroup data) {
                hidePageLoading();
                // A null group, a null list and an empty list all clear the rows and show the
                // empty page with the no-anchor text.
                if (data == null || data.getMatchList() == null || data.getMatchList().isEmpty()) {
                    adapter.setNewData(null);
                    showPageEmpty(getString(R.string.scoregrp1_no_anchor));
                } else {
                    // The placeholder is hidden explicitly so an earlier empty or error page does
                    // not cover the new rows.
                    placeholder.hide();
                    adapter.setNewData(data.getMatchList());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                // The server message goes to the error page, whose retry calls loadAnchors again.
                showPageError(msg);
            }
        };
        // Both calls take the same callback; only the endpoint differs, chosen by the sport flag.
        if (isESport) {
            onScopeStart(matchHttpApi.getESportMatchAnchors(matchId, callback));
        } else {
            onScopeStart(matchHttpApi.getMatchAnchors(matchId, callback));
        }
    }

    @Override
    public void onScopeStart(Disposable d) {
        // A null Disposable from the API is ignored.
        if (d != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onScopeEnd() {
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests before the base class tears the view down, so callbacks cannot
        // touch the placeholder or adapter afterwards.
        onScopeEnd();
        super.onDestroyView();
    }
}
