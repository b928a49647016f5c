// Stand-in for constants shipped inside the app's copy of BaseRecyclerViewAdapterHelper
// (com.chad.library, not served by any registry). The names are the shrunk ones the code uses.
package com.chad.library.adapter.base.constant;

public final class BaseCommonConstant {

    /** Intent extra key of the update package info (PkgInfo). */
    public static final String u0 = "pkgInfo";

    /** Intent action that opens a URL in the browser (Intent.ACTION_VIEW). */
    public static final String v0 = "android.intent.action.VIEW";

    /** Toast text after a value was copied to the clipboard. */
    public static final String Y2 = "复制成功";

    private BaseCommonConstant() {
    }
}
