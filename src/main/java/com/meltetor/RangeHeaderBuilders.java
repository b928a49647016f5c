/*
 * Builds HTTP Range headers on an rxhttp HeadersBuilder, either through its setRangeHeader or as a
 * literal RANGE header string.
 */
package com.meltetor;

import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.builder.HeadersBuilder;

public final class RangeHeaderBuilders {
    public static Param rangeFromOffset(HeadersBuilder builder, long rangeStart) {
        // Passes -1 as the end, the same value rangeBetween substitutes when there is no usable
        // end.
        return builder.setRangeHeader(rangeStart, -1L);
    }

    // An end before the start means an open-ended range.
    public static Param rangeBetween(HeadersBuilder builder, long rangeStart, long rangeEnd) {
        if (rangeEnd < rangeStart) {
            rangeEnd = -1L;
        }
        String header = "bytes=" + rangeStart + "-";
        // Example: start 100 and end 199 give "bytes=100-199"; start 100 and end 50 give
        // "bytes=100-".
        return builder.addHeader("RANGE", rangeEnd >= 0L ? header + rangeEnd : header);
    }
}
