package cn.dalrelia.com.user.data;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * A device report: the devices found, each a map of its properties, as sent by
 * IUserProvider.reportDevices. toString gives the report as JSON: {"devices":[{...},...]}.
 */
public class DeviceEntity {

    private List<HashMap<String, Object>> devices;

    public static DeviceEntity toEntity(List<HashMap<String, Object>> devices) {
        DeviceEntity entity = new DeviceEntity();
        entity.devices = devices;
        return entity;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
