/*
 * Lists all common questions on one page. Each row shows a title and an answer, and the answer is
 * visible only while the row's position is in the opened set. Tapping a row toggles that position
 * and rebinds just that row. Refresh clears the set and requests the whole list at once, and
 * load-more reports at once that there is nothing more.
 */
package cn.dalrelia.com.user.widget;

import android.view.View;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.ProblemData;
import cn.dalrelia.com.user.service.UserHttpApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 常见问题 (CapaAiTemplateActivity): the common questions (UserHttpApi.getProblemList); a tap on a
 * question shows or hides its answer.
 */
public class ProblemFragment extends BaseRcvFragment {

    private final UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Holds row positions rather than items, so it is cleared on every refresh to keep old
     * positions from opening rows in a new list.
     */
    private final Set<Integer> opened = new HashSet<>();
    private BaseQuickAdapter<ProblemData, BaseViewHolder> problemAdapter;

    @Override
    protected BaseQuickAdapter getAdapter() {
        problemAdapter = new BaseQuickAdapter<ProblemData, BaseViewHolder>(R.layout.userrest_problem_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ProblemData item, int position) {
                helper.setText(R.id.userrest_problem_title, item.getTitle());
                helper.setText(R.id.userrest_problem_answer, item.getContent());
                // The answer view is visible when the position is open and gone otherwise.
                helper.setGone(R.id.userrest_problem_answer, opened.contains(position));
            }
        };
        return problemAdapter;
    }

    @Override
    protected void refreshData() {
        opened.clear();
        // Page 1 with a page size of Integer.MAX_VALUE asks for every question in a single page,
        // which is why load-more never fetches.
        userHttpApi.getProblemList(pageCallback(1, Integer.MAX_VALUE, problemAdapter, getString(R.string.userrest_no_problem), () -> {
        }));
    }

    @Override
    protected void loadMoreData() {
        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // remove returns false only when the position was closed, so this one test closes an open
        // row or opens a closed one.
        if (!opened.remove(position)) {
            opened.add(position);
        }
        adapter.notifyItemChanged(position);
    }
}
