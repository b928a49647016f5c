package cn.dalrelia.com.routerApi;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.List;

import cn.dalrelia.com.common.callback.LifecycleCallback;

/**
 * The user module's service for other modules ("/USER/info_http_api_provider"): sign-in entry,
 * sign-out, and the user's string data kept on the server.
 */
public interface IUserProvider extends IProvider {

    /** Route path of the implementation. */
    String path = "/USER/info_http_api_provider";

    /** Sends the string s to the server for the signed-in user. */
    void uploadStringData(String s, LifecycleCallback<String> callback);

    /** Reads the signed-in user's string data named s from the server. */
    void fetchStringData(String s, LifecycleCallback<String> callback);

    /** Signs the user out (needs {@link #setLifecycleOwner} first). */
    void logout();

    /** Opens the login screen for a result, unless a user is signed in. */
    void startLoginFromFragment(Fragment fragment, Intent intent, int requestCode);

    /** Opens the login screen for a result, unless a user is signed in. */
    void startLoginFromActivity(Activity activity, Intent intent, int requestCode);

    /** Reports the devices found (one map of properties each). */
    void reportDevices(List<HashMap<String, Object>> reportDevices);

    /** The owner whose lifetime bounds the provider's requests. */
    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
}
