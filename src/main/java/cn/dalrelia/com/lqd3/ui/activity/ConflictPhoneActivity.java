/*
 * Shows one player's detail as a list of labelled rows. initData shows the loading page and asks
 * CompetitionTeamVM for the player, using the ids that getIntentData read. The observer set up in
 * bindVM turns the EsportPlayer that comes back into eight label and value rows and puts them on
 * the adapter, or shows the error page with the server's message. The error page's retry runs
 * initData again, so a retry repeats the whole request.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseESportsActivity;
import cn.dalrelia.com.lqd3.model.CompetetionTeamInfoBean;
import cn.dalrelia.com.lqd3.model.EsportPlayer;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A team's player: name, team, position, country, age and average kills, deaths and assists
 * (CompetitionTeamVM.getPlayerDetail). Extras: "playerId" (String) and "sportId" (int). A player
 * the server does not give shows the error page (a tap loads again).
 */
@Route(path = "/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
public class ConflictPhoneActivity extends BaseESportsActivity {

    private String playerId;
    private int sportId;
    private CompetitionTeamVM teamVM;
    private PlaceholderView placeholder;
    /**
     * The rows reuse CompetetionTeamInfoBean, but only the label (leftText) and the value
     * (rightText) are drawn, in the first and fourth columns of the row layout.
     */
    private final BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder>(R.layout.esports_row) {
                @Override
                protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item, int position) {
                    helper.setText(R.id.esports_c1, item.leftText).setText(R.id.esports_c4, item.rightText);
                }
            };

    @Override
    public int getLayoutId() {
        return R.layout.esports_player_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void getIntentData() {
        playerId = getIntent().getStringExtra("playerId");
        // The sport id is 0 when the extra is missing.
        sportId = getIntent().getIntExtra("sportId", 0);
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l4);
        ((RecyclerView) findView(R.id.esports_rows)).setAdapter(adapter);
    }

    @Override
    protected void bindVM() {
        teamVM.playerDetailResult.observe(this, new LiveDataObserver<EsportPlayer>() {
            @Override
            public void onSuccess(EsportPlayer player) {
                hidePageLoading();
                // The order of these calls is the order of the rows on screen. A field the server
                // leaves null or empty shows as "-" through addRow.
                List<CompetetionTeamInfoBean> rows = new ArrayList<>();
                addRow(rows, "选手", player.name);
                addRow(rows, "战队", player.teamName);
                addRow(rows, "位置", player.position);
                addRow(rows, "国家/地区", player.countryName);
                addRow(rows, "年龄", player.age);
                addRow(rows, "场均击杀", player.kills);
                addRow(rows, "场均死亡", player.deaths);
                addRow(rows, "场均助攻", player.assists);
                // setNewData replaces the rows, so loading again after an error does not add a
                // second set.
                adapter.setNewData(rows);
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
    }

    /**
     * For example, a null or empty age gives the row 年龄 / "-", and an age of "22" gives 年龄 / 22.
     */
    private static void addRow(List<CompetetionTeamInfoBean> rows, String label, String value) {
        CompetetionTeamInfoBean row = new CompetetionTeamInfoBean();
        row.leftText = label;
        row.rightText = value == null || value.isEmpty() ? "-" : value;
        rows.add(row);
    }

    @Override
    protected void setListener() {
        findView(R.id.esports_back).setOnClickListener(v -> finish());
        // The retry goes through initData, so it shows the loading page again before it asks.
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        teamVM.getPlayerDetail(playerId, sportId);
    }
}
