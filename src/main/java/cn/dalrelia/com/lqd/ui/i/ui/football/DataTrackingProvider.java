package cn.dalrelia.com.lqd.ui.i.ui.football;

import cn.dalrelia.com.baselib.api.data.TeamDataTracking;

import java.util.ArrayList;

/**
 * Prepares football data-tracking rows for display (a Kotlin object in the original code, hence
 * INSTANCE).
 */
public class DataTrackingProvider {

    public static final DataTrackingProvider INSTANCE = new DataTrackingProvider();

    private DataTrackingProvider() {
    }

    /** The rows of the tracking answer that have a description; empty when there are none. */
    public ArrayList<TeamDataTracking.TeamDataTrackingV3> getAfterFilterData(TeamDataTracking tracking) {
        ArrayList<TeamDataTracking.TeamDataTrackingV3> result = new ArrayList<>();
        if (tracking == null || tracking.getList() == null) {
            return result;
        }
        for (TeamDataTracking.TeamDataTrackingV3 item : tracking.getList()) {
            if (item != null && item.getTypeDes() != null && !item.getTypeDes().isEmpty()) {
                result.add(item);
            }
        }
        return result;
    }
}
