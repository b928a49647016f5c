package cn.dalrelia.com.common.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.dalrelia.com.common.dialog.LoadingDialog;

/**
 * Base of the app's screens. onCreate sets the content and then calls the screen's hooks in this
 * order:
 * <ol>
 * <li>{@link #onBeforeCreate} (true stops here),</li>
 * <li>{@link #doBeforeSetcontentView},</li>
 * <li>setContentView: the view of {@link #viewBindRootView} when it gives one, else
 * {@link #getLayoutId} (0 sets nothing),</li>
 * <li>{@link #getIntentData}, {@link #initVM}, {@link #initView}, {@link #bindEvent},
 * {@link #observeEvent}, {@link #initData},</li>
 * <li>{@link #onAfterCreate}.</li>
 * </ol>
 * So views are looked up in initView, listeners and observers attached in bindEvent, and the first
 * requests sent from initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by whoever restarts the app's screens on purpose; screens restored with a saved state
     * then start afresh instead of treating it as a restore.
     */
    public static boolean isReStart = false;

    /** This screen, as a Context. */
    protected Context mContext;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (onBeforeCreate(savedInstanceState)) {
            return;
        }
        doBeforeSetcontentView();
        View rootView = viewBindRootView();
        if (rootView != null) {
            setContentView(rootView);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        onContentViewSet();
        getIntentData();
        initVM();
        initView();
        onViewsReady();
        bindEvent();
        observeEvent();
        initData();
        onAfterCreate(savedInstanceState);
    }

    /** Runs right after the content view is set, before the screen's hooks. */
    void onContentViewSet() {
    }

    /** Runs right after initView. */
    void onViewsReady() {
    }

    /**
     * Runs first in onCreate (after super.onCreate). Returning true skips the rest of the setup:
     * no content view and no hooks.
     */
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return false;
    }

    /** Runs just before the content view is set (window features, orientation). */
    protected void doBeforeSetcontentView() {
    }

    /** The layout of this screen; 0 when {@link #viewBindRootView} supplies the view. */
    public abstract int getLayoutId();

    /** The root view of a view-binding layout, or null to use {@link #getLayoutId}. */
    public View viewBindRootView() {
        return null;
    }

    /**
     * Whether the layout would be inflated off the main thread. This base always inflates on the
     * main thread before the hooks run; screens whose views come from {@link #viewBindRootView}
     * answer false.
     */
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    /** Reads the intent's extras into fields; runs before initVM. */
    protected void getIntentData() {
    }

    /** Creates the view models (see {@link #getViewModel}); runs before initView. */
    protected void initVM() {
    }

    protected abstract void initView();

    protected abstract void bindEvent();

    /** Registers event-bus and LiveData observers; runs after bindEvent, before initData. */
    protected void observeEvent() {
    }

    protected abstract void initData();

    /** Runs last in onCreate, after initData. */
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
    }

    /** Whether a touch outside the focused EditText hides the soft keyboard. */
    protected boolean isTouchHideSoftInput() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchHideSoftInput()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText && !isTouchInView(focus, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean isTouchInView(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public Context getContext() {
        return this;
    }

    public LayoutInflater getLayouInflater() {
        return getLayoutInflater();
    }

    /** The view model of this screen of class cls (created on first use, kept across rotation). */
    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        return new ViewModelProvider(this).get(cls);
    }

    public void showDialogLoading() {
        showDialogLoading(null);
    }

    /** Shows the loading dialog with msg (the default text when msg is empty). */
    public void showDialogLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToastMsgShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToastMsgLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private void showToast(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getApplicationContext(), msg, duration).show();
    }

    @Override
    protected void onDestroy() {
        hideDialogLoading();
        super.onDestroy();
    }
}
