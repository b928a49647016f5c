package cn.dalrelia.com.common.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;

/**
 * A refreshable fragment (see {@link BaseRefreshFragment}) that also ends a pull-to-refresh and
 * hides its page placeholder on request.
 */
public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {

    /** Ends the running pull-to-refresh. */
    public void stopRefresh() {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /** Hides the placeholder, whatever state it shows, so the content shows. */
    public void hidePage() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.hide();
        }
    }
}
