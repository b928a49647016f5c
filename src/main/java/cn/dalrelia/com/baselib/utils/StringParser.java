package cn.dalrelia.com.baselib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Number parsing that never throws: null, empty or malformed text gives the default
 * (0 unless one is passed). Surrounding spaces are ignored. The decimal helpers (a, d, f) work
 * on number text the same way and answer with number text.
 */
public class StringParser {

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String text) {
        return parseInt(text, 0);
    }

    public static long parseLong(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long toLong(String text) {
        return parseLong(text);
    }

    /** A count as a number (0 when the text is not a whole number). */
    public static long toNumber(String text) {
        return parseLong(text);
    }

    public static float parseFloat(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float toFloat(String text) {
        return parseFloat(text);
    }

    public static double parseDouble(String text) {
        return parseDouble(text, 0d);
    }

    public static double parseDouble(String text, double defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double toDouble(String text) {
        return parseDouble(text);
    }

    /**
     * The other side's handicap line: the line with its sign turned over, as text. "0.5/1" gives
     * "-0.5/1", "-0.5" gives "0.5", "+1" gives "-1"; "0" stays "0" and null or empty gives "".
     */
    public static String parseOvalue(String ovalue) {
        if (ovalue == null || ovalue.trim().isEmpty()) {
            return "";
        }
        String line = ovalue.trim();
        if (line.equals("0")) {
            return line;
        }
        if (line.startsWith("-")) {
            return line.substring(1);
        }
        if (line.startsWith("+")) {
            return "-" + line.substring(1);
        }
        return "-" + line;
    }

    /** dividend / divisor rounded half-up to scale decimals, e.g. divide("1999", "100", 0) is "20". */
    public static String divide(String dividend, String divisor, int scale) {
        BigDecimal by = decimal(divisor);
        if (by.signum() == 0) {
            return BigDecimal.ZERO.setScale(scale).toPlainString();
        }
        return decimal(dividend).divide(by, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** first * second without trailing zeros, e.g. multiply("12.5", "100") is "1250". */
    public static String multiply(String first, String second) {
        return plain(decimal(first).multiply(decimal(second)));
    }

    /** first + second without trailing zeros, e.g. add("3", "5") is "8". */
    public static String add(String first, String second) {
        return plain(decimal(first).add(decimal(second)));
    }

    /**
     * A password as it is sent and compared: the 32 lower-case hex digits of the MD5 of its text
     * (UTF-8). null counts as "".
     */
    public static String hashPassword(CharSequence password) {
        String text = password == null ? "" : password.toString();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte value : digest) {
                hex.append(Character.forDigit((value >> 4) & 0xF, 16)).append(Character.forDigit(value & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is missing", e);
        }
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
