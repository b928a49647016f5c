/*
 * Holds one follow of a match: which match and sport, and whether a signed-in user (userId) or the
 * device (deviceId) owns it. FollowedRepository keeps each one as Gson JSON in its followed table
 * and looks it up by match, sport and owner column.
 */
package cn.dalrelia.com.baselib.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A followed match stored locally (FollowedRepository / FollowedEntityDao): followed by a
 * signed-in user (userId) or, before sign-in, by the device (deviceId).
 */
@Entity(tableName = "followed")
public class FollowedEntity {
    /**
     * Room fills this in on insert while it is 0; FollowedRepository's lookups never use it and go
     * by matchId, sportId and owner instead.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int matchId;
    private int sportId;
    private String userId;
    private String deviceId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
