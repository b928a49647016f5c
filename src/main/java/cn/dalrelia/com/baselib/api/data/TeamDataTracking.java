/*
 * Holds a list of TeamDataTrackingV3 entries behind a getter and setter; each entry carries one
 * typeDes string.
 */
package cn.dalrelia.com.baselib.api.data;

import java.util.List;

public class TeamDataTracking {
    private List<TeamDataTrackingV3> list;

    public List<TeamDataTrackingV3> getList() {
        return list;
    }

    public void setList(List<TeamDataTrackingV3> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an outer TeamDataTracking instance.
     */
    public static class TeamDataTrackingV3 {
        private String typeDes;

        public String getTypeDes() {
            return typeDes;
        }

        public void setTypeDes(String typeDes) {
            this.typeDes = typeDes;
        }
    }
}
