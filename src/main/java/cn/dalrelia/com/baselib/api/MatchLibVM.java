package cn.dalrelia.com.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.baselib.entity.MatchLibGroup;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.manager.LoginManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's followed leagues and the match library's league list.
 * <ul>
 * <li>followed: signed in, GET /qiutx-score/v10/followTournament/list?userId= (a list of MatchLib);
 * otherwise the list kept on the device (HotScheduleManager);</li>
 * <li>save: signed in, POST /qiutx-score/v10/followTournament/set {"userId":..,"list":[MatchLib..]};
 * otherwise only kept on the device by the screen;</li>
 * <li>all leagues: GET /qiutx-score/v10/followTournament/all?continent=&sportId= (a list of
 * MatchLibGroup).</li>
 * </ul>
 */
public class MatchLibVM extends BaseViewModel {

    /** Football leagues that every user follows and cannot remove. */
    private static final List<String> DEFAULT_MATCHES = Arrays.asList("英超", "西甲", "意甲", "德甲", "法甲", "中超");

    private final MatchHttpApi httpApi = new MatchHttpApi();

    public final LiveDataWrap<List<MatchLib>> myHotMatchData = new LiveDataWrap<>();
    public final LiveDataWrap<String> saveLibData = new LiveDataWrap<>();
    public final LiveDataWrap<List<MatchLibGroup>> libGroupData = new LiveDataWrap<>();

    /** The followed list as last loaded or saved, to tell edits apart and to undo them. */
    private List<MatchLib> originFollow = new ArrayList<>();

    public MatchLibVM(@NonNull Application application) {
        super(application);
    }

    /** Loads the followed leagues into myHotMatchData. */
    public void getMyHotMatch() {
        if (!LoginManager.isLogin()) {
            List<MatchLib> list = HotScheduleManager.getSelectCacheList();
            updateOriginFollow(list);
            myHotMatchData.setData(list);
            return;
        }
        onScopeStart(httpApi.getMatchLibFollow(String.valueOf(LoginManager.getUid()), new ScopeCallback<List<MatchLib>>(this) {
            @Override
            public void onSuccess(List<MatchLib> data) {
                List<MatchLib> list = data == null ? new ArrayList<MatchLib>() : data;
                for (MatchLib lib : list) {
                    lib.setFollow(true);
                }
                updateOriginFollow(list);
                myHotMatchData.setData(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                myHotMatchData.setError(code, msg);
            }
        }));
    }

    /**
     * Loads the leagues of sport tab sportIndex (0 football, 1 basketball) and region tab
     * continentIndex into libGroupData.
     */
    public void getLibGroup(int sportIndex, int continentIndex) {
        onScopeStart(httpApi.getMatchLib(String.valueOf(continentIndex), String.valueOf(sportIndex + 1),
                new ScopeCallback<List<MatchLibGroup>>(this) {
                    @Override
                    public void onSuccess(List<MatchLibGroup> data) {
                        libGroupData.setData(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        libGroupData.setError(code, msg);
                    }
                }));
    }

    /** Saves list as the followed leagues; the outcome goes to saveLibData. */
    public void saveFollow(List<MatchLib> list) {
        if (!LoginManager.isLogin()) {
            saveLibData.setData("");
            return;
        }
        JSONArray array = new JSONArray();
        if (list != null) {
            for (MatchLib lib : list) {
                try {
                    JSONObject item = new JSONObject();
                    item.put("tournamentId", lib.getTournamentId());
                    item.put("seasonId", lib.getSeasonId());
                    item.put("sportType", lib.getSportType());
                    item.put("isEdit", lib.getIsEdit());
                    array.put(item);
                } catch (JSONException e) {
                    // put only fails on NaN or infinite numbers, which these fields cannot hold.
                }
            }
        }
        onScopeStart(httpApi.saveMatchLibFollow(String.valueOf(LoginManager.getUid()), array, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                saveLibData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                saveLibData.setError(code, msg);
            }
        }));
    }

    /** Remembers list (a copy) as the followed list that edits are compared with. */
    public void updateOriginFollow(List<MatchLib> list) {
        originFollow = list == null ? new ArrayList<MatchLib>() : new ArrayList<>(list);
    }

    /** Undoes the edits: myHotMatchData gets the remembered followed list again. */
    public void getOriginFollow() {
        List<MatchLib> list = new ArrayList<>(originFollow);
        for (MatchLib lib : list) {
            lib.setFollow(true);
        }
        myHotMatchData.setData(list);
    }

    /** Whether list differs from the remembered followed list (leagues or their order). */
    public boolean isChanged(List<MatchLib> list) {
        List<MatchLib> current = list == null ? new ArrayList<MatchLib>() : list;
        if (current.size() != originFollow.size()) {
            return true;
        }
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).getTournamentId() != originFollow.get(i).getTournamentId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks each league of groups as followed when followed holds it; true when any mark changed.
     */
    public boolean compareData(List<MatchLibGroup> groups, List<MatchLib> followed) {
        if (groups == null) {
            return false;
        }
        boolean changed = false;
        for (MatchLibGroup group : groups) {
            if (group == null || group.getList() == null) {
                continue;
            }
            for (MatchLib lib : group.getList()) {
                boolean follow = findById(followed, lib.getTournamentId()) >= 0;
                if (lib.isFollow() != follow) {
                    lib.setFollow(follow);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /** The index of the league tournamentId in list, or -1. */
    public int findById(List<MatchLib> list, long tournamentId) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTournamentId() == tournamentId) {
                return i;
            }
        }
        return -1;
    }

    /** Whether cnAlias names one of the football leagues that cannot be removed. */
    public boolean isDefaultMatch(String cnAlias) {
        return cnAlias != null && DEFAULT_MATCHES.contains(cnAlias);
    }
}
