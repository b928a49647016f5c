package cn.dalrelia.com.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Map;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.dialog.LoadingNewDialog;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import rxhttp.RxHttp;

/**
 * Base of the app's view models. It is the Scope of the requests it starts: every Disposable
 * handed to onScopeStart is disposed when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel implements Scope {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final BaseHttpApi httpApi = new BaseHttpApi();
    private LifecycleOwner owner;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onScopeStart(Disposable d) {
        if (d != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onScopeEnd() {
    }

    /**
     * The screen that uses this view model, for requests bound to its lifecycle.
     */
    public LifecycleOwner getOwner() {
        return owner;
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * The request with the app's common headers and domain (see BaseHttpApi.getApi).
     */
    public RxHttp getRxHttp(RxHttp http) {
        return httpApi.getApi(http);
    }

    /**
     * GET url (a path on the app's domain) with params; the envelope's data, parsed as type, or
     * the failure goes to liveData.
     */
    public <T> void getEntity(Map<String, Object> params, String url, LiveDataWrap<T> liveData, Class<T> type) {
        onScopeStart(getRxHttp(RxHttp.get(url))
                .add(params)
                .asResponse(type)
                .as(RxLife.asOnMain(this))
                .subscribe(liveData::setData, (OnError) error -> liveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * GET url (a path on the app's domain) with params; the envelope's data, a list of type, or the
     * failure goes to liveData.
     */
    public <T> void getEntityList(Map<String, Object> params, String url, LiveDataWrap<List<T>> liveData, Class<T> type) {
        onScopeStart(getRxHttp(RxHttp.get(url))
                .add(params)
                .asResponseList(type)
                .as(RxLife.asOnMain(this))
                .subscribe(liveData::setData, (OnError) error -> liveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * POST params as JSON to url (a path on the app's domain); the answer is not used.
     */
    public void post(Map<String, Object> params, String url) {
        onScopeStart(getRxHttp(RxHttp.postJson(url))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                }, (OnError) error -> {
                }));
    }

    /**
     * The error of a request run under a loading box (the com.meltetor handlers): the box closes,
     * liveData gets the error and failureBlock is called with it.
     */
    public static void onLoadingRequestError(LoadingNewDialog dialog, Function1 failureBlock, LiveDataWrap liveData, ErrorInfo info) {
        dialog.dismiss();
        liveData.setError(info.getErrorCode(), info.getErrorMsg());
        failureBlock.invoke(info);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
