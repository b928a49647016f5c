/*
 * Loads the area-number list for ThemeSwitchActivity from the raw JSON resource area_no and
 * prepares it for a letter-indexed list. loadAreaNos reads the text through readRawJson, turns
 * each array element into a UserAreaNo with Gson, and sorts by name. buildItems and
 * collectSectionLetters then walk that sorted list with the same first-letter rule, so each letter
 * in the index has a matching item. Both walks group only adjacent names, so they expect the
 * sorted output of loadAreaNos.
 */
package cn.dalrelia.com.user.ui.areacode;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.UserAreaNo;
import cn.dalrelia.com.user.R;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AreaNoSource {

    /***
     * 获取 raw 文件夹中的raw json数据
     */
    public static String readRawJson(Context context) {
        StringBuilder builder = new StringBuilder();
        try (InputStream is = context.getResources().openRawResource(R.raw.area_no);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String str;
            // Line breaks are dropped, and whitespace between JSON tokens carries no meaning, so
            // the parsed result is unchanged.
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
        } catch (IOException e) {
            // On a read failure the text gathered so far is returned, and no exception reaches the
            // caller.
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 按名称排序，由于是AreaNo对象的排序，所以需要实现 Comparator，
     * 对区号列表进行排序
     */
    public static List<UserAreaNo> loadAreaNos(Context context) {
        List<UserAreaNo> areaNoList = new ArrayList<>();
        // getAsJsonArray below throws if the text is not a top-level JSON array, so the resource
        // must hold an array.
        Gson gson = new Gson();
        // 获取对于的JsonElement，总元素数组
        JsonElement element = new JsonParser().parse(readRawJson(context));
        // 遍历 json 数组，将json对象转换为AreaNo对象
        for (JsonElement aArr : element.getAsJsonArray()) {
            // Gson fills the UserAreaNo fields by name from each array element.
            areaNoList.add(gson.fromJson(aArr, UserAreaNo.class));
        }
        // 排序
        Collections.sort(areaNoList, new Comparator<UserAreaNo>() {
            @Override
            public int compare(UserAreaNo o1, UserAreaNo o2) {
                // When o1 starts with a Chinese character, only the pinyin of the two first
                // characters is compared, so names sharing a first character compare equal;
                // otherwise the full names are compared by code point. Every name must be
                // non-empty, or charAt(0) throws.
                if (Pinyin.isChinese(o1.getZhName().charAt(0))) {
                    //从拼音首字母开始对比
                    return Pinyin.toPinyin(o1.getZhName().charAt(0))
                            .compareTo(Pinyin.toPinyin(o2.getZhName().charAt(0)));
                }
                return o1.getZhName().compareTo(o2.getZhName());
            }
        });

        return areaNoList;
    }

    /**
     * 为排序后的列表生成列表项，并标记每个字母分组的起始项
     */
    public static List<AreaCodeItem> buildItems(@NonNull List<UserAreaNo> areaNoList) {
        List<AreaCodeItem> items = new ArrayList<>(areaNoList.size());
        String lastFirstName = null;
        for (int i = 0; i < areaNoList.size(); i++) {
            UserAreaNo areaNo = areaNoList.get(i);
            String firstName;
            // For a leading Chinese character the letter is the first character of its pinyin,
            // e.g. a name beginning 中 (ZHONG) gets Z; any other name uses its own first character.
            if (Pinyin.isChinese(areaNo.getZhName().charAt(0))) {
                //汉字转拼音首字母，方便首字母索引
                firstName = String.valueOf(Pinyin.toPinyin(areaNo.getZhName().charAt(0)).charAt(0));
            } else {
                firstName = areaNo.getZhName().substring(0, 1);
            }
            // lastFirstName starts as null, so the first item always opens a section; later items
            // open one only when their letter differs from the previous item's.
            boolean isSectionStart = !TextUtils.equals(firstName, lastFirstName);

            items.add(new AreaCodeItem(areaNo, firstName, isSectionStart));
            //记录上次索引
            lastFirstName = firstName;
        }
        return items;
    }

    /**
     * 获取首字母，和排序好的列表产生联系
     */
    public static List<String> collectSectionLetters(@NonNull List<UserAreaNo> areaNoList) {
        ArrayList<String> letters = new ArrayList<>();
        String lastFirstName = null;
        for (int i = 0; i < areaNoList.size(); i++) {
            UserAreaNo areaNo = areaNoList.get(i);
            String firstName;
            // Same letter rule as buildItems; the two must stay identical or index letters will
            // not match any item's section letter.
            if (Pinyin.isChinese(areaNo.getZhName().charAt(0))) {
                firstName = String.valueOf(Pinyin.toPinyin(areaNo.getZhName().charAt(0)).charAt(0));
            } else {
                firstName = areaNo.getZhName().substring(0, 1);
            }
            // A letter is added each time it differs from the previous name's, so sorted input
            // yields each letter once, in list order.
            if (!TextUtils.equals(firstName, lastFirstName)) {
                letters.add(firstName);
            }
            //记录上次索引
            lastFirstName = firstName;
        }
        return letters;
    }
}
