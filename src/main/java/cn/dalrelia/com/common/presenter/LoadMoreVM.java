package cn.dalrelia.com.common.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import rxhttp.wrapper.entity.PageList;

/**
 * A paged list. refresh() loads page 1 into refreshData, loadMore() the next page into
 * loadMoreData. Subclasses request the page in load(), with getParams() (pageNum, pageSize) and
 * getScopeCallback() (which takes the PageList answer).
 * <p>
 * An empty first page is published as the error Integer.MIN_VALUE ("暂无数据"); an empty later
 * page, or loadMore() after the last page, as the error Integer.MAX_VALUE.
 */
public abstract class LoadMoreVM<T> extends BaseViewModel {

    public static final int PAGE_SIZE = 20;

    public MutableLiveData<LiveDataResult<List<T>>> refreshData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<T>>> loadMoreData = new MutableLiveData<>();

    /** the page being loaded, or last loaded */
    protected int pageNum = 1;
    /** total number of items, from the last page answer */
    protected int totalCount;
    /** true while page 1 is loaded by refresh() */
    protected boolean isReset = true;
    /** false once the last page was loaded */
    protected boolean isEnableLoadMore = true;

    private final ScopeCallback<PageList<T>> scopeCallback = new ScopeCallback<PageList<T>>(this) {
        @Override
        public void onSuccess(PageList<T> page) {
            onPage(page);
        }

        @Override
        public void onFailed(int code, String msg) {
            if (!isReset) {
                pageNum--;
            }
            publish(error(code, msg));
        }
    };

    public LoadMoreVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests page pageNum; the answer goes to getScopeCallback().
     */
    protected abstract void load();

    public void refresh() {
        pageNum = 1;
        isReset = true;
        isEnableLoadMore = true;
        load();
    }

    public void loadMore() {
        if (!isEnableLoadMore) {
            loadMoreData.setValue(error(Integer.MAX_VALUE, "没有更多数据了"));
            return;
        }
        pageNum++;
        isReset = false;
        load();
    }

    /**
     * A new map holding pageNum and pageSize, for the subclass to add its own keys to.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        return params;
    }

    protected ScopeCallback<PageList<T>> getScopeCallback() {
        return scopeCallback;
    }

    /**
     * Set as the extra of each page result (e.g. the filter the page was loaded with); null here.
     */
    protected Object getPageExtra() {
        return null;
    }

    public int getTotalCount() {
        return totalCount;
    }

    private void onPage(PageList<T> page) {
        List<T> list = page == null ? null : page.getList();
        if (page != null) {
            totalCount = page.getTotalCount();
        }
        boolean empty = list == null || list.isEmpty();
        if (empty) {
            isEnableLoadMore = false;
            if (isReset) {
                publish(error(Integer.MIN_VALUE, "暂无数据"));
            } else {
                pageNum--;
                publish(error(Integer.MAX_VALUE, "没有更多数据了"));
            }
            return;
        }
        isEnableLoadMore = page.getTotalPage() > 0 ? pageNum < page.getTotalPage() : list.size() >= PAGE_SIZE;
        LiveDataResult<List<T>> result = new LiveDataResult<>();
        result.setData(list);
        result.setExtra(getPageExtra());
        publish(result);
    }

    private void publish(LiveDataResult<List<T>> result) {
        (isReset ? refreshData : loadMoreData).setValue(result);
    }

    private static <T> LiveDataResult<List<T>> error(int code, String msg) {
        LiveDataResult<List<T>> result = new LiveDataResult<>();
        result.setError(code, msg);
        return result;
    }
}
