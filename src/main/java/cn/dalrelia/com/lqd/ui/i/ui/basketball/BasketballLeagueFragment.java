/*
 * Shows one league's basketball match list. The index and league id arrive in the arguments Bundle
 * and are also copied into fields. Server responses are turned into list rows on a worker thread
 * and drawn on the UI thread.
 */
package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import android.os.Bundle;

import androidx.annotation.MainThread;

import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.match.manager.ScoreDataManagerUtils;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;
import cn.dalrelia.com7.loglib.Logan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BasketballLeagueFragment extends BaseBasketballFragment {

    /**
     * Only the factories set this field. When the system recreates the fragment it is 0, which is
     * why getStatus reads the Bundle first.
     */
    int index;

    public static BasketballLeagueFragment newInstance(int index) {

        BasketballLeagueFragment fragment = new BasketballLeagueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        fragment.index = index;
        return fragment;
    }

    public static BasketballLeagueFragment newInstance(int index, int leagueId) {

        BasketballLeagueFragment fragment = new BasketballLeagueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Opts this page out of lazy data loading.
     */
    @Override
    public boolean enableLazyData() {
        return false;
    }

    /**
     * Index 0 maps to status 0 and every other index maps to 5. For example, newInstance(3, id)
     * gives 5.
     */
    @Override
    public int getStatus() {
        Bundle args = getArguments();
        int currentIndex = args != null ? args.getInt("index", index) : index;
        if(currentIndex == 0) {
            return 0;
        }else {
            return 5;
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isResume is inherited state recording whether the page is in the foreground.
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    @MainThread
    protected void showDataList(List<MultiItemEntity> list, RefreshType type) {
        super.showDataList(list, type);
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse responseData, final RefreshType refreshType) {
        // Rows are built off the main thread. doInUIThread then hides loading before showing the
        // list with the caller's refresh type.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(responseData) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse params) {
                Logan.log("scorelist--> doInThread, leagueId:" + leagueId);
                List<MultiItemEntity> items = ScoreDataManagerUtils.getBasketAllDataList(params);
                return items;
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> multiItemEntities) {
                Logan.log("scorelist--> doInUIThread, leagueId:" + leagueId);
                hidePageLoading();
                showDataList(multiItemEntities, refreshType);
            }
        });
    }
}
