/*
 * Hosts a MatchRankingFragmet under a title bar. getIntentData reads the "type" extra, initView
 * maps it to the fragment's rank type and adds the fragment to the layout's container, and
 * bindEvent makes the left button close the screen. initView needs type read before it runs, and
 * bindEvent needs the titleBar that initView finds.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.main.home.fragment.MatchRankingFragmet;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The ranking screen of the followed-leagues editor: FIFA national teams, football clubs or FIBA,
 * as the "type" extra asks, listed (with its title and filters) by MatchRankingFragmet under a back
 * button.
 */
@Route(path = "/SCORE/WalifyReactActivity")
public class WalifyReactActivity extends SystemBarActivity {

    /** Values of the "type" extra. */
    public static class RankType {
        public static final int FootballCountry = 1;
        public static final int FootballClub = 2;
        public static final int BasketBall = 3;
    }

    private CommonTitleBar titleBar;

    /**
     * Football national teams by default, which is also what getIntentData falls back to when the
     * extra is missing.
     */
    private int type = RankType.FootballCountry;

    @Override
    public int getLayoutId() {
        return R.layout.scoregrp1_ranking_host;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void getIntentData() {
        type = getIntent().getIntExtra("type", RankType.FootballCountry);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.scoregrp1_ranking_title);
        // 2 maps to club ranks and 3 to FIBA ranks; 1 and any other value, e.g. 7, fall through to
        // FIFA ranks.
        int rankType = type == RankType.FootballClub ? MatchRankingFragmet.RankType.clubRank
                : type == RankType.BasketBall ? MatchRankingFragmet.RankType.fibaRank : MatchRankingFragmet.RankType.fifaRank;
        // commit() schedules the transaction rather than running it at once, so the fragment is
        // attached after initView returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.scoregrp1_ranking_container, MatchRankingFragmet.newInstance(rankType)).commit();
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
