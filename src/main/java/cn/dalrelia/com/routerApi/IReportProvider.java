package cn.dalrelia.com.routerApi;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reporting ("举报") for screens outside the information module ("/INFORMATION/ireport_provider"):
 * bind it to the screen, then {@link #report} shows the report reasons and sends the one picked.
 */
public interface IReportProvider extends IProvider {

    /** Route path of the implementation. */
    String path = "/INFORMATION/ireport_provider";

    /** The screen the reason dialog shows on and whose lifetime bounds the requests. */
    void bind(FragmentActivity activity);

    /**
     * Lets the user report the item id; type says what it is (4 = an anchor / live room,
     * 6 = a micro video; the information pages use 3 = a comment, 5 = an article).
     */
    void report(String id, int type);

    /** Closes the dialog and lets go of the screen. */
    void onDestroy();
}
