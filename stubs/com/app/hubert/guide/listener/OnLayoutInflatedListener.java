// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry):
// told when a guide page's own layout has been inflated, to place its views.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
