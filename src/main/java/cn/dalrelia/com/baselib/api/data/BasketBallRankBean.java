/*
 * Holds basketball standings parsed from JSON as a list of categories, each carrying a name and
 * its team rows. ListDTO.replaceIntegralBean copies one category's rows into
 * IntegralBasketballUseData.IntegralBean objects for the standings list, filling in a missing rank
 * from a starting number. DataDTO has no accessors, so its private fields are set only by a
 * reflective parser and read only by that copy method, which nested classes of the same outer
 * class may do.
 */
package cn.dalrelia.com.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Basketball league standings (GET /qiutx-score/app/data/bank/basketball/leagueRank?leagueId=...):
 * {"list":[{"categoryName":"西部联盟","data":[{"rank":1,"teamId":1,"teamName":"...","teamLogo":"...",
 * "win":50,"lose":20,"winRate":"71.4%","gamesBehind":"0"}]}]}. NBA answers with the categories
 * "西部联盟" and "东部联盟", other leagues with one category of their own.
 */
public class BasketBallRankBean {

    /**
     * Stays null until setList runs or a parser fills it, so callers check it before looping.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String categoryName;
        private List<DataDTO> data;

        public String getCategoryName() {
            return categoryName;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * The rows of listDTO as standings rows; a row without a rank gets its place counted from
         * firstRank.
         */
        public List<IntegralBasketballUseData.IntegralBean> replaceIntegralBean(ListDTO listDTO, int firstRank) {
            // The method reads only its listDTO argument, not this instance's own fields, so it
            // can be called on any ListDTO.
            List<IntegralBasketballUseData.IntegralBean> beans = new ArrayList<>();
            // A null category or null row list gives an empty list rather than null, so the result
            // can be added to without checks.
            if (listDTO == null || listDTO.getData() == null) {
                return beans;
            }
            for (int i = 0; i < listDTO.getData().size(); i++) {
                DataDTO row = listDTO.getData().get(i);
                IntegralBasketballUseData.IntegralBean bean = new IntegralBasketballUseData.IntegralBean();
                // A rank of zero or below, including the int default 0 when none was set, becomes
                // firstRank plus the row's index: with firstRank 1, the third row (i = 2) with
                // rank 0 gets 3, while a row with rank 5 keeps 5.
                bean.rank = row.rank > 0 ? row.rank : firstRank + i;
                bean.teamId = row.teamId;
                bean.teamName = row.teamName;
                bean.teamLogo = row.teamLogo;
                bean.win = row.win;
                bean.lose = row.lose;
                bean.winRate = row.winRate;
                bean.gamesBehind = row.gamesBehind;
                beans.add(bean);
            }
            return beans;
        }
    }

    public static class DataDTO {
        private int rank;
        private int teamId;
        private String teamName;
        private String teamLogo;
        private int win;
        private int lose;
        private String winRate;
        private String gamesBehind;
    }
}
