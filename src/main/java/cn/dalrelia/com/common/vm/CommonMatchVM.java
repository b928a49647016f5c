package cn.dalrelia.com.common.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.manager.LoginManager;

import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * Requests shared by the match screens: following or unfollowing an e-sports team, POST (JSON)
 * /dqiu-esport-score/data/api/v1/game/team/follow or .../team/unFollow
 * {"teamId":..,"sportId":..,"userId":..}; the outcome goes to getCompetitionTeamCollectResult.
 */
public class CommonMatchVM extends BaseViewModel {

    public static final String TEAM_FOLLOW = "/dqiu-esport-score/data/api/v1/game/team/follow";
    public static final String TEAM_UNFOLLOW = "/dqiu-esport-score/data/api/v1/game/team/unFollow";

    public final LiveDataWrap<String> getCompetitionTeamCollectResult = new LiveDataWrap<>();

    public CommonMatchVM(@NonNull Application application) {
        super(application);
    }

    /** Follows (follow true) or unfollows the team teamId of the game sportId. */
    public void competitionTeamCollectionReq(String teamId, int sportId, boolean follow) {
        onScopeStart(getRxHttp(RxHttp.postJson(follow ? TEAM_FOLLOW : TEAM_UNFOLLOW))
                .add("teamId", teamId)
                .add("sportId", sportId)
                .add("userId", LoginManager.getUid())
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(getCompetitionTeamCollectResult::setData,
                        (OnError) error -> getCompetitionTeamCollectResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void handleError(CommonMatchVM vm, ErrorInfo info) { vm.getCompetitionTeamCollectResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleRequestError(CommonMatchVM vm, ErrorInfo info) { vm.getCompetitionTeamCollectResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void i(CommonMatchVM vm, ErrorInfo info) { vm.getCompetitionTeamCollectResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCommonMatchError(CommonMatchVM vm, ErrorInfo info) { vm.getCompetitionTeamCollectResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(CommonMatchVM vm, ErrorInfo info) { vm.getCompetitionTeamCollectResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCommonMatchError(CommonMatchVM vm, boolean follow, ErrorInfo info) { vm.getCompetitionTeamCollectResult.setError(info.getErrorCode(), info.getErrorMsg(), follow); }
}
