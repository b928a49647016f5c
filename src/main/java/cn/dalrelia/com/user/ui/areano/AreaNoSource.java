/*
 * Loads CategoryAlbumActivity's area-code list from the same raw JSON resource, area_no, that the
 * areacode package reads. Each array element is mapped to a UserAreaCode with Gson, and the list
 * is sorted by country name. readRawJson joins the resource's lines without separators and, on a
 * read error, returns the text gathered so far.
 */
package cn.dalrelia.com.user.ui.areano;

import android.content.Context;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.areacode.UserAreaCode;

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
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 按名称排序，由于是AreaCode对象的排序，所以需要实现 Comparator，
     * 对区号列表进行排序
     */
    public static List<UserAreaCode> loadAreaCodes(Context context) {
        List<UserAreaCode> areaCodeList = new ArrayList<>();
        Gson gson = new Gson();
        // getAsJsonArray below throws if the parsed text is not a top-level JSON array.
        JsonElement element = new JsonParser().parse(readRawJson(context));
        // 遍历 json 数组，将json对象转换为AreaCode对象
        for (JsonElement aArr : element.getAsJsonArray()) {
            areaCodeList.add(gson.fromJson(aArr, UserAreaCode.class));
        }
        // 排序
        Collections.sort(areaCodeList, new Comparator<UserAreaCode>() {
            @Override
            public int compare(UserAreaCode o1, UserAreaCode o2) {
                // When o1's name begins with a Chinese character, only the pinyin of the two first
                // characters is compared; otherwise the full names are compared by code point. An
                // empty name makes charAt(0) throw.
                if (Pinyin.isChinese(o1.getCountryName().charAt(0))) {
                    //从拼音首字母开始对比
                    return Pinyin.toPinyin(o1.getCountryName().charAt(0))
                            .compareTo(Pinyin.toPinyin(o2.getCountryName().charAt(0)));
                }
                return o1.getCountryName().compareTo(o2.getCountryName());
            }
        });

        return areaCodeList;
    }
}
