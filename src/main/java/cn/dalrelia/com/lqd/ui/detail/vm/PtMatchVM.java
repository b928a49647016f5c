/*
 * Drives a match's AI score prediction through three MatchHttpApi requests. Each is started with
 * onScopeStart and answered through the inner Callback into its own LiveDataWrap: get_can_openAi
 * fills isCanCheckAI, loadPtResult fills ptResult and modPtStatus fills ptResultStatus. The three
 * share only the api object, and the code enforces no order between them.
 */
package cn.dalrelia.com.lqd.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.PtMatchBean;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * The AI score prediction of a match: whether the user may see it, the prediction, and marking it
 * seen.
 */
public class PtMatchVM extends BaseViewModel {

    private final MatchHttpApi httpApi = new MatchHttpApi();

    public final LiveDataWrap<PtMatchBean> isCanCheckAI = new LiveDataWrap<>();
    public final LiveDataWrap<PtMatchBean> ptResult = new LiveDataWrap<>();
    public final LiveDataWrap<String> ptResultStatus = new LiveDataWrap<>();

    public PtMatchVM(@NonNull Application application) {
        super(application);
    }

    public void get_can_openAi(String matchId) {
        onScopeStart(httpApi.getCanOpenAi(matchId, new Callback<>(isCanCheckAI)));
    }

    public void loadPtResult(String matchId) {
        onScopeStart(httpApi.getPtResult(matchId, new Callback<>(ptResult)));
    }

    public void modPtStatus(String matchId) {
        onScopeStart(httpApi.modPtStatus(matchId, new Callback<>(ptResultStatus)));
    }

    /** Hands an answer or failure to its LiveData. */
    private class Callback<T> extends ScopeCallback<T> {
        /**
         * The only LiveDataWrap this callback writes. Success sets data and failure sets the code
         * and message, so observers can tell the two apart.
         */
        private final LiveDataWrap<T> target;

        Callback(LiveDataWrap<T> target) {
            // Binds the callback to the outer PtMatchVM, the same owner that onScopeStart is
            // called on.
            super(PtMatchVM.this);
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            target.setData(data);
        }

        @Override
        public void onFailed(int code, String msg) {
            target.setError(code, msg);
        }
    }
}
