/*
 * Carries a bet from the guessing panel to the request that posts it, and across Android
 * components as a Parcel. Setters fill it field by field. The Parcel constructor and writeToParcel
 * must list the same twelve fields in the same order with matching int or string calls, because
 * Parcel data carries no names.
 */
package cn.dalrelia.com.baselib.data.live.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bet of the in-room guessing panel as it is posted to the server: the match and the odds cell
 * tapped (play type, type id, the item such as "主队" or "大", the handicap or total and the odds),
 * the amount and whether it is paid in 球钻 (1) or 球票 (2), and whether a change of the odds is
 * accepted (1) or not (0).
 */
public class BtingRequest implements Parcelable {

    private String anchorId;
    private String clientType;
    private int sportId;
    /**
     * An int here, while AnchorHotMatch keeps match ids as strings, so callers must parse before
     * setting it.
     */
    private int matchId;
    private String playType;
    private String typeId;
    private String bttingItem;
    private String odIndex;
    private String od;
    private int bttingType;
    private String bttingAmount;
    /**
     * Left unset it is 0, which counts as refusing an odds change.
     */
    private int acceptOdsChange;

    public BtingRequest() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them; a field added at a
     * different position in one method shifts and misreads every later value.
     */
    protected BtingRequest(Parcel in) {
        anchorId = in.readString();
        clientType = in.readString();
        sportId = in.readInt();
        matchId = in.readInt();
        playType = in.readString();
        typeId = in.readString();
        bttingItem = in.readString();
        odIndex = in.readString();
        od = in.readString();
        bttingType = in.readInt();
        bttingAmount = in.readString();
        acceptOdsChange = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString records null, and readString gives null back.
        dest.writeString(anchorId);
        dest.writeString(clientType);
        dest.writeInt(sportId);
        dest.writeInt(matchId);
        dest.writeString(playType);
        dest.writeString(typeId);
        dest.writeString(bttingItem);
        dest.writeString(odIndex);
        dest.writeString(od);
        dest.writeInt(bttingType);
        dest.writeString(bttingAmount);
        dest.writeInt(acceptOdsChange);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * The Parcelable contract requires this: Android looks up the static field by name to rebuild
     * objects, so it must stay public, static and named CREATOR.
     */
    public static final Creator<BtingRequest> CREATOR = new Creator<BtingRequest>() {
        @Override
        public BtingRequest createFromParcel(Parcel in) {
            return new BtingRequest(in);
        }

        @Override
        public BtingRequest[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new BtingRequest[size];
        }
    };

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public void setBttingItem(String bttingItem) {
        this.bttingItem = bttingItem;
    }

    public void setOdIndex(String odIndex) {
        this.odIndex = odIndex;
    }

    public String getOd() {
        return od;
    }

    public void setOd(String od) {
        this.od = od;
    }

    public void setBttingType(int bttingType) {
        this.bttingType = bttingType;
    }

    public void setBttingAmount(String bttingAmount) {
        this.bttingAmount = bttingAmount;
    }

    public void setAcceptOdsChange(int acceptOdsChange) {
        this.acceptOdsChange = acceptOdsChange;
    }
}
