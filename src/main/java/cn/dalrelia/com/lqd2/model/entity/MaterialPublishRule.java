package cn.dalrelia.com.lqd2.model.entity;

import java.util.List;

/**
 * What the signed-in author may charge: the author's platform level (platformLabel) and level
 * (levelLabel), and per level the highest price (appProphecyRuleDTOList).
 */
public class MaterialPublishRule {

    private String platformLabel;
    private String levelLabel;
    private List<QzEntity> appProphecyRuleDTOList;

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public List<QzEntity> getAppProphecyRuleDTOList() {
        return appProphecyRuleDTOList;
    }

    /**
     * One level's price limit: authors of this platformLabel / levelLabel may charge up to
     * qzLimit.
     */
    public static class QzEntity {

        private int platformLabel;
        private int levelLabel;
        private int qzLimit;

        public int getPlatformLabel() {
            return platformLabel;
        }

        public int getLevelLabel() {
            return levelLabel;
        }

        public int getQzLimit() {
            return qzLimit;
        }
    }
}
