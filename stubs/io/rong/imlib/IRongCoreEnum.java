// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): the core client's
// enums.
package io.rong.imlib;

public interface IRongCoreEnum {

    /** The error code of a failed core operation. */
    enum CoreErrorCode {
    }
}
