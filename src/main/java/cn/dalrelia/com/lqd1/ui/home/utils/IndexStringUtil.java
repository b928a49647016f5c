/*
 * Builds the tag picker's rows from the server's label list. groupByLetter walks the labels once,
 * asks letterOf for each name's row key, and files the label into a TreeMap whose key order
 * becomes the row order. A null group or list gives an empty result.
 */
package cn.dalrelia.com.lqd1.ui.home.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cn.dalrelia.com.lqd1.ui.home.bean.IndexLableDetailBean;
import cn.dalrelia.com.lqd1.ui.home.bean.OutSideIndexListLableLetterBean;
import cn.dalrelia.com.lqd1.ui.home.bean.OutSideLableGroupBean;

/**
 * Groups labels by the initial letter of their name (the pinyin initial for Chinese), "A" to "Z",
 * then "#" for names that start with anything else; labels keep the server's order in a group.
 */
public class IndexStringUtil {

    private static final String OTHER = "#";

    public static List<OutSideIndexListLableLetterBean> groupByLetter(OutSideLableGroupBean group) {
        List<OutSideIndexListLableLetterBean> result = new ArrayList<>();
        if (group == null || group.getList() == null) {
            return result;
        }
        // Letters compare alphabetically and "#" comes after every letter, so keys met as "B",
        // "#", "A" give rows A, B, #.
        Map<String, OutSideIndexListLableLetterBean> byLetter = new TreeMap<>((a, b) ->
                a.equals(b) ? 0 : OTHER.equals(a) ? 1 : OTHER.equals(b) ? -1 : a.compareTo(b));
        for (IndexLableDetailBean lable : group.getList()) {
            // Labels that are null or have an empty name are left out of every row.
            if (lable == null || TextUtils.isEmpty(lable.getName())) {
                continue;
            }
            String letter = letterOf(lable.getName().charAt(0));
            OutSideIndexListLableLetterBean row = byLetter.get(letter);
            if (row == null) {
                row = new OutSideIndexListLableLetterBean(letter);
                byLetter.put(letter, row);
            }
            row.getLables().add(lable);
        }
        result.addAll(byLetter.values());
        return result;
    }

    static String letterOf(char c) {
        char first = Pinyin.isChinese(c) ? Pinyin.toPinyin(c).charAt(0) : c;
        // Only A to Z pass the check below: "apple" gives "A", while "3D" gives '3' and so "#".
        first = Character.toUpperCase(first);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER;
    }
}
