package cn.dalrelia.com.routerApi;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The anchor application entry ("/LIVE/AnchorApplyProvider"): whether the user has applied, and the
 * application flow opened from the "apply anchor" buttons.
 * <p>
 * Shrunk twins: {@code h(owner)} and {@code init(owner)}/{@code attach(owner)} with a screen →
 * {@link #observeApplyInfo(LifecycleOwner)}; {@code i(owner)}, {@code applyAnchor(owner)} and
 * {@code apply(owner)} → {@link #checkAnchorApply(LifecycleOwner)}; {@code checkApplyStatus(cb)} →
 * {@link #queryApplyState(OnCallback)}.
 */
public interface IAnchorApplyProvider extends IProvider {

    /** Tells whether the signed-in user has applied to be an anchor. */
    void queryApplyState(OnCallback callback);

    /** Keeps the user's application info up to date while owner lives. */
    void observeApplyInfo(LifecycleOwner owner);

    /** The "apply anchor" action: opens the page that fits the user's application state. */
    void checkAnchorApply(LifecycleOwner owner);

    interface OnCallback {
        void onResult(boolean apply);
    }
}
