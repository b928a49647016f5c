package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.base.BaseViewModel;

/**
 * State of the publish-success screen: the published material's id and whether the user left
 * through one of its buttons (then the screen's timer neither posts the finish event nor closes
 * it).
 */
public class PublishMtlSuccessVM extends BaseViewModel {

    private volatile boolean ifNotSendFinish;

    public PublishMtlSuccessVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The id under "MTL_ID" of intent; null when intent is null or has none.
     */
    public String getMtlId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("MTL_ID");
    }

    public boolean isIfNotSendFinish() {
        return ifNotSendFinish;
    }

    public void setIfNotSendFinish(boolean ifNotSendFinish) {
        this.ifNotSendFinish = ifNotSendFinish;
    }
}
