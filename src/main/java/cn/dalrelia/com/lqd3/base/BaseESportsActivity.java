package cn.dalrelia.com.lqd3.base;

import android.app.Activity;

import cn.dalrelia.com.common.base.BaseRefreshActivity;

/**
 * Base of the e-sports screens: on top of the app's screen order, bindEvent runs {@link #bindVM}
 * (the view models' observers) and then {@link #setListener} (the views' listeners).
 */
public abstract class BaseESportsActivity extends BaseRefreshActivity {

    @Override
    protected void bindEvent() {
        bindVM();
        setListener();
    }

    /** Observes the view models' results; runs after initView. */
    protected void bindVM() {
    }

    /** Sets the views' listeners; runs after bindVM. */
    protected void setListener() {
    }

    public Activity getBaseActivity() {
        return this;
    }
}
