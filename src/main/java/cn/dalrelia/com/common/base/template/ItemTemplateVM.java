package cn.dalrelia.com.common.base.template;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.DataResultExt;

/**
 * The view model of an {@link ItemTemplateActivity}: {@link #loadData()} requests the page's item
 * and publishes the outcome on {@link #itemData} through {@link #postData} / {@link #postError}.
 */
public abstract class ItemTemplateVM<T> extends BaseViewModel {

    public final MutableLiveData<DataResultExt<T>> itemData = new MutableLiveData<>();

    public ItemTemplateVM(@NonNull Application application) {
        super(application);
    }

    /** Requests the item; the answer goes to postData or postError. */
    public abstract void loadData();

    protected void postData(T data) {
        DataResultExt<T> result = new DataResultExt<>();
        result.setData(data);
        itemData.postValue(result);
    }

    protected void postError(int code, String msg) {
        DataResultExt<T> result = new DataResultExt<>();
        result.setError(code, msg);
        itemData.postValue(result);
    }
}
