package cn.dalrelia.com.user.ui.member.bean;

import java.util.List;

/**
 * The member's privileges (会员权益): the current level, the points of the user and of the level
 * bounds, and the privileges of every level.
 */
public class MemberQuanYiBean {

    private int currentLevel;
    /** Points the user has. */
    private int currentLevelValue;
    /** Points at which the current level starts. */
    private int currentLevelMinValue;
    /** Points at which the next level starts. */
    private int nextLevelMinValue;
    /** Points still missing to the next level. */
    private int remainValue;
    private List<PrivilegeDetailsBean> privilegeDetails;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }

    public int getCurrentLevelMinValue() {
        return currentLevelMinValue;
    }

    public int getNextLevelMinValue() {
        return nextLevelMinValue;
    }

    public int getRemainValue() {
        return remainValue;
    }

    public List<PrivilegeDetailsBean> getPrivilegeDetails() {
        return privilegeDetails;
    }

    /** One member level: where it starts and the privileges it gives. */
    public static class PrivilegeDetailsBean {

        private int level;
        private int levelMinValue;
        private List<PrivilegeNameToValuesBean> privilegeNameToValues;

        public int getLevel() {
            return level;
        }

        public int getLevelMinValue() {
            return levelMinValue;
        }

        public List<PrivilegeNameToValuesBean> getPrivilegeNameToValues() {
            return privilegeNameToValues;
        }

        /** One privilege of a level. */
        public static class PrivilegeNameToValuesBean {
            private String privilegeName;
            /** What the level gives of it, e.g. "9.5折". */
            private String privilegeValue;

            public String getPrivilegeName() {
                return privilegeName;
            }

            public String getPrivilegeValue() {
                return privilegeValue;
            }
        }
    }
}
