package cn.dalrelia.com.lqd2.model.entity;


import rxhttp.wrapper.entity.PageList;

/**
 * One page of an expert ranking: {"totalCount":..,"totalPage":..,"list":[RankingBean...]}.
 */
public class ProphecyListBean extends PageList<ProphecyListBean.RankingBean> {

    /**
     * One expert on a ranking.
     */
    public static class RankingBean {
        public String userId;
        public String nickname;
        public String headImgUrl;
        public String personalDesc;
        /** whether the signed-in user follows this expert */
        public boolean isAttention;
        /** material published / material that won, in the ranking's date range */
        public String sumCount;
        public String winCount;
        /** win rate and response rate, as percent numbers ("66.7") */
        public String wRate;
        public String responseRate;
        /** consecutive wins ("5连红") */
        public String continuousRedStr;
        /** material published since the user last looked */
        public int newCount;
        public String levelLabel;
        public String platformLabel;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getPersonalDesc() {
            return personalDesc;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public String getWRate() {
            return wRate;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getContinuousRedStr() {
            return continuousRedStr;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getLevelLabel() {
            return levelLabel;
        }

        public String getPlatformLabel() {
            return platformLabel;
        }
    }
}
