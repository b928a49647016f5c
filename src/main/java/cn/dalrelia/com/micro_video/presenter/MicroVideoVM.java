/*
 * Loads pages of micro videos through LoadMoreVM and runs single-video actions through
 * MicroVideoHttpApi, handing every request's Disposable to onScopeStart. load merges the extra
 * params set by setParams into the base class's query before each page request, and the toggle
 * actions send the opposite of the state they are given. save downloads a file on an IO thread
 * with OkHttp and reports progress and the final path back on the main thread, bound to the
 * callback's owner.
 */
package cn.dalrelia.com.micro_video.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.LifecycleDownloadCallback;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.micro_video.api.MicroVideoHttpApi;
import cn.dalrelia.com.micro_video.bean.MicroVideo;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;

/**
 * The micro videos of the detail page, paged (refresh / loadMore with the page's params), and the
 * actions on one video: like, favourite, follow its author, count a play, delete, save to the
 * device.
 */
public class MicroVideoVM extends LoadMoreVM<MicroVideo> {

    private final MicroVideoHttpApi httpApi = new MicroVideoHttpApi();
    /**
     * Never null: setParams turns null into an empty map, so load can iterate it directly.
     */
    private Map<String, String> params = new HashMap<>();
    /** The pager the videos are shown in; let go of when the view model is cleared. */
    private RecyclerView recyclerView;

    public MicroVideoVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new HashMap<>() : params;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    protected void load() {
        // Keys already in the base query win and null values are skipped; e.g. query {pageNum=2,
        // pageSize=10} with params {userId=7, pageNum=1} becomes {pageNum=2, pageSize=10,
        // userId=7}.
        Map<String, String> query = getParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!query.containsKey(entry.getKey()) && entry.getValue() != null) {
                query.put(entry.getKey(), entry.getValue());
            }
        }
        onScopeStart(httpApi.getMicroVideoList(query, getScopeCallback()));
    }

    /** isFavorite is the state before the tap: true removes the video from the favourites. */
    public void favorite(boolean isFavorite, String microVideoId, LifecycleCallback<String> callback) {
        onScopeStart(httpApi.favorite(microVideoId, !isFavorite, callback));
    }

    /** isAttention is the state before the tap: true unfollows the author. */
    public void attention(boolean isAttention, String userId, LifecycleCallback<String> callback) {
        onScopeStart(httpApi.attention(userId, !isAttention, callback));
    }

    /** isLiked is the state before the tap: true takes the like back. */
    public void like(String microVideoId, boolean isLiked, LifecycleCallback<String> callback) {
        onScopeStart(httpApi.like(microVideoId, !isLiked, callback));
    }

    public void addScanCount(String microVideoId, LifecycleCallback<String> callback) {
        onScopeStart(httpApi.addScanCount(microVideoId, callback));
    }

    public void delete(String microVideoId, LifecycleCallback<String> callback) {
        onScopeStart(httpApi.delete(microVideoId, callback));
    }

    /**
     * Downloads url into the device's movies folder (the app's own when that is not writable),
     * reporting the progress; success gives the file's path.
     */
    public void save(Activity activity, String url, LifecycleDownloadCallback<String> callback) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // The last path segment with any query cut off, e.g. .../v/a.mp4?t=1 gives a.mp4; a URL
        // ending in '/' leaves an empty name and falls back to video_<millis>.mp4.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            name = "video_" + System.currentTimeMillis() + ".mp4";
        }
        // An existing file of the same name is overwritten by the FileOutputStream below.
        File target = new File(dir, name);
        // The stream carries Progress objects followed by one String path; the subscriber tells
        // them apart by type.
        onScopeStart(Observable.<Object>create(emitter -> {
            Request request = new Request.Builder().url(url).build();
            // Runs blocking on the IO scheduler; try-with-resources closes the response on every
            // path.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // -1 when the server sends no length.
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // One Progress per whole-percent change, not per 8 KB buffer; e.g. total
                        // 20000: after 8192 bytes 40%, after 16384 81%, after 20000 100%. With an
                        // unknown total the percent stays 0, so only one Progress is sent.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            emitter.onNext(new Progress(percent, done, total));
                        }
                    }
                }
                emitter.onNext(target.getAbsolutePath());
                emitter.onComplete();
            } catch (Throwable e) {
                // Removes a partial file so a failed download leaves nothing behind; tryOnError
                // does not throw if the stream was already disposed.
                target.delete();
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(item -> {
                    if (item instanceof Progress) {
                        callback.a((Progress) item);
                    } else {
                        callback.onSuccess((String) item);
                    }
                }, error -> {
                    // ErrorInfo turns the Throwable into the code and message the callback
                    // expects.
                    ErrorInfo info = new ErrorInfo(error);
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                }));
    }

    @Override
    protected void onCleared() {
        // Drops the view reference so the cleared view model holds no view.
        recyclerView = null;
        super.onCleared();
    }
}
