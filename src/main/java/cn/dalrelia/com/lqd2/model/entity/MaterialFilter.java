/*
 * Holds a league id and name read from the server, plus a client-side selected flag. That flag is
 * the only field with a setter and starts out false.
 */
package cn.dalrelia.com.lqd2.model.entity;

/**
 * A league the material list can be narrowed to.
 */
public class MaterialFilter {

    private String leagueId;
    private String leagueName;
    private boolean selected;

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
