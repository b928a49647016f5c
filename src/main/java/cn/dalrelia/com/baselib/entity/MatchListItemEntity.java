/*
 * Holds the full names of a match's two teams, keyed by match id; MatchListItemRepository stores
 * it as Gson JSON, and findMatchListItem returns it by id.
 */
package cn.dalrelia.com.baselib.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A match of the score lists cached locally (MatchListItemRepository / MatchListItemEntityDao),
 * keyed by matchId.
 */
@Entity(tableName = "match_list_item")
public class MatchListItemEntity {
    @PrimaryKey
    public int matchId;
    private String hostTeamFullName;
    private String guestTeamFullName;

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public void setHostTeamFullName(String hostTeamFullName) {
        this.hostTeamFullName = hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public void setGuestTeamFullName(String guestTeamFullName) {
        this.guestTeamFullName = guestTeamFullName;
    }
}
