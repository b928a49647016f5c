// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry):
// entry point; NewbieGuide.with(activity or fragment) starts a Builder.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
