package cn.dalrelia.com.common.utils;

/**
 * Bank card numbers.
 */
public class BankCardUtil {

    /** Whether number is a card number: 15 to 19 digits whose Luhn check digit is right. */
    public static boolean a(String number) {
        if (number == null || !number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = number.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
