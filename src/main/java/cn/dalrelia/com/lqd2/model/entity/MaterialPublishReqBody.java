/*
 * Collects the fields of one publish request through plain setters. Nothing is validated or
 * defaulted, so every field stays null until the caller sets it. The object is serialized exactly
 * as it was filled.
 */
package cn.dalrelia.com.lqd2.model.entity;

import java.util.List;

/**
 * The JSON body of a publish request: title, reason, price and payType ("0" free), the
 * matches with their picks, and the author's name / level label.
 */
public class MaterialPublishReqBody {

    private String title;
    private String reason;
    /**
     * Kept as a string; it pairs with payType, and "0" there means free.
     */
    private String price;
    private String payType;
    private String authorName;
    private String levelLabel;
    /**
     * One entry per match of the material. There is no default list, so it is null until
     * setMatchList is called.
     */
    private List<MaterialPublishReqMatch> matchList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public List<MaterialPublishReqMatch> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MaterialPublishReqMatch> matchList) {
        this.matchList = matchList;
    }
}
