package cn.dalrelia.com.main.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.PhotoUtils;

/**
 * Takes a photo with the device's camera app and hands it back to the caller: on success the
 * result is RESULT_OK with the saved JPEG as the result's data (a file uri) and its path in the
 * extra "path"; without a camera app, or when the user backs out, RESULT_CANCELED.
 */
@Route(path = "/LIVE/MediaTakenActivity")
public class MediaTakenActivity extends AppCompatActivity {

    public static final String EXTRA_PATH = "path";
    private static final int REQUEST_TAKE_PHOTO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera app is already open; its result comes to onActivityResult.
            return;
        }
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.livegrp2_no_camera, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        Bitmap photo = null;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            photo = (Bitmap) data.getExtras().get("data");
        }
        if (photo == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File file = new File(PhotoUtils.INSTANCE.getPhotoDirPath(), "taken_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.livegrp2_save_failed, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.setData(Uri.fromFile(file));
        result.putExtra(EXTRA_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }
}
