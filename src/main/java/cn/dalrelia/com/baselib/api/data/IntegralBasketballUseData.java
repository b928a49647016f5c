package cn.dalrelia.com.baselib.api.data;

/**
 * Basketball standings rows as the standings list shows them.
 */
public class IntegralBasketballUseData {

    /** One team's row: rank, team, wins, losses, win rate and games behind the leader. */
    public static class IntegralBean {

        public int rank;
        public int teamId;
        public String teamName;
        public String teamLogo;
        public int win;
        public int lose;
        public String winRate;
        public String gamesBehind;
    }
}
