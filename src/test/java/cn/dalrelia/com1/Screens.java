package cn.dalrelia.com1;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Opens screens as the program does (by ARouter path or Intent) and reads the texts they show. */
public final class Screens {

    private Screens() {
    }

    /**
     * Opens the screen of an ARouter path with extras given as key, value pairs (a string, or
     * "int:5", "long:5", "bool:true" for those types): an Activity as it is started, a routed
     * Fragment in an empty host.
     */
    public static Activity open(String route, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String value = extras[i + 1];
            if (value.startsWith("int:")) {
                bundle.putInt(extras[i], Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("long:")) {
                bundle.putLong(extras[i], Long.parseLong(value.substring(5)));
            } else if (value.startsWith("bool:")) {
                bundle.putBoolean(extras[i], Boolean.parseBoolean(value.substring(5)));
            } else {
                bundle.putString(extras[i], value);
            }
        }
        return open(route, bundle);
    }

    /** Opens the screen of an ARouter path with the extras of the bundle, as {@link #open(String, String...)}. */
    public static Activity open(String route, Bundle extras) {
        Postcard postcard = ARouter.getInstance().build(route).with(extras);
        Object target = postcard.navigation(RuntimeEnvironment.getApplication());
        if (target instanceof Fragment) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
            return host;
        }
        return startNext();
    }

    /** Starts the Activity that the app asked for last, or fails if it asked for none. */
    public static Activity startNext() {
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            throw new IllegalStateException("No screen was started");
        }
        return start(started);
    }

    /**
     * Creates and starts, as Android does, each Service the app asked to start since the last call,
     * in order; a test destroys them with {@link ServiceController#destroy()} when it ends.
     */
    @SuppressWarnings("unchecked")
    public static List<ServiceController<? extends Service>> startServices() {
        List<ServiceController<? extends Service>> started = new ArrayList<>();
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                started.add(Robolectric.buildService(type, intent).create().startCommand(0, started.size() + 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return started;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the requests answer and the main thread run what they post, for about 10 ms a frame. */
    public static void settle(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Settles until the screen shows every one of {@code wanted} (at most 3 s); returns what it shows. */
    public static List<String> waitFor(Activity activity, String... wanted) throws InterruptedException {
        List<String> shown = texts(activity.getWindow().getDecorView());
        for (int i = 0; i < 300 && !shown.containsAll(List.of(wanted)); i++) {
            settle(1);
            shown = texts(activity.getWindow().getDecorView());
        }
        return shown;
    }

    /** Taps the first visible view showing text, or the list row (or clickable view) holding it. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first visible view under root showing text, as {@link #tap(Activity, String)}. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new IllegalStateException("Nothing shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View
                && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The non-empty texts of the visible text views under {@code view}, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
