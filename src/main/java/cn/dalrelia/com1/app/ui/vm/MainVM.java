package cn.dalrelia.com1.app.ui.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.api.bean.MatchTabBean;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd.util.ScoreTabUtil;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;

/**
 * View model of the main screen: loads the score tab's league rows and reports the device check.
 */
public class MainVM extends BaseViewModel {

    private static final String TAG = "MainVM";

    private final MainHttpApi api = new MainHttpApi();

    public MainVM(@NonNull Application application) {
        super(application);
    }

    /** Loads the league rows of the score tab; the score pages use them from then on. */
    public void getMatchTabList() {
        onScopeStart(api.getMatchTabList(new ScopeCallback<MatchTabBean>(this) {
            @Override
            public void onSuccess(MatchTabBean data) {
                ScoreTabUtil.INSTANCE.saveChangedTabBean(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "match tabs: " + code + " " + msg);
            }
        }));
    }

    /** Reports the result of the device check (0: normal). */
    public void report(int status) {
        onScopeStart(api.reportDevice(status, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "device report: " + code + " " + msg);
            }
        }));
    }
}
