package cn.dalrelia.com.baselib.data.match;

/**
 * The last odds pushed for one match of the basketball list: the odds type and its values, kept to
 * colour the next change.
 */
public class MatchOdsTag {

    private String matchId;
    private int oddType;
    private String value;
    private String valueForType1;
    private String valueForType2;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getOddType() {
        return oddType;
    }

    public void setOddType(int oddType) {
        this.oddType = oddType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }
}
