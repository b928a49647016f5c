package cn.dalrelia.com.common.base;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.widget.CommonTitleBar;

/**
 * A screen that styles the system bars (ImmersionBar) and shows page states through its
 * PlaceholderView.
 * <p>
 * On top of {@link BaseActivity}'s order: {@link #initImmersionBar} runs right after the content
 * view is set (before getIntentData), and after initView the {@link #getCommonTitleBar title bar}
 * is moved below the status bar. Clicks on views bound with {@link #bindClick} (or given this
 * activity as listener) go to {@link #processClick}.
 */
public abstract class SystemBarActivity extends BaseActivity implements View.OnClickListener {

    @Override
    void onContentViewSet() {
        initImmersionBar();
    }

    @Override
    void onViewsReady() {
        CommonTitleBar titleBar = getCommonTitleBar();
        if (titleBar != null) {
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    /** Colours the status bar and the navigation bar; the content is laid out under the status bar. */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(getStatusBarDarkFont(), 0.2f)
                .navigationBarColor(getNavigationBarColor())
                .init();
    }

    /** The status bar colour (a colour resource). */
    protected int getStatusBarColor() {
        return R.color.bases_status_bar;
    }

    /** Whether the status bar text and icons are dark. */
    protected boolean getStatusBarDarkFont() {
        return true;
    }

    /** The navigation bar colour (a colour resource). */
    protected int getNavigationBarColor() {
        return R.color.bases_navigation_bar;
    }

    /** The status bar height in pixels. */
    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * The title bar at the top of the screen, moved below the status bar after initView; null when
     * the screen has none (or places it itself). Called only after initView.
     */
    protected CommonTitleBar getCommonTitleBar() {
        return null;
    }

    /** The placeholder for the page states (loading, empty, error); null when the screen has none. */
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

    /** Called when the user taps the error page. */
    public void setPageErrorRetryListener(View.OnClickListener listener) {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.setPageErrorRetryListener(listener);
        }
    }

    public <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    /** Sends the view's clicks to {@link #processClick}. */
    public void bindClick(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /** Sends the clicks of the view with this id to {@link #processClick}. */
    public void bindClick(int id) {
        bindClick(findViewById(id));
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /** Clicks of the views that have this activity as listener. */
    protected void processClick(View v) {
    }
}
