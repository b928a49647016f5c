/*
 * The setters are chained before the dialog is shown, and initData later builds one adapter over
 * whatever seasonList holds at that moment. The highlight is decided by reference, not by equals,
 * so selectSeason must be the very object held in seasonList for its row to turn blue. A tap
 * reports the season at that position and dismisses the dialog whether or not a listener is set.
 */
package cn.dalrelia.com.lqd.ui.match.dialog;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.MatchLibTeamSeason;
import cn.dalrelia.com.common.base.BaseDialogFragment;

import java.util.List;

/**
 * Bottom sheet listing a team's seasons by year; the current season is highlighted. A tap hands
 * that season to the listener and closes the dialog; cancel only closes it.
 */
public class TeamSeasonSelectDialog extends BaseDialogFragment {

    private List<MatchLibTeamSeason> seasonList;
    private MatchLibTeamSeason selectSeason;
    private OnSeasonSelectListener selectListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_team_season_select;
    }

    @Override
    protected void initView() {
        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = findView(R.id.team_season_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the list given here; calling setSeasonList after this replaces only
        // the field.
        BaseQuickAdapter<MatchLibTeamSeason, BaseViewHolder> adapter =
                new BaseQuickAdapter<MatchLibTeamSeason, BaseViewHolder>(R.layout.item_team_season, seasonList) {
                    @Override
                    protected void convert(BaseViewHolder helper, MatchLibTeamSeason item, int position) {
                        // A season equal in content but held as a different object stays grey.
                        boolean selected = item == selectSeason;
                        helper.setText(R.id.team_season_name, item.getYear())
                                .setTextColor(R.id.team_season_name, selected ? Color.parseColor("#3A7BFF") : Color.parseColor("#333333"));
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (selectListener != null) {
                // Reads the field by position, which matches the adapter's rows as long as the
                // field still holds the list the adapter was built on.
                selectListener.onSelect(seasonList.get(position));
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        findView(R.id.team_season_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Must be called before the dialog's views are built for the list to appear.
     */
    public TeamSeasonSelectDialog setSeasonList(List<MatchLibTeamSeason> seasonList) {
        this.seasonList = seasonList;
        return this;
    }

    public TeamSeasonSelectDialog setSelectSeason(MatchLibTeamSeason selectSeason) {
        this.selectSeason = selectSeason;
        return this;
    }

    public TeamSeasonSelectDialog setOnSeasonSelectListener(OnSeasonSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public interface OnSeasonSelectListener {
        void onSelect(MatchLibTeamSeason selectSeason);
    }
}
