package cn.dalrelia.com.user.data;

import android.net.Uri;

/**
 * A picture added to a feedback report (ReportPhotoAdapter); the last row, with no picture, is the
 * "add" button.
 */
public class ReportPhotoBean {

    private Uri reportPhotoUri;

    public ReportPhotoBean(Uri reportPhotoUri) {
        this.reportPhotoUri = reportPhotoUri;
    }

    public Uri getReportPhotoUri() {
        return reportPhotoUri;
    }
}
