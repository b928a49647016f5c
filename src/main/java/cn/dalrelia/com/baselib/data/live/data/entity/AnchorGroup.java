package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.ArrayList;

/**
 * A tab group of the live home: {"liveGroupId":"1","liveGroupName":"直播","tournamentId":"","children":[...]};
 * a group with a tournamentId is a tournament's own tab.
 */
public class AnchorGroup {

    private String liveGroupId;
    private String liveGroupName;
    private String tournamentId;
    private ArrayList<AnchorGroup> children;

    public String getLiveGroupId() {
        return liveGroupId;
    }

    public String getLiveGroupName() {
        return liveGroupName;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public ArrayList<AnchorGroup> getChildren() {
        return children;
    }
}
