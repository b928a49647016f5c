package cn.dalrelia.com.lqd.ui.match.filter;

import android.os.Bundle;

import cn.dalrelia.com.baselib.data.match.MatchFilterConfig;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.MatchFilterConstants;
import cn.dalrelia.com.lqd.common.event.MatchFilterEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * One page of the filter screen: holds the list of choices (filterSubFragment) of one kind for the
 * score list of the filter type (sport), status and date in its arguments, reports the chosen
 * count to the screen (KEY_MATCH_FILTER) and saves the choice as that list's filter.
 */
public abstract class BaseMatchFilterFragment extends BaseFragment {

    public MatchFilterSubFragment filterSubFragment;
    protected int filterType;
    protected int status;
    protected String date;
    private int fitlerId;

    protected static Bundle args(int filterType, int fitlerId, int status, String date) {
        Bundle bundle = new Bundle();
        bundle.putInt("filterType", filterType);
        bundle.putInt("filterId", fitlerId);
        bundle.putInt("status", status);
        bundle.putString("date", date);
        return bundle;
    }

    /** The kind of choices of this page (MatchFilterSubVM.KIND_...). */
    protected abstract int getKind();

    @Override
    protected int getLayoutId() {
        return R.layout.scoregrp4_filter_page;
    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            filterType = arguments.getInt("filterType", 1);
            fitlerId = arguments.getInt("filterId", 0);
            status = arguments.getInt("status", 0);
            date = arguments.getString("date");
        }
    }

    @Override
    protected void initView() {
        filterSubFragment = (MatchFilterSubFragment) getChildFragmentManager().findFragmentById(R.id.scoregrp4_filter_container);
        if (filterSubFragment == null) {
            filterSubFragment = MatchFilterSubFragment.newInstance(getKind(), MatchFilterConstants.covert2SportType(filterType), status, date);
            getChildFragmentManager().beginTransaction().add(R.id.scoregrp4_filter_container, filterSubFragment).commitNow();
        }
    }

    @Override
    protected void initData() {
    }

    public int getFitlerId() {
        return fitlerId;
    }

    public void allSelect() {
        filterSubFragment.matchFilterSubVM.allSelect();
        filterSubFragment.refresh();
    }

    public void invertSelect() {
        filterSubFragment.matchFilterSubVM.invertSelect();
        filterSubFragment.refresh();
    }

    /** Tells the screen how many choices are chosen and not chosen on this page. */
    public void feedbackCount() {
        MatchFilterSubVM vm = filterSubFragment == null ? null : filterSubFragment.matchFilterSubVM;
        if (vm == null) {
            return;
        }
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class).post(new MatchFilterEvent(vm.selectedCount(),
                vm.unSelectedCount(), MatchFilterEvent.TYPE_MATCH, fitlerId, hashCode()));
    }

    /**
     * Saves the choice as the filter of the score list (every match when all are chosen) and tells
     * the lists of this sport (KEY_MATCH_FILTER_CHANGE).
     */
    public void saveFilters() {
        MatchFilterSubVM vm = filterSubFragment.matchFilterSubVM;
        int sportType = MatchFilterConstants.covert2SportType(filterType);
        MatchFilterConfig config = vm.unSelectedCount() == 0 ? null
                : new MatchFilterConfig(vm.getName(), getKind(), vm.selectedLeagueIds(), vm.selectedMatchIds());
        MatchFilterConstants.saveFilterConfig(sportType, status, config);
        LiveEventBus.get("KEY_MATCH_FILTER_CHANGE", Integer.class).post(sportType);
    }
}
