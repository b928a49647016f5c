/*
 * Carries one entry of a published-material list as the server sent it. There are no setters or
 * constructors, so the fields can only be filled reflectively, for example by a JSON parser. Most
 * getters return fields as they are, null included. getSportId, getMatchList and getAuthorVo
 * substitute an empty value for null, so list code can chain calls on them without null checks.
 */
package cn.dalrelia.com.lqd2.model.entity;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.lqd2.entity.MaterialMatch;

/**
 * One piece of published material (a prediction) in a list. price "0" = free; payType "1" paid,
 * "3" refund if it loses; prophecyResult "0" not settled, else the result code; sportId "1"
 * football, "2" basketball; createdDate "yyyy-MM-dd HH:mm:ss".
 */
public class MaterialData {

    private String id;
    private String userId;
    private String title;
    private String price;
    /**
     * Counts arrive as strings; a caller doing arithmetic must parse them and handle null.
     */
    private String soldCount;
    private String views;
    private String payType;
    private String playType;
    private String prophecyResult;
    private String sportId;
    private String createdDate;
    /**
     * May be absent in the JSON; getMatchList covers that case.
     */
    private List<MaterialMatch> matchList;
    private AuthorVo authorVo;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getViews() {
        return views;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlayType() {
        return playType;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    /**
     * A missing sport becomes "", which matches neither "1" nor "2", so "1".equals(getSportId())
     * style checks simply fall through instead of throwing.
     */
    public String getSportId() {
        return sportId == null ? "" : sportId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * When the field is null, each call builds a new empty list that is never stored. Items added
     * to it are lost, and two calls return different lists.
     */
    public List<MaterialMatch> getMatchList() {
        return matchList == null ? new ArrayList<>() : matchList;
    }

    /**
     * When absent, each call returns a new AuthorVo whose fields are all null.
     * getAuthorVo().getNickname() cannot throw, but it can still return null.
     */
    public AuthorVo getAuthorVo() {
        return authorVo == null ? new AuthorVo() : authorVo;
    }

    /**
     * The author of the material, with the author's record this week (rates as fractions, "0.6").
     */
    public static class AuthorVo {
        /**
         * Like the outer class, these fields have no setters or defaults, so any key missing from
         * the JSON stays null.
         */
        private String userId;
        private String nickname;
        private String headUrl;
        private String platformLabel;
        private String levelLabel;
        private String continuousRed;
        private String weekNum;
        private String weekWinCount;
        private String weekWin;
        private String weekResponseRate;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getPlatformLabel() {
            return platformLabel;
        }

        public String getLevelLabel() {
            return levelLabel;
        }

        public String getContinuousRed() {
            return continuousRed;
        }

        public String getWeekNum() {
            return weekNum;
        }

        public String getWeekWinCount() {
            return weekWinCount;
        }

        public String getWeekWin() {
            return weekWin;
        }

        public String getWeekResponseRate() {
            return weekResponseRate;
        }
    }
}
