package cn.dalrelia.com.lqd.ui.match.manager;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.lqd.ui.i.ui.anima.ScoreAnimationHelperFoot;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The football live ("即时") matches shared by the football score pages: the last loaded rows, when
 * they were loaded, the goal-animation helper, and the match whose detail is open. Pages that use
 * it call onCreate/onDestroy; the data is dropped when the last one goes.
 */
public class FootballDataManager {

    private static final FootballDataManager INSTANCE = new FootballDataManager();

    private final List<MultiItemEntity> goingDataList = new ArrayList<>();
    private long loadLastTime;
    private int users;
    private long detailMatchId;
    private ScoreAnimationHelperFoot scoreAnimationHelper;

    public static FootballDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onCreate() {
        users++;
    }

    public synchronized void onDestroy() {
        if (users > 0) {
            users--;
        }
        if (users == 0) {
            goingDataList.clear();
            loadLastTime = 0;
            scoreAnimationHelper = null;
        }
    }

    public synchronized void setScoreAnimationHelper(ScoreAnimationHelperFoot helper) {
        this.scoreAnimationHelper = helper;
    }

    /** The match whose detail screen is open (0 when none). */
    public synchronized void setDetailMatchId(long matchId) {
        this.detailMatchId = matchId;
    }

    /** Replaces the live rows with the matches of this answer. */
    public synchronized void updateGoingData(MatchScheduleTodayResponse response, RefreshType refreshType) {
        goingDataList.clear();
        if (response != null && response.matchList != null) {
            for (MatchScheduleListItemBean match : response.matchList) {
                if (match != null) {
                    goingDataList.add(new MatchScheduleScoreBean(match));
                }
            }
        }
        loadLastTime = System.currentTimeMillis();
    }

    /** A copy of the live rows. */
    public synchronized List<MultiItemEntity> getGoingDataList() {
        return new ArrayList<>(goingDataList);
    }

    /** When the live rows were last loaded (ms), 0 before the first load. */
    public synchronized long getLoadLastTime() {
        return loadLastTime;
    }
}
