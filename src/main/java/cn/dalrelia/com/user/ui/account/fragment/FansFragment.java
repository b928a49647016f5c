package cn.dalrelia.com.user.ui.account.fragment;

import android.os.Bundle;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * 粉丝 tab of DraftActivity: the fans of userId (UserHttpApi.getFansList), paged, in the rows of the
 * follow list; a row's button follows the fan back or stops following.
 */
public class FansFragment extends AttentionFragment {

    private final UserHttpApi userHttpApi = new UserHttpApi();
    private int page = 1;

    /**
     * clickType and indexType are DraftActivity's (which tab opens first, the fans page's start
     * index); the fans page holds one list, so neither changes it.
     */
    public static FansFragment newInstance(String userId, int clickType, int indexType) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void refreshData() {
        page = 1;
        load(1);
    }

    @Override
    protected void loadMoreData() {
        load(page + 1);
    }

    private void load(int next) {
        userHttpApi.getFansList(userId, next, LoadMoreVM.PAGE_SIZE,
                pageCallback(next, LoadMoreVM.PAGE_SIZE, attentionAdapter, AppUtils.getString(R.string.userlists_no_fans), () -> page = next));
    }
}
