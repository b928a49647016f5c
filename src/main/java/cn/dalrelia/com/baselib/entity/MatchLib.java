/*
 * Carries one league of the match library between the server, the screens and Parcel bundles. Gson
 * fills the fields from JSON, getShowName picks the label to show, and getMatchLib builds a
 * followed entry from an e-sports league item. The Parcel constructor and writeToParcel copy the
 * ten fields in one fixed order, which both sides must share.
 */
package cn.dalrelia.com.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.dalrelia.com.baselib.data.MatchDataItem;
import cn.dalrelia.com.baselib.utils.StringParser;

/**
 * One league of the match library (server JSON, parsed with Gson), e.g.
 * {"tournamentId":82,"seasonId":1001,"sportType":1,"cnName":"英格兰超级联赛","cnAlias":"英超",
 * "logo":"...","logoUrl":"...","type":1,"follow":true,"isEdit":1}.
 */
public class MatchLib implements Parcelable {

    private long tournamentId;
    private long seasonId;
    /** 1 football, 2 basketball. */
    private int sportType;
    private String cnName;
    private String cnAlias;
    private String logo;
    private String logoUrl;
    private int type;
    /** Whether the user follows it. */
    private boolean follow;
    /** 1 when the user may remove it from the followed list, 0 for a default league. */
    private int isEdit = 1;

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    /** The short name when there is one, else the full name. */
    public String getShowName() {
        // An alias that is null or empty falls back to cnName, and a null cnName gives "", so the
        // result is never null; e.g. cnAlias "英超" returns "英超", while cnAlias "" with cnName
        // "英格兰超级联赛" returns the full name.
        return cnAlias != null && !cnAlias.isEmpty() ? cnAlias : (cnName == null ? "" : cnName);
    }

    /** A followed entry for an e-sports league (its detail), as the league detail screen adds it. */
    public static MatchLib getMatchLib(MatchDataItem item) {
        MatchLib lib = new MatchLib();
        // item.id is a string, so StringParser turns it into the long tournament id.
        lib.tournamentId = StringParser.parseLong(item.id);
        lib.sportType = item.sportId;
        lib.cnName = item.cnName;
        lib.logoUrl = item.logoUrl;
        // The entry is built already followed; seasonId, cnAlias, logo and type stay at their
        // defaults, and isEdit keeps its field default of 1.
        lib.follow = true;
        return lib;
    }

    public MatchLib() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding or moving a field on
     * one side without the other shifts every later read.
     */
    protected MatchLib(Parcel in) {
        tournamentId = in.readLong();
        seasonId = in.readLong();
        sportType = in.readInt();
        cnName = in.readString();
        cnAlias = in.readString();
        logo = in.readString();
        logoUrl = in.readString();
        type = in.readInt();
        // follow travels as one byte, 1 for true and 0 for false.
        follow = in.readByte() != 0;
        isEdit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tournamentId);
        dest.writeLong(seasonId);
        dest.writeInt(sportType);
        dest.writeString(cnName);
        dest.writeString(cnAlias);
        dest.writeString(logo);
        dest.writeString(logoUrl);
        dest.writeInt(type);
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeInt(isEdit);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Android uses this to rebuild a MatchLib, or an array of them, from a Parcel when one is
     * passed in an Intent or Bundle.
     */
    public static final Creator<MatchLib> CREATOR = new Creator<MatchLib>() {
        @Override
        public MatchLib createFromParcel(Parcel in) {
            return new MatchLib(in);
        }

        @Override
        public MatchLib[] newArray(int size) {
            return new MatchLib[size];
        }
    };
}
