package cn.dalrelia.com.anchor;

import java.util.ArrayList;
import java.util.List;

/**
 * A hot match with the anchors on air in it: {"leagueName":"..","leagueLogo":"..","hostTeamName":"..",
 * "hostTeamLogo":"..","hostTeamScore":2,"guestTeamName":"..","guestTeamLogo":"..","guestTeamScore":1,
 * "anchorList":[Anchor...]}. countIndex steps through the anchors shown one at a time, currentAnchor is
 * the one shown; the child rows are its title row and its grid of anchors.
 */
public class AnchorHotInfoItem {

    private String leagueName;
    private String leagueLogo;
    private String hostTeamName;
    private String hostTeamLogo;
    private int hostTeamScore;
    private String guestTeamName;
    private String guestTeamLogo;
    private int guestTeamScore;
    private List<Anchor> anchorList;
    private transient long countIndex;
    private transient Anchor currentAnchor;

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public List<Anchor> getAnchorList() {
        return anchorList;
    }

    public long getCountIndex() {
        return countIndex;
    }

    public void setCountIndex(long countIndex) {
        this.countIndex = countIndex;
    }

    public Anchor getCurrentAnchor() {
        return currentAnchor;
    }

    public void setCurrentAnchor(Anchor currentAnchor) {
        this.currentAnchor = currentAnchor;
    }

    /** The title row and the grid row; none when no anchor is on air. */
    public List<ChildAnchor> getChildAnchors() {
        List<ChildAnchor> children = new ArrayList<>();
        if (anchorList != null && !anchorList.isEmpty()) {
            children.add(new ChildAnchor(true, anchorList));
            children.add(new ChildAnchor(false, anchorList));
        }
        return children;
    }
}
