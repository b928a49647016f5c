/*
 * A plain holder of seven string fields with a getter and a setter for each; six of the getters
 * pass the stored value through DefaultV.orEmpty before returning it, while getCnAlias hands back
 * the raw field.
 */
package cn.dalrelia.com.lqd2.model.entity;

import cn.dalrelia.com.baselib.utils.DefaultV;

public class TempFilter {

    /**
     * Each field starts as null, and the getters below decide what a caller sees for that null.
     */
    private  String isFive;
    private  String id;
    private  String matchCount;
    private  String cnAlias;
    private  String isHot;
    private  String isJc;
    private  String headLetter;

    /**
     * Unlike the other getters this one skips DefaultV.orEmpty, so it returns null when setCnAlias
     * was never called or was given null.
     */
    public String getCnAlias() {
        return cnAlias;
    }

    public String getHeadLetter() {
        return DefaultV.orEmpty(headLetter);
    }

    public String getId() {
        return DefaultV.orEmpty(id);
    }

    public String getIsFive() {
        return DefaultV.orEmpty(isFive);
    }

    public String getIsHot() {
        return DefaultV.orEmpty(isHot);
    }

    public String getIsJc() {
        return DefaultV.orEmpty(isJc);
    }

    public String getMatchCount() {
        return DefaultV.orEmpty(matchCount);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFive(String isFive) {
        this.isFive = isFive;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }
}
