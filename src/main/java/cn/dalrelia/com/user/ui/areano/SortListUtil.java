/*
 * Orders UserAreaCode rows by the pinyin of the whole country name, and builds the letter header
 * rows that CategoryAlbumActivity mixes into its list. compareSortKeys puts names whose pinyin
 * starts with A–Z ahead of all others, then compares character by character within each group with
 * prefixes first. addSectionHeaders uses collectSectionLetters to make one header per letter, plus
 * at most one "#" header, and sortByPinyin then places each header ahead of the matching entries.
 */
package cn.dalrelia.com.user.ui.areano;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.user.ui.areacode.UserAreaCode;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortListUtil {

    /**
     * 排序
     * 
     * @param contactsList 需要排序的 List
     * @return 排序前复制的 List
     */
    public static List<UserAreaCode> sortByPinyin(List<UserAreaCode> contactsList) {
        // The copy is taken before sorting and returned, while contactsList itself is sorted in
        // place; callers wanting the sorted order must read the list they passed in.
        List<UserAreaCode> mSortedList = new ArrayList<>();
        mSortedList.addAll(contactsList);
        Collections.sort(contactsList, new Comparator<UserAreaCode>() {
            @Override
            public int compare(UserAreaCode contacts1, UserAreaCode contacts2) {
                return compareSortKeys(contacts1, contacts2);
            }
        });
        return mSortedList;
    }

    /**
     * 按名称拼音比较两个区号，字母开头的排在前面
     */
    public static int compareSortKeys(UserAreaCode contacts1, UserAreaCode contacts2) {
        // Pinyin of the whole name joined with no separator; an empty name makes charAt(0) below
        // throw.
        String a = Pinyin.toPinyin(contacts1.getCountryName(), "");
        String b = Pinyin.toPinyin(contacts2.getCountryName(), "");
        int alen = a.length();
        int blen = b.length();
        // An A–Z start against any other start returns -1, e.g. ZHONGGUO against # gives -1, so
        // the # header and names not starting with a capital letter sort last.
        if (a.charAt(0) <= 'Z' && a.charAt(0) >= 'A' && (b.charAt(0) > 'Z' || b.charAt(0) < 'A')) {
            return -1;
        } else if (a.charAt(0) <= 'Z' && a.charAt(0) >= 'A' && b.charAt(0) <= 'Z' && b.charAt(0) >= 'A') {
            int i = 0;
            int j = 0;
            boolean twoBig = false;
            // Compares character by character, and a key that is a prefix of the other comes
            // first. Example: "A" against "AB" gives -1 and "AB" against "A" gives 1. Identical
            // keys give 0.
            while (i < alen && j < blen) {
                if (a.charAt(i) < b.charAt(j)) {
                    return -1;
                } else if (a.charAt(i) > b.charAt(j)) {
                    return 1;
                }
                i++;
                j++;
                if (j == blen) {
                    twoBig = true;
                } else if (i == alen) {
                    twoBig = false;
                }
            }
            if (alen == blen) {
                return 0;
            }
            if (twoBig) {
                return 1;
            }
            return -1;
        } else if ((a.charAt(0) > 'Z' || a.charAt(0) < 'A') && b.charAt(0) <= 'Z' && b.charAt(0) >= 'A') {
            // A non-letter start against an A–Z start returns 1, the mirror of the first branch.
            return 1;
        } else if ((a.charAt(0) > 'Z' || a.charAt(0) < 'A') && (b.charAt(0) > 'Z' || b.charAt(0) < 'A')) {
            // Both starts fall outside A–Z, so the same character-by-character order, with
            // prefixes first, applies as in the letter branch.
            int i = 0;
            int j = 0;
            boolean twoBig = false;
            while (i < alen && j < blen) {
                if (a.charAt(i) < b.charAt(j)) {
                    return -1;
                } else if (a.charAt(i) > b.charAt(j)) {
                    return 1;
                }
                i++;
                j++;
                if (j == blen) {
                    twoBig = true;
                } else if (i == alen) {
                    twoBig = false;
                }
            }
            if (alen == blen) {
                return 0;
            }
            if (twoBig) {
                return 1;
            }
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 返回首字母顺序列表，用于添加#列表
     */
    public static List<String> collectSectionLetters(@NonNull List<UserAreaCode> list) {
        ArrayList<String> letters = new ArrayList<>();
        String lastFirstName = null;
        for (int i = 0; i < list.size(); i++) {
            UserAreaCode entity = list.get(i);
            String firstName;
            // Same first-letter rule as the areacode package: the first pinyin letter of a leading
            // Chinese character, otherwise the name's own first character.
            if (Pinyin.isChinese(entity.getCountryName().charAt(0))) {
                firstName = String.valueOf(Pinyin.toPinyin(entity.getCountryName().charAt(0)).charAt(0));
            } else {
                firstName = entity.getCountryName().substring(0, 1);
            }
            // A letter is added only when it differs from the previous one, so a sorted list
            // yields each letter once.
            if (!TextUtils.equals(firstName, lastFirstName)) {
                letters.add(firstName);
            }
            //记录上次索引
            lastFirstName = firstName;
        }
        return letters;
    }

    /**
     * 对各分组分别添加字母保存的#列表对象
     */
    public static List<UserAreaCode> addSectionHeaders(List<UserAreaCode> mCodeList, List<UserAreaCode> list) {
        List<String> headerArray = collectSectionLetters(list);
        Boolean isExist = false;
        for (int i = 0; i < headerArray.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // ch is the first character of the whole name's pinyin, which for a Chinese name
                // equals the letter that collectSectionLetters produced.
                char ch = Pinyin.toPinyin(list.get(j).getCountryName(), "").charAt(0);
                // The first name starting with this letter yields one header named by that letter,
                // with itemType 0 and the default area code 0; break stops at one header per
                // letter.
                if (ch == headerArray.get(i).charAt(0)) {
                    UserAreaCode contact = new UserAreaCode();
                    contact.setCountryName(String.valueOf(ch));
                    contact.setItemType(0);
                    mCodeList.add(contact);
                    break;
                } else if (ch > 'Z' || ch < 'A') {
                    // "#" 分组只添加一次
                    if (!isExist) {
                        // Any name whose pinyin starts outside A–Z adds a single # header for the
                        // whole call, tracked across all letters by isExist.
                        UserAreaCode contact = new UserAreaCode();
                        contact.setCountryName("#");
                        contact.setItemType(0);
                        mCodeList.add(contact);
                        isExist = true;
                    }
                }
            }
        }
        // Headers are appended to the list passed in, and that same list is returned.
        return mCodeList;
    }
}
