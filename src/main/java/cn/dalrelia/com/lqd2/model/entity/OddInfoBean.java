package cn.dalrelia.com.lqd2.model.entity;

/**
 * The current odds of one market of a match, as the publish screen offers it: typeId "1" Asian
 * handicap, "2" European (1X2), "3" over/under, "5" handicap 1X2. ovalue is the line as text
 * (e.g. "半球"), ovalueNum the line as a number (e.g. "-0.5", "2.5"); value1 / valueX / value2
 * the home (over) / draw / away (under) odds.
 */
public class OddInfoBean {

    private String typeId;
    private String ovalue;
    private String ovalueNum;
    private String value1;
    private String valueX;
    private String value2;

    public String getTypeId() {
        return typeId;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalueNum() {
        return ovalueNum;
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
