/*
 * Base for live-score detail screens that fetch one match and then lay out its tab pages in a
 * ViewPager under a SlidingTabLayout. initData reads matchId, anchorId and screenWidth from the
 * arguments and calls the subclass's loadData. The subclass reports back through
 * loadMatchInfoSuccess or loadMatchInfoFailure. On success, initTabPages fills the shared titles
 * and fragments lists before the adapter and tabs are built from them, so both lists must keep the
 * same length and order. The error page's retry button shows loading and calls loadData again.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.live;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.vm.LiveScoreBaseVM;
import cn.dalrelia.com.manager.VibratorManager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveScoreBaseFragment extends BaseFragment {

    protected LiveScoreBaseVM liveScoreBaseVM;
    protected String matchId;
    protected String anchorId;
    protected MatchItemBean matchItemBean = null;
    /**
     * Set by onMatchTipSuccess; hasMatchTip treats only the value 1 as true.
     */
    protected int matchTip = 0;
    protected ViewPager viewPager;
    private PlaceholderView placeholder;
    private SlidingTabLayout slidingTabLayout;
    /**
     * Tab strip width in pixels. When the arguments leave it at 0 or below, loadMatchInfoSuccess
     * falls back to the device screen width.
     */
    protected int screenWidth;
    protected List<String> titles = new ArrayList<>();
    protected List<Fragment> fragments = new ArrayList<>();

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kmn;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findView(R.id.l4);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.kol);
        slidingTabLayout.setSnapOnTabClick(true);
        viewPager = (ViewPager) findView(R.id.lq);
        viewPager.setOffscreenPageLimit(2);

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        BaseBundle args = getArguments();
        if (args != null) {
            matchId = args.getString("matchId");
            anchorId = args.getString("anchorId");
            screenWidth = args.getInt("screenWidth");
        }
        loadData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        liveScoreBaseVM = getViewModel(LiveScoreBaseVM.class);
    }

    protected abstract void loadData();

    protected abstract void initTabPages();

    protected int getMatchId() {
        int id = 0;
        try {
            // A null or non-numeric matchId makes parseInt throw NumberFormatException. The
            // exception is caught here, so callers get 0 instead of a crash.
            id = Integer.parseInt(matchId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return id;
    }

    public boolean hasAnchor() {
        return this.matchItemBean != null && this.matchItemBean.getHasAnchor() == 1;
    }

    protected boolean hasMatchTip() {
        return 1 == matchTip;
    }

    protected void loadMatchInfoFailure(int code, String msg) {
        hidePageLoading();
        // Only codes 200 and 100200 show the given message. Any other code, including the -1 from
        // onMatchItemError, shows the error page with an empty string.
        if (code == 200 || code == 100200) {
            showPageError(msg);
        } else {
            showPageError("");
        }
    }

    protected void loadMatchInfoSuccess() {
        initTabPages();
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive: with 4 pages the limit is 3, so no page is destroyed while
        // swiping.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        if (screenWidth <= 0)
            screenWidth = DisplayUtil.getScreenWidth(getContext());
        try {
            // Splits the width evenly across tabs: for example, 1080 px over 4 titles gives 270 px
            // each. The try block keeps a failure in tab setup from skipping the matchId update
            // and hidePageLoading below.
            float widthInPixel = (float) screenWidth * 1.0f / (float) titles.size();
            slidingTabLayout.setTabWidth(widthInPixel);
            slidingTabLayout.setViewPager(viewPager, titles);
            VibratorManager.INSTANCE.attachTabLayout(slidingTabLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (matchItemBean != null) {
            // This runs after the pages are built, so the pages created in initTabPages used the
            // matchId from the arguments, not the one from the bean.
            matchId = "" + matchItemBean.getMatchId();
        }

        hidePageLoading();
    }

    public void onMatchTipSuccess(Integer tip) {
        this.matchTip = tip;
    }

    public void onMatchItemSuccess(MatchItemBean itemBean) {
        this.matchItemBean = itemBean;
    }

    public void onMatchItemError(String msg) {
        loadMatchInfoFailure(-1, msg);
    }

    public void onMatchItemAndTipComplete() {
        // Builds the pages only when a match item has arrived. If only the tip succeeded, the page
        // is left as it is.
        if (this.matchItemBean != null) {
            loadMatchInfoSuccess();
        }
    }

}
