/*
 * Picks images through a headless fragment. a() adds a PickFragment holding the limit and the
 * callback, and its onCreate launches the system chooser for ACTION_GET_CONTENT images.
 * onActivityResult collects at most maxCount uris and removes the fragment. It then copies each
 * image on a worker thread and posts the answer back to the main thread. The callback travels only
 * in the fragment's field, so the answer depends on that same fragment instance receiving the
 * result.
 */
package cn.dalrelia.com.wrap;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the device's gallery (the system picker) and hands them to an
 * {@link AlbumVideoCall}. Each picked image is copied into the app's cache, so the call gets file
 * paths the app can read and upload.
 */
public class AlbumVideoWrap {

    private static final String TAG = "AlbumVideoWrap";
    /**
     * Lets onActivityResult ignore results meant for other requests that reach this fragment.
     */
    private static final int REQUEST_CODE_PICK = 0x2301;

    /**
     * Opens the picker for at most maxCount images; the answer goes to call on the main thread.
     */
    public static void a(FragmentActivity activity, int maxCount, AlbumVideoCall call) {
        FragmentManager manager = activity.getSupportFragmentManager();
        PickFragment fragment = new PickFragment();
        // Set as plain fields rather than arguments, so a fragment the system recreates has call
        // null and maxCount 1, and removes itself in onCreate.
        fragment.maxCount = maxCount;
        fragment.call = call;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** A fragment without a view that starts the picker and takes its result. */
    public static class PickFragment extends Fragment {

        private int maxCount = 1;
        private AlbumVideoCall call;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (call == null) {
                // Recreated by the system without its caller: nothing to answer.
                remove();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is requested only when more than one image is allowed; any
            // surplus the picker returns is cut in pickedUris.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE_PICK) {
                return;
            }
            // Captured before remove() clears the field, so the answer still reaches the caller
            // once the fragment is gone.
            AlbumVideoCall answer = call;
            remove();
            // A cancelled picker and an empty pick both end in cancel().
            ArrayList<Uri> uris = resultCode == Activity.RESULT_OK ? pickedUris(data) : new ArrayList<>();
            if (uris.isEmpty()) {
                answer.cancel();
                return;
            }
            // Taken while still attached; the copy thread uses the application context, which
            // outlives this fragment.
            Context context = requireContext().getApplicationContext();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                ArrayList<String> paths = new ArrayList<>();
                ArrayList<Uri> copied = new ArrayList<>();
                List<Item> items = new ArrayList<>();
                for (Uri uri : uris) {
                    String path = copyToCache(context, uri);
                    // A uri that cannot be copied is left out of all three lists, so they stay
                    // aligned index by index; if every copy fails, the caller gets cancel().
                    if (path != null) {
                        paths.add(path);
                        copied.add(uri);
                        items.add(new Item(context.getContentResolver().getType(uri), uri));
                    }
                }
                main.post(() -> {
                    if (paths.isEmpty()) {
                        answer.cancel();
                    } else {
                        answer.a(paths, copied, items);
                    }
                });
            }, TAG).start();
        }

        private ArrayList<Uri> pickedUris(@Nullable Intent data) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (data == null) {
                return uris;
            }
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // The count stops at maxCount, e.g. five picked with maxCount 3 keeps the first
                // three, and items without a uri are skipped.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < maxCount; i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            return uris;
        }

        private void remove() {
            call = null;
            if (isAdded()) {
                // Allowing state loss lets the removal go through even after the activity has
                // saved its state.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    /** Copies the content of uri into the cache folder "album"; null when it cannot be read. */
    private static String copyToCache(Context context, Uri uri) {
        // A file uri already names a readable path, so it is used as is, not copied.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && !TextUtils.isEmpty(uri.getPath())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "album");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String type = context.getContentResolver().getType(uri);
        // The suffix comes from the MIME type, e.g. "image/png" gives ".png"; a missing or
        // non-image type gives ".jpg".
        String suffix = type != null && type.startsWith("image/") ? "." + type.substring(6) : ".jpg";
        // The time and the uri's hash keep names apart across picks.
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A provider that returns no stream counts as unreadable.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Removes the partly written copy so no truncated file is returned.
            file.delete();
            return null;
        }
    }
}
