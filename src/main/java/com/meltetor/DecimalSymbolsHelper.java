/*
 * Static wrapper returning the digit strings held by an ICU DecimalFormatSymbols instance.
 */
package com.meltetor;

import android.icu.text.DecimalFormatSymbols;

public final class DecimalSymbolsHelper {

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }
}
