package cn.dalrelia.com.lqd1;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.base.utils.launcher.ActivityLauncher;
import cn.dalrelia.com.base.utils.launcher.entity.MatchLibDetailParams;
import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.HotScheduleManager;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

/**
 * The 赛事 (match library) tab of the information home page: the leagues the user keeps
 * ({@link HotScheduleManager#getSelectCacheList()}), read again on each pull. A tap opens the
 * league's detail page.
 */
public class MatchLibFragment extends BaseRcvFragment {

    private final MatchLibAdapter matchLibAdapter = new MatchLibAdapter();

    public static MatchLibFragment newInstance() {
        return new MatchLibFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(false);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return matchLibAdapter;
    }

    @Override
    protected void refreshData() {
        List<MatchLib> matchLibs = HotScheduleManager.getSelectCacheList();
        onDataLoadComplete();
        matchLibAdapter.setNewData(matchLibs);
        if (matchLibs.isEmpty()) {
            showPageEmpty(getString(R.string.info1_match_lib_empty));
        }
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchLib lib = matchLibAdapter.getItem(position);
        if (lib == null) {
            return;
        }
        ActivityLauncher.launchMatchLibDetail(getContext(), new MatchLibDetailParams(lib.getSportType(),
                String.valueOf(lib.getTournamentId()), String.valueOf(lib.getSeasonId())));
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private static class MatchLibAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

        MatchLibAdapter() {
            super(R.layout.info1_match_lib_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchLib item, int position) {
            helper.setText(R.id.info1_match_lib_name, item.getShowName());
            ImgLoadUtil.loadImage(mContext, item.getLogo(), helper.getView(R.id.info1_match_lib_logo));
        }
    }
}
