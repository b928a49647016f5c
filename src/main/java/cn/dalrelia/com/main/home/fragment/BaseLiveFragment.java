/*
 * Serves as the base for list fragments on a refreshable page, adding a placeholder for empty and
 * error states, a shared set of Rx subscriptions and a few helpers. Subclasses register
 * subscriptions with add, and those subscriptions are cleared in onDestroyView after the
 * superclass has run. The placeholder's retry button is routed to retryLoad, which does nothing
 * unless a subclass overrides it.
 */
package cn.dalrelia.com.main.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.smartrefresh.CustomClassicsFooter;
import cn.dalrelia.com.main.R;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseLiveFragment extends BaseRefreshFragment {

    protected PlaceholderView placeholder;//占位图控件
    /**
     * Clearing this container in detachView disposes the current subscriptions but leaves it
     * usable for the next view.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Depends on placeholder having been assigned in initView, since setPageErrorRetryListener
     * calls it directly.
     */
    @Override
    protected void bindEvent() {
        //异常占位图事件
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
    }

    public void detachView() {
        mDisposables.clear();
    }

    public void retryLoad() {

    }


    public void startHotMatchActivity(long matchId, int matchType) {
        RouterIntent.startHotMatch(getContext(), (int) matchId, matchType);

    }

    protected abstract RecyclerView getRecyclerView();

    @Override
    protected void initData() {

    }

    @Override
    protected RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l4);

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachView();
    }

    /**
     * recycler滚动到指定位置
     */
    protected void scrollToPosition(int position) {
        // Does nothing when the subclass returns no RecyclerView, and otherwise scrolls with
        // animation.
        if (getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(position);
        }
    }

    /**
     * 设置重试监听器
     *
     * @param listener 点击事件
     */
    public void setPageErrorRetryListener(final View.OnClickListener listener) {
        placeholder.setPageErrorRetryListener(listener);
    }
}
