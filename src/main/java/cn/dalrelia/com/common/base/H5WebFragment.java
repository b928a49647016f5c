package cn.dalrelia.com.common.base;

import android.os.Bundle;

/**
 * A web page as a page of a pager (e.g. an H5 leaderboard).
 */
public class H5WebFragment extends BaseWebFragment {

    public static H5WebFragment newInstance(String url) {
        H5WebFragment fragment = new H5WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }
}
