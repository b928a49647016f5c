package cn.dalrelia.com.information.data;

/**
 * {@link ZoneParams} of an anchor's zone tab, with the anchor's id.
 */
public class AnchorZoneParams extends ZoneParams {

    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }
}
