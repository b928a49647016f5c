/*
 * Checks NumberUtils.numberToChinese on sample integers: zero alone, a tens value, an inner zero
 * kept as one 零, and round thousands and ten-thousands whose trailing zeros add nothing.
 */
package cn.dalrelia.com.lqd.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void numberToChineseReadsDigitsBeforeTheirUnitsAndKeepsInnerZeros() {
        assertEquals("零", NumberUtils.numberToChinese(0));
        assertEquals("二十一", NumberUtils.numberToChinese(21));
        // 105 has a zero in the tens place, which is written once between the hundreds and the
        // units.
        assertEquals("一百零五", NumberUtils.numberToChinese(105));
        assertEquals("三千", NumberUtils.numberToChinese(3000));
        assertEquals("二万", NumberUtils.numberToChinese(20000));
        assertEquals("四万五千六百七十八", NumberUtils.numberToChinese(45678));
    }
}
