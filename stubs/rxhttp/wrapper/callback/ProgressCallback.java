// Stand-in for the rxhttp library (not served by any registry): receives upload/download
// progress.
package rxhttp.wrapper.callback;

public interface ProgressCallback {

    void onProgress(int progress, long currentSize, long totalSize);
}
