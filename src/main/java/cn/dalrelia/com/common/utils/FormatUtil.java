package cn.dalrelia.com.common.utils;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input rules of the sign-in screens. A phone number is typed in groups of 3, 4 and 4 digits
 * ("138 0013 8000") and checked against its area's pattern without the spaces; a password is 6 to
 * 32 letters or digits; an SMS code is 6 digits.
 */
public class FormatUtil {

    private static final Pattern DIGITS = Pattern.compile("\\d+");
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,32}");
    private static final Pattern AUTH_CODE = Pattern.compile("\\d{6}");
    private static final Pattern NICK_NAME = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_]+");

    /** Regrouping the phone field's digits as 3-4-4 (...) after each change, keeping the cursor at the end. */
    public static void formatPhoneText(EditText editText, CharSequence s, int start, int before) {
        if (s == null) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || (i > 3 && (i - 3) % 4 == 0)) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            editText.setText(grouped);
            editText.setSelection(editText.getText().length());
        }
    }

    /** Whether the number (digits only) has the full length of a number of that area. */
    public static boolean isPhoneComplete(String areaNo, String phone) {
        int length = phone == null ? 0 : phone.length();
        switch (areaNo == null ? "" : areaNo) {
            case "86":
                return length >= 11;
            case "852":
            case "853":
                return length >= 8;
            case "63":
            case "886":
                return length >= 10;
            default:
                return false;
        }
    }

    /** Whether the number (digits only) is a mobile number of the area. */
    public static boolean isValidPhone(String areaNo, String phone) {
        if (phone == null) {
            return false;
        }
        String pattern;
        switch (areaNo == null ? "" : areaNo) {
            case "86":
                pattern = "1[3-9]\\d{9}";
                break;
            case "852":
                pattern = "[4-9]\\d{7}";
                break;
            case "853":
                pattern = "6\\d{7}";
                break;
            case "886":
                pattern = "09\\d{8}";
                break;
            case "63":
                pattern = "9\\d{9}";
                break;
            case "855":
                pattern = "\\d{8,9}";
                break;
            case "60":
                pattern = "1\\d{8,9}";
                break;
            default:
                pattern = "\\d{5,15}";
                break;
        }
        return phone.matches(pattern);
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidAuthCode(String code) {
        return code != null && AUTH_CODE.matcher(code).matches();
    }

    /** A nickname is Chinese characters, letters, digits and underscores, at least one of them. */
    public static boolean isValidNickName(String nickName) {
        return nickName != null && NICK_NAME.matcher(nickName).matches();
    }

    /** The length of text where a character of code 1 to 126 counts 1 and any other counts 2 ("ab中" is 4). */
    public static int getByteLength(String text) {
        int length = 0;
        for (int i = 0; text != null && i < text.length(); i++) {
            char c = text.charAt(i);
            length += c > 0 && c < 127 ? 1 : 2;
        }
        return length;
    }

    public static boolean isNumeric(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }
}
