package cn.dalrelia.com.lqd3.vm;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * A game's team points table (teams by world rank): GET
 * /dqiu-esport-score/data/api/v1/game/team/rank?sportId= into rankingResult.
 */
public class CompetitionTeamScoreRankingVM extends BaseViewModel {

    public final LiveDataWrap<List<CompetetionDataBean>> rankingResult = new LiveDataWrap<>();

    public CompetitionTeamScoreRankingVM(@NonNull Application application) {
        super(application);
    }

    public void getScoreRanking(int sportId) {
        getEntityList(params("sportId", sportId), E_SPORT + "/team/rank", rankingResult, CompetetionDataBean.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void onRankingError(CompetitionTeamScoreRankingVM vm, ErrorInfo info) { vm.rankingResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
