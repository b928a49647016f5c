/*
 * Loads the anchors of one match, picking the sports or e-sports endpoint by type, and posts the
 * outcome as a LiveDataResult on anchorsData. postAppointment picks the add or cancel request and
 * hands the caller's LifecycleCallback straight to it, storing nothing here. Both run in this view
 * model's scope.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.anchor.MatchAnchorGroup;
import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;

/**
 * The anchors of the live room's match (本场直播 / 直播回放), and booking a match's live.
 */
public class AnchorThisVM extends BaseViewModel {

    /**
     * Public and mutable, so views observe this field directly; each getAnchors response replaces
     * its value.
     */
    public MutableLiveData<LiveDataResult<MatchAnchorGroup>> anchorsData = new MutableLiveData<>();

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();
    private final LiveHttpApi liveHttpApi = new LiveHttpApi();

    public AnchorThisVM(@NonNull Application application) {
        super(application);
    }

    /** type 0 a sports match, else an e-sports match. */
    public void getAnchors(int matchId, int type) {
        ScopeCallback<MatchAnchorGroup> callback = new ScopeCallback<MatchAnchorGroup>(this) {
            @Override
            public void onSuccess(MatchAnchorGroup data) {
                LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                result.setData(data);
                anchorsData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                result.setError(code, msg);
                anchorsData.setValue(result);
            }
        };
        // The int id is sent as its decimal string; for example, 1024 becomes "1024".
        String id = String.valueOf(matchId);
        // Type 0 uses the sports endpoint; any other value, not just 1, uses the e-sports
        // endpoint.
        onScopeStart(type == 0 ? matchHttpApi.getMatchAnchors(id, callback) : matchHttpApi.getESportMatchAnchors(id, callback));
    }

    /** Books the match's live (isAppointed false) or cancels the booking (true). */
    public void postAppointment(boolean isAppointed, String matchId, String anchorId, LifecycleCallback<String> callback) {
        // The result goes only to the caller's callback; nothing in this view model changes.
        onScopeStart(isAppointed ? liveHttpApi.postAppointmentCancel(matchId, callback)
                : liveHttpApi.postAppointmentAdd(matchId, callback));
    }
}
