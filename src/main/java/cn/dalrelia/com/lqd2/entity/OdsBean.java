package cn.dalrelia.com.lqd2.entity;

/**
 * Odds of one market of a match: typeId 1 Asian handicap, 2 European (1X2), 3 over/under. The
 * "0" fields are the opening odds, the others the current ones; ovalue is the handicap / line,
 * value1 / valueX / value2 the home / draw / away odds.
 */
public class OdsBean {

    private int typeId;
    private float ovalue0;
    private float ovalue;
    private String value01;
    private String value0X;
    private String value02;
    private String value1;
    private String valueX;
    private String value2;

    public int getTypeId() {
        return typeId;
    }

    public float getOvalue0Num() {
        return ovalue0;
    }

    public float getOvalueNum() {
        return ovalue;
    }

    public String getValue0ForType1() {
        return value01;
    }

    public String getValue0ForTypeX() {
        return value0X;
    }

    public String getValue0ForType2() {
        return value02;
    }

    public String getValueForType1() {
        return value1;
    }

    public String getValueForTypeX() {
        return valueX;
    }

    public String getValueForType2() {
        return value2;
    }
}
