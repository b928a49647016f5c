package cn.dalrelia.com.lqd.ui.i.ui.football;

import cn.dalrelia.com.baselib.api.data.DataTrackingBean;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.baselib.api.data.TeamDataTracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares football data-tracking rows for display (a Kotlin object in the original code, hence
 * INSTANCE).
 */
public class DataTrackingProvider {

    public static final DataTrackingProvider INSTANCE = new DataTrackingProvider();

    private DataTrackingProvider() {
    }

    private static final String KEY_SAVE_DATA = "FOOTBALL_DATA_TRACKING_TYPES";

    /** The kinds of tracking the user chose among, as saved; empty before any was saved. */
    public List<DataTrackingBean> getSaveData() {
        String json = SpUtil.getString(KEY_SAVE_DATA, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        return JsonUtils.parseList(json, DataTrackingBean.class);
    }

    /** Saves the kinds of tracking and whether each is shown. */
    public void saveData(List<DataTrackingBean> data) {
        SpUtil.putString(KEY_SAVE_DATA, JsonUtils.toJson(data));
    }

    /**
     * The rows of the tracking answer that have a description and name no kind the user switched
     * off; empty when there are none.
     */
    public ArrayList<TeamDataTracking.TeamDataTrackingV3> getAfterFilterData(TeamDataTracking tracking) {
        ArrayList<TeamDataTracking.TeamDataTrackingV3> result = new ArrayList<>();
        if (tracking == null || tracking.getList() == null) {
            return result;
        }
        List<DataTrackingBean> kinds = getSaveData();
        for (TeamDataTracking.TeamDataTrackingV3 item : tracking.getList()) {
            if (item != null && item.getTypeDes() != null && !item.getTypeDes().isEmpty() && isShown(kinds, item.getTypeDes())) {
                result.add(item);
            }
        }
        return result;
    }

    private static boolean isShown(List<DataTrackingBean> kinds, String typeDes) {
        for (DataTrackingBean kind : kinds) {
            if (!kind.isSelect() && kind.getTypeName() != null && typeDes.contains(kind.getTypeName())) {
                return false;
            }
        }
        return true;
    }
}
