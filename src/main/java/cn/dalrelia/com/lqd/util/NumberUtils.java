/*
 * Converts a non-negative int to Chinese numerals. It splits the number into four-digit groups,
 * spells each group with digit and place characters, and joins the groups with 万 and 亿 markers.
 */
package cn.dalrelia.com.lqd.util;

public class NumberUtils {
    private static final String[] CN_NUMBERS = {"零","一","二","三","四","五","六","七","八","九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};
    private static final String[] CN_GROUP_UNITS = {"", "万", "亿"};

    private static String groupToChinese(int group) {
        StringBuilder sb = new StringBuilder();
        int tempGroup = group;
        boolean isZero = true;
        int unitIndex = 0;

        // Walks the digits from the lowest. A zero adds 零 only after a nonzero lower digit, and
        // only once per run of zeros, so 1010 gives 一千零一十.
        while (tempGroup > 0) {
            int digit = tempGroup % 10;
            if (digit != 0) {
                isZero = false;
                sb.insert(0, CN_NUMBERS[digit] + CN_UNITS[unitIndex]);
            } else {
                if (!isZero) {
                    sb.insert(0, CN_NUMBERS[digit]);
                    isZero = true;
                }
            }
            tempGroup /= 10;
            unitIndex++;
        }

        return sb.toString();
    }

    public static String numberToChinese(int number) {
        if (number == 0) {
            return CN_NUMBERS[0];
        }

        StringBuilder sb = new StringBuilder();
        int groupIndex = 0;
        boolean needZero = false;

        // A negative input never enters the loop, so it yields an empty string.
        while (number > 0) {
            int group = number % 10000;
            if (group != 0) {
                sb.insert(0, groupToChinese(group) + CN_GROUP_UNITS[groupIndex] + (needZero ? CN_NUMBERS[0] : ""));
                // A group under 1000 needs a 零 in front of it, which is placed after the next
                // higher group's unit, so 10005 gives 一万零五.
                needZero = group < 1000;
            } else if (sb.length() > 0) {
                needZero = true;
            }
            number /= 10000;
            groupIndex++;
        }

        return sb.toString();
    }
}
