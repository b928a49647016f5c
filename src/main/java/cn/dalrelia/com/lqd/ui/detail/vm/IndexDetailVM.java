package cn.dalrelia.com.lqd.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd.data.MatchIndex;

import java.util.List;

/**
 * The odds changes of one company for a match (MatchHttpApi.getIndexDetail). Each result carries
 * the company's bookId as its extra, so the screen can drop an answer for a company no longer
 * picked.
 */
public class IndexDetailVM extends BaseViewModel {

    public final LiveDataWrap<List<MatchIndex>> indexDetailData = new LiveDataWrap<>();

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();

    public IndexDetailVM(@NonNull Application application) {
        super(application);
    }

    public void getIndexDetail(String matchId, String bookId, String typeId) {
        onScopeStart(matchHttpApi.getIndexDetail(matchId, bookId, typeId, new ScopeCallback<List<MatchIndex>>(this) {
            @Override
            public void onSuccess(List<MatchIndex> data) {
                indexDetailData.postData(data, bookId);
            }

            @Override
            public void onFailed(int code, String msg) {
                indexDetailData.setError(code, msg, bookId);
            }
        }));
    }
}
