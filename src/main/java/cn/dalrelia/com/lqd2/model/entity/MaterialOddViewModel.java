package cn.dalrelia.com.lqd2.model.entity;

/**
 * One pickable outcome of a market on the publish screen: type "1" home (or over), "X" draw,
 * "2" away (or under), its odds value, and whether it is picked.
 */
public class MaterialOddViewModel {

    public static final String TYPE_HOST = "1";
    public static final String TYPE_DRAW = "X";
    public static final String TYPE_GUEST = "2";

    private final String type;
    private final String value;
    private boolean selected;

    public MaterialOddViewModel(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The predicted result sent with this pick. Football ("1") uses the lottery codes: home "3",
     * draw "1", away "0". Other sports have no draw: home "1", away "2".
     */
    public String getPtsResult(String sportType) {
        if ("1".equals(sportType)) {
            if (TYPE_HOST.equals(type)) {
                return "3";
            }
            if (TYPE_DRAW.equals(type)) {
                return "1";
            }
            return "0";
        }
        return TYPE_HOST.equals(type) ? "1" : "2";
    }
}
