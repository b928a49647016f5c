package cn.dalrelia.com.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Text helpers: emptiness checks, joining, masking of phone and account numbers, and the short
 * forms of amounts and counts (10000 and more are shown in 万, e.g. 35000 as "3.5万").
 */
public class StringUtils {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** text, or "" for null. */
    public static String checkNull(String text) {
        return text == null ? "" : text;
    }

    /** The parts joined with separator between them, e.g. join("-", [a, b]) is "a-b". */
    public static String join(String separator, List<String> parts) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                joined.append(separator);
            }
            joined.append(parts.get(i));
        }
        return joined.toString();
    }

    /** The whole number in text, or 0 when text is not one. */
    public static long toLong(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * An amount for display: up to two decimals without trailing zeros ("12.5", "123.45", "8");
     * from 10000 on in 万 with up to two decimals ("3.5万"). Text that is no number gives "0".
     */
    public static String formatAmount(String amount) {
        BigDecimal value = decimal(amount);
        if (value.abs().compareTo(TEN_THOUSAND) >= 0) {
            return plain(value.divide(TEN_THOUSAND, 2, RoundingMode.DOWN)) + "万";
        }
        return plain(value.setScale(2, RoundingMode.DOWN));
    }

    /**
     * A count for display: the number itself below 10000, from there on in 万 with one decimal
     * ("1.2万", "3万"). Text that is no number gives "0".
     */
    public static String formatCount(String count) {
        BigDecimal value = decimal(count);
        if (value.abs().compareTo(TEN_THOUSAND) >= 0) {
            return plain(value.divide(TEN_THOUSAND, 1, RoundingMode.DOWN)) + "万";
        }
        return plain(value.setScale(0, RoundingMode.DOWN));
    }

    /** A phone number with its middle hidden: "13812345678" gives "138****5678". Shorter than 7: as it is. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * An Alipay account with its middle hidden: a mail address keeps the first three characters of
     * its name and the domain ("abcdef@qq.com" gives "abc****@qq.com"); a phone number is masked as
     * maskPhone().
     */
    public static String maskAlipayAccount(String account) {
        if (account == null) {
            return "";
        }
        int at = account.indexOf('@');
        if (at >= 0) {
            return account.substring(0, Math.min(3, at)) + "****" + account.substring(at);
        }
        return maskPhone(account);
    }

    /**
     * A card number for display: when mask is set, all but the first keepStart and the last keepEnd
     * characters become '*'; then a space goes after every groupSize characters. For example
     * formatCardNumber("6222021234567890", true, 4, 4, 4) gives "6222 **** **** 7890".
     */
    public static String formatCardNumber(String number, boolean mask, int keepStart, int keepEnd, int groupSize) {
        if (number == null) {
            return "";
        }
        StringBuilder shown = new StringBuilder(number);
        if (mask) {
            for (int i = keepStart; i < number.length() - keepEnd; i++) {
                shown.setCharAt(i, '*');
            }
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < shown.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                grouped.append(' ');
            }
            grouped.append(shown.charAt(i));
        }
        return grouped.toString();
    }

    private static BigDecimal decimal(String text) {
        if (text == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
