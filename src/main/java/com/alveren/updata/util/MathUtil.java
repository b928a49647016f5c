/*
 * Gives a random yes-or-no for whether to report.
 */
package com.alveren.updata.util;

import java.util.Random;

public class MathUtil {
    private static final Random RANDOM = new Random();

    /*****
     * 随机决定是否上报: 六成 (60%) 的概率返回 true
     */
    public static boolean randomsSix() {
        // nextInt(10) yields 0 to 9, and only the six values 0 to 5 pass.
        return RANDOM.nextInt(10) < 6;
    }
}
