/*
 * Runs the two league-search requests through MatchHttpApi and publishes each answer on its own
 * LiveDataWrap: the found leagues on searchData, the hot keywords on hotKeyData. Each request's
 * callback writes the list on success or the error code and message on failure into the same
 * wrapper, so one observer sees both outcomes. The request object returned by the API is handed to
 * onScopeStart, and each ScopeCallback is given this view model.
 */
package cn.dalrelia.com.lqd.ui.g.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.MatchSearch;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import java.util.List;

/**
 * League search (MatchHttpApi.search, GET /qiutx-score/v10/followTournament/key?key=...) and the
 * hot search keywords (GET /qiutx-score/v10/followTournament/hot).
 */
public class MatchSearchVM extends BaseViewModel {

    private final MatchHttpApi httpApi = new MatchHttpApi();

    /** The leagues found for the last keyword, names tinted where they hold the keyword. */
    public final LiveDataWrap<List<MatchSearch>> searchData = new LiveDataWrap<>();
    /** The hot search keywords. */
    public final LiveDataWrap<List<String>> hotKeyData = new LiveDataWrap<>();

    public MatchSearchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call sends a new request for key; the answer replaces whatever searchData held.
     */
    public void search(String key) {
        onScopeStart(httpApi.search(key, new ScopeCallback<List<MatchSearch>>(this) {
            @Override
            public void onSuccess(List<MatchSearch> data) {
                searchData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure goes to searchData rather than a separate field, so the screen reads
                // errors where it reads results.
                searchData.setError(code, msg);
            }
        }));
    }

    /**
     * Takes no input; the answer lands on hotKeyData the same way searchData gets search answers.
     */
    public void getHotSearchKey() {
        onScopeStart(httpApi.getHotSearchKey(new ScopeCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> data) {
                hotKeyData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                hotKeyData.setError(code, msg);
            }
        }));
    }
}
