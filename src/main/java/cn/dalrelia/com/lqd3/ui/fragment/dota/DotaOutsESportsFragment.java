/*
 * Turns an e-sports match's games into list rows: getIntentData reads the arguments, initVM picks
 * the game's detail view model from the type prefix, refreshData asks it for the games, and
 * bindEvent flattens the answer into rows that the adapter draws into the four columns of
 * esports_row. The type is read once at the start and then steers initVM, bindEvent and every
 * convert call alike.
 */
package cn.dalrelia.com.lqd3.ui.fragment.dota;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.EsportBattle;
import cn.dalrelia.com.lqd3.model.EsportPlayer;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.vm.cs.CsMatchDetailVM;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;
import cn.dalrelia.com.lqd3.vm.kog.KogDetailVM;
import cn.dalrelia.com.lqd3.vm.lol.LolDetailVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The games of an e-sports match, for every game: with a type ending in "_OUTS" (赛况) one row a
 * game (its score, winner and length), with "_BATTLE" (阵容) each game's lineups. The type's game
 * ("DOTA_", "LOL_", "KOG_", "CS_") picks the view model. Arguments: "matchId", "type" (DOTA_OUTS
 * when absent) and "battleId" (the game to ask for first; empty for all).
 */
@Route(path = "/E_MATCH/DOTA_OUTS_FRAGMENT")
public class DotaOutsESportsFragment extends BaseRcvFragment {

    private String matchId;
    private String type;
    private String battleId;
    /**
     * Typed as DotaDetailVM, yet the Lol, Kog and Cs view models are stored here too, so only the
     * members they share with it are used.
     */
    private DotaDetailVM detailVM;

    /**
     * Builds on the activity's shared tab arguments, which supply matchId; a null battleId is
     * stored as null and read back as an empty string.
     */
    public static Fragment newInstance(MatchInfo matchInfo, String type, String battleId) {
        DotaOutsESportsFragment fragment = new DotaOutsESportsFragment();
        Bundle args = MatchDetailESportsActivity.tabArguments(matchInfo);
        args.putString("type", type);
        args.putString("battleId", battleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        matchId = args.getString("matchId");
        type = args.getString("type", "DOTA_OUTS");
        // Bundle.getString with a default also returns that default for a stored null, so neither
        // type nor battleId is null after this.
        battleId = args.getString("battleId", "");
    }

    @Override
    protected void initVM() {
        // Needs type from getIntentData, otherwise startsWith throws on null. Any other prefix,
        // DOTA_ included, falls to the Dota view model.
        if (type.startsWith("LOL_")) {
            detailVM = getViewModel(LolDetailVM.class);
        } else if (type.startsWith("KOG_")) {
            detailVM = getViewModel(KogDetailVM.class);
        } else if (type.startsWith("CS_")) {
            detailVM = getViewModel(CsMatchDetailVM.class);
        } else {
            detailVM = getViewModel(DotaDetailVM.class);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        LiveDataObserver<List<Object>> rows = listObserver();
        detailVM.battleResult.observe(this, new LiveDataObserver<List<EsportBattle>>() {
            @Override
            public void onSuccess(List<EsportBattle> battles) {
                List<Object> list = new ArrayList<>();
                // A null answer counts as no games and yields an empty row list.
                for (EsportBattle battle : battles == null ? new ArrayList<EsportBattle>() : battles) {
                    list.add(battle);
                    // For lineups each game row is followed by its players, so two games of ten
                    // players each give 22 rows: game 1, its ten players, game 2, its ten players.
                    // Outs types add only the game rows.
                    if (type.endsWith("_BATTLE") && battle.players != null) {
                        list.addAll(battle.players);
                    }
                }
                rows.onSuccess(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                rows.onFailed(code, msg);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, Object item, int position) {
                if (item instanceof EsportBattle) {
                    EsportBattle battle = (EsportBattle) item;
                    // On lineup lists a game row shows only its title and leaves the other columns
                    // blank, so it reads as a heading over its players.
                    boolean outs = !type.endsWith("_BATTLE");
                    helper.setText(R.id.esports_c1, battle.getTitle())
                            .setText(R.id.esports_c2, outs ? battle.hostScore + " : " + battle.guestScore : "")
                            .setText(R.id.esports_c3, outs ? battle.winnerName : "")
                            .setText(R.id.esports_c4, outs ? battle.duration : "");
                } else {
                    // Any row that is not a game is treated as a player, which matches what
                    // bindEvent puts in the list.
                    EsportPlayer player = (EsportPlayer) item;
                    helper.setText(R.id.esports_c1, player.name)
                            .setText(R.id.esports_c2, player.teamName)
                            .setText(R.id.esports_c3, player.heroName)
                            .setText(R.id.esports_c4, player.getKda());
                }
            }
        };
    }

    @Override
    protected void refreshData() {
        detailVM.getBattles(matchId, battleId);
    }
}
