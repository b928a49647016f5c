package cn.dalrelia.com.lqd1.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the tag picker: an initial letter ("A".."Z", or "#") and the labels under it.
 */
public class OutSideIndexListLableLetterBean {

    private final String letter;
    private final List<IndexLableDetailBean> lables = new ArrayList<>();

    public OutSideIndexListLableLetterBean(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    public List<IndexLableDetailBean> getLables() {
        return lables;
    }
}
