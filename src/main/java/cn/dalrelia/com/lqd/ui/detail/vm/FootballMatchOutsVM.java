package cn.dalrelia.com.lqd.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.TeamDataTracking;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;

import java.util.List;

/**
 * Football data tracking (teams on winning/losing runs): all of today's matches, and the user's
 * followed matches.
 */
public class FootballMatchOutsVM extends BaseViewModel {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();

    /** Tracking of all matches. */
    public final MutableLiveData<TeamDataTracking> bindTeamDataTracking = new MutableLiveData<>();
    /** Tracking of the followed matches. */
    public final MutableLiveData<TeamDataTracking> bindTeamDataTrackingCollection = new MutableLiveData<>();

    public FootballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    /** Loads the tracking of all matches; a failure leaves the last value. */
    public void loadDataTracking(List<Integer> ids) {
        onScopeStart(matchHttpApi.getFootballDataTracking(false, ids, new ScopeCallback<TeamDataTracking>(this) {
            @Override
            public void onSuccess(TeamDataTracking data) {
                bindTeamDataTracking.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /** Loads the tracking of the given (followed) match ids. */
    public void loadDataTrackingCollection(List<Integer> matchIds) {
        onScopeStart(matchHttpApi.getFootballDataTracking(true, matchIds, new ScopeCallback<TeamDataTracking>(this) {
            @Override
            public void onSuccess(TeamDataTracking data) {
                bindTeamDataTrackingCollection.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }
}
