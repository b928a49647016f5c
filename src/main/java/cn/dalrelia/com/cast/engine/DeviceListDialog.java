/*
 * A bottom dialog lists the devices the DlnaManager has found, one TextView row per device, built
 * once when the data is set up. A tap on a row casts the address and room given through
 * setVideoUrl to that device and closes the dialog. setVideoUrl must therefore come before a row
 * is tapped.
 */
package cn.dalrelia.com.cast.engine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cybergarage.upnp.Device;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseDialogFragment;

/**
 * The devices to cast the live video to: a tap casts the room's address to that device and closes
 * the list; "未发现可投屏设备" while the search found none.
 */
public class DeviceListDialog extends BaseDialogFragment {

    private String videoUrl;
    private String roomId;

    public DeviceListDialog setVideoUrl(String url, String roomId) {
        this.videoUrl = url;
        this.roomId = roomId;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.liveroom_device_dialog;
    }

    @Override
    protected void initView() {
        setBottom(true);
    }

    @Override
    protected void initData() {
        LinearLayout list = findView(R.id.liveroom_device_list);
        TextView empty = findView(R.id.liveroom_device_empty);
        // An empty list when the search was never started. The rows are built only here, so
        // devices found later are not added while the dialog stays open.
        List<Device> devices = DlnaManager.getInstance().getDevices();
        empty.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        for (Device device : devices) {
            TextView item = new TextView(getContext());
            item.setText(device.getFriendlyName());
            // Raw pixels, not dp.
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> {
                DlnaManager.getInstance().cast(device, videoUrl, roomId);
                dismiss();
            });
            list.addView(item);
        }
    }

    @Override
    protected void setListener() {
        findView(R.id.liveroom_device_close).setOnClickListener(v -> dismiss());
    }
}
