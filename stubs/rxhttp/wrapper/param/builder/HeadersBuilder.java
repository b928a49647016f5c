// Stand-in for the rxhttp library (not served by any registry): the header part of a request's
// Param.
package rxhttp.wrapper.param.builder;

import rxhttp.wrapper.param.Param;

public interface HeadersBuilder {

    Param addHeader(String key, String value);

    /**
     * Sets the RANGE header: bytes=startIndex- , or bytes=startIndex-endIndex when endIndex >= 0.
     */
    Param setRangeHeader(long startIndex, long endIndex);
}
