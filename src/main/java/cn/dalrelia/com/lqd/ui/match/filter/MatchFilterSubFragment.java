/*
 * Shows the choices held by MatchFilterSubVM in a three-column grid and sends every change back
 * through refresh. initData shows the page loader and asks the VM to load with the kind, sport
 * type, status and date that newInstance bundled; the observer on choicesResult hides the loader,
 * shows the empty or error page, and draws the list. A tap toggles that choice in the VM and calls
 * refresh, which resets the adapter's data from the VM and, when the parent is a
 * BaseMatchFilterFragment, has it post the chosen and unchosen counts.
 */
package cn.dalrelia.com.lqd.ui.match.filter;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The choices of a filter page in a grid; a tap chooses or drops one.
 */
public class MatchFilterSubFragment extends BaseFragment {

    public MatchFilterSubVM matchFilterSubVM;
    private PlaceholderView placeholderView;
    /**
     * Starts without data; refresh fills it from the VM.
     */
    private final BaseQuickAdapter<MatchFilterSubVM.Choice, BaseViewHolder> adapter =
            new BaseQuickAdapter<MatchFilterSubVM.Choice, BaseViewHolder>(R.layout.scoregrp4_item_filter_choice) {
                @Override
                protected void convert(BaseViewHolder helper, MatchFilterSubVM.Choice item, int position) {
                    helper.setText(R.id.scoregrp4_choice_name, item.name == null ? "" : item.name)
                            .setText(R.id.scoregrp4_choice_count, String.valueOf(item.count));
                    // The row's selected state carries the choice's chosen flag to the layout.
                    helper.itemView.setSelected(item.selected);
                }
            };

    public static MatchFilterSubFragment newInstance(int kind, int sportType, int status, String date) {
        MatchFilterSubFragment fragment = new MatchFilterSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("kind", kind);
        bundle.putInt("sportType", sportType);
        bundle.putInt("status", status);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scoregrp4_filter_choices;
    }

    @Override
    protected void initVM() {
        matchFilterSubVM = getViewModel(MatchFilterSubVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.scoregrp4_filter_placeholder);
        RecyclerView recyclerView = findView(R.id.scoregrp4_filter_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the VM's choices directly, which holds because refresh gives the
            // adapter that same list.
            matchFilterSubVM.toggle(position);
            refresh();
        });
        matchFilterSubVM.choicesResult.observe(this, new LiveDataObserver<List<MatchFilterSubVM.Choice>>() {
            @Override
            public void onSuccess(List<MatchFilterSubVM.Choice> data) {
                hidePageLoading();
                // An empty result still runs refresh, so the screen is told zero chosen and zero
                // unchosen.
                if (data.isEmpty()) {
                    showPageEmpty();
                }
                refresh();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The loader is not hidden here; the error page is shown in its place.
                showPageError(msg);
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        Bundle args = getArguments();
        // The arguments come from newInstance, and the answer arrives through the observer that
        // initView has already set up.
        matchFilterSubVM.load(args.getInt("kind"), args.getInt("sportType"), args.getInt("status"), args.getString("date"));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /** Shows the choices again and tells the screen the counts. */
    public void refresh() {
        // getChoices returns the VM's own list, so the grid draws the current flags after every
        // toggle or bulk change.
        adapter.setNewData(matchFilterSubVM.getChoices());
        if (getParentFragment() instanceof BaseMatchFilterFragment) {
            ((BaseMatchFilterFragment) getParentFragment()).feedbackCount();
        }
    }
}
