/*
 * Fetches the anchor ranking and publishes it through rankList, padded to ten rows. getAnchorRank
 * sends the request. A failure, or a null or empty result, becomes an error that uses a fallback
 * message when none is given. A non-empty result goes through addAnchorRank, which appends
 * placeholder rows before publishing.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.live.data.anchor.data.AnchorRankBean;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

public class FansBaseRankVM extends BaseViewModel {

    private LiveHttpApi api;
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();    //主播排行榜
    public FansBaseRankVM(@NonNull Application application) {
        super(application);
        api = new LiveHttpApi();
    }

    public void addAnchorRank(List<AnchorRankBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Pads to ten entries. With 7 entries c is 3, so three placeholders are added, and null or
        // empty input gets ten. With more than ten entries c is negative, the loop is skipped and
        // the list is published as is. The caller's list is extended in place.
        int c = 10;
        if (!data.isEmpty()) {
            c = 10 - data.size();
        }
        if (c == 0) {
            rankList.setData(data);
        } else {
            for (int i = 0; i < c; i++) {
                data.add(new AnchorRankBean("虚位以待", "-100"));
            }
            rankList.setData(data);
        }
    }


    public void getAnchorRank(int validSeatCount) {
        api.getAnchorRank(validSeatCount, new ScopeCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                rankList.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }

            @Override
            public void onSuccess(List<AnchorRankBean> data) {
                if (data == null || data.isEmpty()) {
                    // An empty success goes through onFailed with an empty message, so the
                    // fallback text is shown.
                    onFailed(-1, "");
                } else {
                    addAnchorRank(data);
                }
            }
        });


    }
}
