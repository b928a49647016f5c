/*
 * Collects the feedback text, a contact and up to MAX_PHOTOS album pictures, then sends them.
 * photos keeps the picked pictures in order, and items gets a matching album entry for each,
 * handed to the adapter together with the rows. The adapter's rows are the pictures plus a
 * trailing "add" tile whose uri is null, and syncPhotos rebuilds photos from those rows before
 * each step that reads them. Submitting uploads the pictures one at a time, each success starting
 * the next, and posts the feedback once the last has finished. Any failure ends the chain and
 * shows the server message.
 */
package cn.dalrelia.com.user.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.PhotoUtils;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.FileDataBean;
import cn.dalrelia.com.user.data.ReportPhotoBean;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.adapter.ReportPhotoAdapter;

import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈 (CapaAiTemplateActivity): the text of the feedback, up to four pictures from the album
 * (the last tile adds one) and a contact; sending uploads the pictures, then posts the feedback
 * (UserHttpApi.sendFeedback). Feedback without text is refused.
 */
public class ReportFragment extends BaseFragment {

    /**
     * Request code that onActivityResult matches to recognize the album's result.
     */
    private static final int REQUEST_ALBUM = 3001;
    private static final int MAX_PHOTOS = 4;

    private final UserHttpApi userHttpApi = new UserHttpApi();
    private final ReportPhotoAdapter photoAdapter = new ReportPhotoAdapter();
    private final List<ReportPhotoBean> photos = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    private EditText etContent;
    private EditText etContact;

    @Override
    protected int getLayoutId() {
        return R.layout.userrest_report_fragment;
    }

    @Override
    protected void initView() {
        etContent = findView(R.id.userrest_report_content);
        etContact = findView(R.id.userrest_report_contact);
        RecyclerView photoList = findView(R.id.userrest_report_photos);
        // MAX_PHOTOS + 1 columns let four pictures and the add tile fit on one grid row.
        photoList.setLayoutManager(new GridLayoutManager(getContext(), MAX_PHOTOS + 1));
        photoList.setAdapter(photoAdapter);
        findView(R.id.userrest_report_submit).setOnClickListener(this);
    }

    @Override
    protected void bindEvent() {
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            syncPhotos();
            // The last row is always the add tile, since showPhotos appends it. The album opens
            // only while fewer than four pictures are kept, so with four the tile does nothing.
            if (position == adapter.getItemCount() - 1 && photos.size() < MAX_PHOTOS) {
                PhotoUtils.INSTANCE.openAlbum(this, REQUEST_ALBUM);
            }
        });
    }

    @Override
    protected void initData() {
        showPhotos();
    }

    /** The picked pictures, then the "add" tile. */
    private void showPhotos() {
        List<ReportPhotoBean> rows = new ArrayList<>(photos);
        rows.add(new ReportPhotoBean(null));
        photoAdapter.setNewData(rows, items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without data or without a uri, and is ignored.
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            syncPhotos();
            Uri uri = data.getData();
            photos.add(new ReportPhotoBean(uri));
            // The album entry for the same uri is added alongside the row, and showPhotos passes
            // both to the adapter.
            items.add(new Item("image/*", uri));
            showPhotos();
        }
    }

    /** Takes over the deletions made in the adapter (its rows less the "add" tile). */
    private void syncPhotos() {
        photos.clear();
        for (ReportPhotoBean bean : photoAdapter.getData()) {
            if (bean.getReportPhotoUri() != null) {
                photos.add(bean);
            }
        }
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() != R.id.userrest_report_submit) {
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastMsgShort(getString(R.string.userrest_feedback_empty));
            return;
        }
        syncPhotos();
        showDialogLoading();
        // Uploading starts at index 0 with an empty address list that each successful upload
        // appends to, in picture order.
        upload(0, new ArrayList<>(), content, etContact.getText().toString().trim());
    }

    /** Uploads the pictures from index on, then sends the feedback with their addresses. */
    private void upload(int index, List<String> urls, String content, String contact) {
        // All pictures are uploaded, or there were none, in which case the feedback is posted with
        // an empty images string. Two pictures with addresses a and b give "a,b".
        if (index >= photos.size()) {
            send(content, contact, TextUtils.join(",", urls));
            return;
        }
        String path = PhotoUtils.INSTANCE.getPathFromUri(getContext(), photos.get(index).getReportPhotoUri());
        userHttpApi.uploadFile(new File(path == null ? "" : path), "2", new LifecycleCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                urls.add(data.getImgUrl());
                // Continuing from the success callback keeps the uploads sequential, so the
                // addresses stay in the same order as the pictures.
                upload(index + 1, urls, content, contact);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed upload ends the chain here: nothing is posted, and R.string.vc is shown
                // when the server sends no message.
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? getString(R.string.vc) : msg);
            }
        });
    }

    private void send(String content, String contact, String images) {
        userHttpApi.sendFeedback(content, contact, images, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(getString(R.string.userrest_feedback_sent));
                // After a successful send the text and the pictures are cleared, leaving only the
                // add tile, but the contact stays filled in.
                etContent.setText("");
                photos.clear();
                items.clear();
                showPhotos();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? getString(R.string.vc) : msg);
            }
        });
    }
}
