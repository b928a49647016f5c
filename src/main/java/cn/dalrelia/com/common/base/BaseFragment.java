package cn.dalrelia.com.common.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.dialog.LoadingDialog;

/**
 * Base of the app's fragments. The view is {@link #viewBindRootView} when it gives one, else the
 * layout {@link #getLayoutId}. Once it is created the hooks run in this order:
 * {@link #getIntentData}, {@link #initVM}, {@link #initView}, {@link #bindEvent}, then
 * {@link #initData} - at once, or, when {@link #enableLazyData} is true, the first time the
 * fragment is resumed while visible. Every later resume calls {@link #loadOnResume}.
 * Clicks of views that have this fragment as listener go to {@link #processClick}.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /** The host activity, from onAttach. */
    protected Context mContext;

    private View rootView;
    private boolean isLazyLoadFinish;
    private boolean firstResumeDone;
    private LoadingDialog loadingDialog;

    private static final List<BaseFragment> NETWORK_LISTENERS = new ArrayList<>();
    private static ConnectivityManager.NetworkCallback networkCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addNetworkListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = viewBindRootView();
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLazyLoadFinish = false;
        firstResumeDone = false;
        getIntentData();
        initVM();
        initView();
        bindEvent();
        if (!enableLazyData()) {
            isLazyLoadFinish = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResumeDone) {
            firstResumeDone = true;
            lazyLoad();
        } else if (!isLazyLoadFinish) {
            lazyLoad();
        } else {
            loadOnResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /** Runs initData once, when lazy loading is on and the fragment is resumed and visible. */
    private void lazyLoad() {
        if (isLazyLoadFinish || rootView == null || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return;
        }
        isLazyLoadFinish = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        hideDialogLoading();
        loadingDialog = null;
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        NETWORK_LISTENERS.remove(this);
        super.onDestroy();
    }

    /**
     * One process-wide default-network callback feeds {@link #onNetworkChanger} of every created
     * fragment. It needs API 24 and the ACCESS_NETWORK_STATE permission; without them no network
     * changes are reported.
     */
    private static void addNetworkListener(BaseFragment fragment) {
        NETWORK_LISTENERS.add(fragment);
        if (networkCallback != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) fragment.requireContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                main.post(() -> dispatchNetworkChange(true));
            }

            @Override
            public void onLost(@NonNull Network network) {
                main.post(() -> dispatchNetworkChange(false));
            }
        };
        try {
            cm.registerDefaultNetworkCallback(callback);
            networkCallback = callback;
        } catch (SecurityException e) {
            // ACCESS_NETWORK_STATE is not granted: the fragments get no network changes.
        }
    }

    private static void dispatchNetworkChange(boolean isConnected) {
        for (BaseFragment fragment : new ArrayList<>(NETWORK_LISTENERS)) {
            fragment.onNetworkChanger(isConnected);
        }
    }

    /** Called on the main thread when the default network comes (true) or goes (false). */
    public void onNetworkChanger(boolean isConnected) {
    }

    /** The layout of this fragment; 0 when {@link #viewBindRootView} supplies the view. */
    protected abstract int getLayoutId();

    /** The root view of a view-binding layout, or null to use {@link #getLayoutId}. */
    public View viewBindRootView() {
        return null;
    }

    /** Reads the arguments into fields; runs before initVM. */
    protected void getIntentData() {
    }

    /** Creates the view models (see {@link #getViewModel}); runs before initView. */
    protected void initVM() {
    }

    protected abstract void initView();

    protected void bindEvent() {
    }

    protected abstract void initData();

    /** Whether initData waits for the fragment's first visible resume. */
    public boolean enableLazyData() {
        return false;
    }

    /** Whether the first initData has run. */
    public boolean isLazyLoadFinish() {
        return isLazyLoadFinish;
    }

    /** Called on each resume after the one that loaded the data. */
    protected void loadOnResume() {
    }

    /** Whether the fragment is added to a running activity and has its view. */
    public boolean isActive() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing() && getView() != null;
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /** Clicks of the views that have this fragment as listener. */
    protected void processClick(View v) {
    }

    public <T extends View> T findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        return findView(id);
    }

    /** The status bar height in pixels. */
    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    /** The view model of this fragment of class cls. */
    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        return new ViewModelProvider(this).get(cls);
    }

    /** The view model of class cls that belongs to the activity, shared with its other fragments. */
    public <T extends ViewModel> T getViewModelWithActivity(Class<T> cls, FragmentActivity activity) {
        return new ViewModelProvider(activity).get(cls);
    }

    /** The placeholder for the page states (loading, empty, error); null when the fragment has none. */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public void showPageLoading() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showLoading();
        }
    }

    /** Ends the loading state and hides the placeholder. */
    public void hidePageLoading() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.hideLoading();
        }
    }

    public void showPageEmpty() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showEmpty();
        }
    }

    public void showPageEmpty(String msg) {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showEmpty(msg);
        }
    }

    public void showPageError() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showError();
        }
    }

    public void showPageError(String msg) {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showError(msg);
        }
    }

    /** The loading dialog last shown by {@link #showDialogLoading}; null before the first one. */
    public WeakReference<LoadingDialog> getLoadingDialog() {
        return loadingDialog == null ? null : new WeakReference<>(loadingDialog);
    }

    public void showDialogLoading() {
        showDialogLoading(null);
    }

    /** Shows the loading dialog with msg (the default text when msg is empty). */
    public void showDialogLoading(String msg) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        showToastMsgShort(msg);
    }

    public void showToastMsgShort(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public void showToastMsgLong(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private void toast(String msg, int duration) {
        if (TextUtils.isEmpty(msg) || mContext == null) {
            return;
        }
        Toast.makeText(mContext.getApplicationContext(), msg, duration).show();
    }
}
