/*
 * The current pick of each column lives in the fields first and second, and both adapters read
 * them whenever they bind a row, so every change of pick is a field write followed by
 * notifyDataSetChanged. The second column's adapter is built on secondList itself, and setData
 * refills that list in place, so an OnFirstChange handler can swap the second column's choices
 * while the first-column tap is still being handled. The adapters exist only after initData; a
 * setData call before that only changes the list.
 */
package cn.dalrelia.com.lqd.ui.match.dialog;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.base.BaseDialogFragment;
import cn.dalrelia.com.lqd.R;

/**
 * Bottom sheet with two columns of choices (for the rankings: region, then range or team kind). A
 * tap in the first column selects it, tells {@link OnFirstChange} (which may refill the second
 * column with {@link #setData}) and selects the first choice of the second column; 确定 hands both
 * choices to {@link OnSelect} and closes the sheet, 取消 only closes it.
 */
public class RankSelectDialog extends BaseDialogFragment {

    public interface OnSelect {
        int onSelect(String first, String second);
    }

    public interface OnFirstChange {
        int onChange(String first, RankSelectDialog dialog);
    }

    private final List<String> firstList;
    private final List<String> secondList;
    /**
     * first and second feed both the highlight in each column and the pair handed over on 确定.
     */
    private String first;
    private String second;
    private final OnSelect onSelect;
    private final OnFirstChange onFirstChange;
    private BaseQuickAdapter<String, BaseViewHolder> firstAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> secondAdapter;

    /**
     * Both columns start empty with first "" and second null, so 确定 does nothing until the second
     * column has choices and one is picked.
     */
    public RankSelectDialog() {
        this(null, null, null, null, null, null);
    }

    public RankSelectDialog(List<String> firstList, List<String> secondList, String first, String second,
                            OnSelect onSelect, OnFirstChange onFirstChange) {
        this.firstList = firstList == null ? new ArrayList<>() : firstList;
        // firstList is kept as passed, while secondList is copied so that setData's clear and
        // addAll never touch the caller's list.
        this.secondList = secondList == null ? new ArrayList<>() : new ArrayList<>(secondList);
        // A starting pick that is not in its list falls back to the list's first entry, or to ""
        // for first and null for second when the list is empty; for example second "X" with
        // secondList [A, B] starts as A.
        this.first = this.firstList.contains(first) ? first : (this.firstList.isEmpty() ? "" : this.firstList.get(0));
        this.second = this.secondList.contains(second) ? second : (this.secondList.isEmpty() ? null : this.secondList.get(0));
        this.onSelect = onSelect;
        this.onFirstChange = onFirstChange;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_rank_select;
    }

    @Override
    protected void initView() {
        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void initData() {
        firstAdapter = column(R.id.rank_select_first, firstList, true);
        secondAdapter = column(R.id.rank_select_second, secondList, false);
    }

    /**
     * items is the very list the adapter shows, so for the second column it is secondList and
     * positions in the click handler index that list.
     */
    private BaseQuickAdapter<String, BaseViewHolder> column(int id, List<String> items, boolean isFirst) {
        RecyclerView recyclerView = findView(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_team_season, items) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item, int position) {
                        // The pick is read at bind time, so a redraw is what moves the highlight;
                        // items must be non-null, since equals is called on them.
                        boolean selected = item.equals(isFirst ? first : second);
                        helper.setText(R.id.team_season_name, item)
                                .setTextColor(R.id.team_season_name, selected ? Color.parseColor("#3A7BFF") : Color.parseColor("#333333"));
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (isFirst) {
                first = items.get(position);
                if (onFirstChange != null) {
                    // The handler runs before second is reset, so if it calls setData the reset
                    // below already picks from the refilled column.
                    onFirstChange.onChange(first, this);
                }
                second = secondList.isEmpty() ? null : secondList.get(0);
                // Redraws the second column so its highlight moves to the new first entry.
                secondAdapter.notifyDataSetChanged();
            } else {
                second = items.get(position);
            }
            // Redraws the tapped column so the previous pick loses its highlight.
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** Puts new choices in the second column. */
    public void setData(List<String> data) {
        // Cleared and refilled in place because secondAdapter was built on this same list; second
        // is not changed here.
        secondList.clear();
        if (data != null) {
            secondList.addAll(data);
        }
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {
        findView(R.id.rank_select_cancel).setOnClickListener(v -> dismiss());
        findView(R.id.rank_select_sure).setOnClickListener(v -> {
            // second is null only when nothing could be picked in the second column, such as an
            // empty list; the tap is then ignored and the sheet stays open.
            if (second == null) {
                return;
            }
            if (onSelect != null) {
                onSelect.onSelect(first, second);
            }
            dismiss();
        });
    }
}
