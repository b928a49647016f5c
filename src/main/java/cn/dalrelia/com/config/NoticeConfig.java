/*
 * Holds a set of on/off notice flags, a sound type, and a start and end time, and carries them
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must always change together. Booleans travel as single bytes and the three ints as ints. In
 * code, the no-argument constructor and the setters build an instance and the getters read it
 * back.
 */
package cn.dalrelia.com.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeConfig implements Parcelable {

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it must stay public,
     * static and final and keep the name CREATOR.
     */
    public static final Creator<NoticeConfig> CREATOR = new Creator<NoticeConfig>() {
        @Override
        public NoticeConfig createFromParcel(Parcel p) {
            // Delegates to the protected constructor, which reads exactly the fields that
            // writeToParcel wrote.
            return new NoticeConfig(p);
        }

        @Override
        public NoticeConfig[] newArray(int i) {
            // Returns an array of length i in which every slot starts as null.
            return new NoticeConfig[i];
        }
    };
    private boolean firstBlood;//一血
    private boolean tenKill;// 十杀
    private boolean firstTower;// 首塔
    private boolean fiveKills;//五杀
    private boolean smallWin;// 小胜
    private boolean wholeWin;//全胜
    private int soundType;//配音类型
    private boolean firstGun;//第一枪
    private boolean secondGun;//第二枪
    private boolean firstFiveRound;//第一个5关
    private boolean firstTenRound;//第一个10关
    private boolean firstBigDragon;//第一条大龙
    private boolean firstSmallDragon;//第一条小龙
    private int startTime;
    private int endTime;


    /**
     * Leaves every boolean false and soundType, startTime and endTime at 0 until setters run.
     */
    public NoticeConfig() {
    }

    /**
     * Reads in the same order writeToParcel writes: six flag bytes, soundType, six more flag
     * bytes, then startTime and endTime. Reading one field out of place shifts every later read,
     * for example taking an int where a byte was written.
     */
    protected NoticeConfig(Parcel in) {
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel stores.
        this.firstBlood = in.readByte() != 0;
        this.tenKill = in.readByte() != 0;
        this.firstTower = in.readByte() != 0;
        this.fiveKills = in.readByte() != 0;
        this.smallWin = in.readByte() != 0;
        this.wholeWin = in.readByte() != 0;
        this.soundType = in.readInt();
        this.firstGun = in.readByte() != 0;
        this.secondGun = in.readByte() != 0;
        this.firstFiveRound = in.readByte() != 0;
        this.firstTenRound = in.readByte() != 0;
        this.firstBigDragon = in.readByte() != 0;
        this.firstSmallDragon = in.readByte() != 0;
        this.startTime = in.readInt();
        this.endTime = in.readInt();
    }

    /**
     * Returns the raw int as set or as read from the Parcel; no unit or range check is applied.
     */
    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public boolean isFirstBigDragon() {
        return firstBigDragon;
    }

    public boolean isFirstBlood() {
        return firstBlood;
    }

    public boolean isFirstFiveRound() {
        return firstFiveRound;
    }

    public boolean isFirstGun() {
        return firstGun;
    }

    public boolean isFirstSmallDragon() {
        return firstSmallDragon;
    }

    public boolean isFirstTenRound() {
        return firstTenRound;
    }

    public boolean isFirstTower() {
        return firstTower;
    }

    public boolean isFiveKills() {
        return fiveKills;
    }

    public boolean isSecondGun() {
        return secondGun;
    }

    public boolean isSmallWin() {
        return smallWin;
    }

    public boolean isTenKill() {
        return tenKill;
    }

    public void setFirstBigDragon(boolean firstBigDragon) {
        this.firstBigDragon = firstBigDragon;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public void setFirstGun(boolean firstGun) {
        this.firstGun = firstGun;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    public void setFiveKills(boolean fiveKills) {
        this.fiveKills = fiveKills;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setSecondGun(boolean secondGun) {
        this.secondGun = secondGun;
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    @Override
    public String toString() {
        return "NoticeConfig{" +
                ", firstBlood=" + firstBlood +
                ", tenKill=" + tenKill +
                ", firstTower=" + firstTower +
                ", fiveKills=" + fiveKills +
                ", smallWin=" + smallWin +
                ", wholeWin=" + wholeWin +
                ", soundType=" + soundType +
                ", firstGun=" + firstGun +
                ", secondGun=" + secondGun +
                ", firstFiveRound=" + firstFiveRound +
                ", firstTenRound=" + firstTenRound +
                ", firstBigDragon=" + firstBigDragon +
                ", firstSmallDragon=" + firstSmallDragon +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag is stored as byte 1 or 0 through writeByte, and the constructor turns any
        // nonzero byte back into true.
        parcel.writeByte(this.firstBlood ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.tenKill ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.firstTower ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.fiveKills ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.smallWin ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.wholeWin ? (byte) 1 : (byte) 0);
        // soundType is written between the two groups of flags, and the constructor reads it at
        // that same point.
        parcel.writeInt(this.soundType);
        parcel.writeByte(this.firstGun ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.secondGun ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.firstFiveRound ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.firstTenRound ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.firstBigDragon ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.firstSmallDragon ? (byte) 1 : (byte) 0);
        // The times go last as plain ints. A new field must be appended here and read at the same
        // position at the end of the constructor.
        parcel.writeInt(this.startTime);
        parcel.writeInt(this.endTime);
    }
}
