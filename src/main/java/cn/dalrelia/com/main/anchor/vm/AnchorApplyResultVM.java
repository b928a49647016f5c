/*
 * Holds the result of an anchor-application query for observers. getApplyResult sends a request
 * through a new LiveHttpApi and hands it to onScopeStart. It then writes either the returned
 * string or the error code and text into applyResult.
 */
package cn.dalrelia.com.main.anchor.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

public class AnchorApplyResultVM extends BaseViewModel {
    public LiveDataWrap<String> applyResult = new LiveDataWrap<>();

    public AnchorApplyResultVM(@NonNull Application application) {
        super(application);
    }

    public void getApplyResult() {
        LiveHttpApi api = new LiveHttpApi();
        onScopeStart(api.queryApplyResult(new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String errorText) {
                applyResult.setError(errorCode, errorText);
            }

            @Override
            public void onSuccess(String music) {
                // The string is stored as received, even when empty.
                applyResult.setData(music);
            }
        }));
    }
}
