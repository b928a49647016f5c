package cn.dalrelia.com.common.base.template;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.DataResultExt;
import cn.dalrelia.com.common.widget.CommonTitleBar;

/**
 * A screen showing one item: a title bar, then the layout {@link #getItemLayoutId()} inside a
 * pull-to-refresh, under a placeholder (layout R.layout.bases_item_template).
 * <p>
 * initView finds the views and inflates the item layout; initData shows the loading page and
 * observes {@link #getVM()}: a success goes to {@link #onSuccessHandler}, a failure to
 * {@link #onFailedHandler}. The view model's loadData runs on a pull and on a tap on the error page
 * (the first load is the screen's to start); the title bar's left side calls {@link #onLeftClick()}.
 */
public abstract class ItemTemplateActivity<T> extends BaseRefreshActivity {

    protected CommonTitleBar commonTitleBar;
    protected PlaceholderView placeholder;
    protected SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.bases_item_template;
    }

    /** The layout of the item, shown under the title bar. */
    public abstract int getItemLayoutId();

    /** The view model that loads the item. */
    public abstract ItemTemplateVM<T> getVM();

    /** The title text; null keeps the title bar's own. */
    protected String getCenterText() {
        return null;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    public PlaceholderView getPlaceholder() {
        return placeholder;
    }

    @Override
    protected void initView() {
        CommonTitleBar titleBar = getCommonTitleBar();
        if (titleBar != null) {
            commonTitleBar = titleBar;
        } else {
            // The template's own title bar, moved below the status bar here (SystemBarActivity
            // does that only for getCommonTitleBar()).
            commonTitleBar = findView(R.id.bases_title_bar);
            ImmersionBar.setTitleBar(this, commonTitleBar);
        }
        placeholder = findView(R.id.bases_placeholder);
        smartRefreshLayout = findView(R.id.bases_refresh_layout);
        FrameLayout container = findView(R.id.bases_item_container);
        LayoutInflater.from(this).inflate(getItemLayoutId(), container, true);

        String centerText = getCenterText();
        if (centerText != null) {
            commonTitleBar.setCenterTitle(centerText);
        }
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
                onLeftClick();
            }
        });
        initRefreshView();
        enableLoadMore(false);
    }

    /** A tap on the error page loads the item again. */
    @Override
    protected void bindEvent() {
        setPageErrorRetryListener(v -> {
            showPageLoading();
            getVM().loadData();
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        getVM().itemData.observe(this, result -> {
            stopRefresh();
            if (result.isSuccess()) {
                onSuccessHandler(result);
            } else {
                onFailedHandler(result.getCode(), result.getErrorMsg());
            }
        });
    }

    @Override
    protected void onRefreshData() {
        getVM().loadData();
    }

    /** The loaded item (result.getData()). */
    public abstract void onSuccessHandler(DataResultExt<T> result);

    /** Shows the error page with msg. */
    public void onFailedHandler(int code, String msg) {
        showPageError(msg);
    }

    /** The title bar's left side: closes the screen. */
    public void onLeftClick() {
        finish();
    }
}
