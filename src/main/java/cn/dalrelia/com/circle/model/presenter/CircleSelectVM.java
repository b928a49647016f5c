/*
 * Loads the circles a post can be published in through CircleApi and puts the outcome on
 * circleList: the list when the request succeeds, or the error code and message when it fails.
 * Callers observe circleList and then call getCircleSelectList.
 */
package cn.dalrelia.com.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.circle.model.api.CircleApi;
import cn.dalrelia.com.circle.model.entity.CircleHotItemBean;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * The circle picker's list: the circles a post can be published in.
 */
public class CircleSelectVM extends BaseViewModel {

    public final LiveDataWrap<List<CircleHotItemBean>> circleList = new LiveDataWrap<>();
    private final CircleApi api = new CircleApi();

    public CircleSelectVM(@NonNull Application application) {
        super(application);
    }

    public void getCircleSelectList() {
        // The callback's owner is this view model, which CircleApi passes to RxLife, so the
        // request is tied to this view model and onSuccess and onFailed run on the main thread.
        onScopeStart(api.getCircleSelectList(new ScopeCallback<List<CircleHotItemBean>>(this) {
            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                circleList.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                circleList.setError(code, msg);
            }
        }));
    }
}
