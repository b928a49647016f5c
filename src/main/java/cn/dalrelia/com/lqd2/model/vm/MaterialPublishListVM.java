/*
 * Loads pages of one user's published material through MaterialApi.getUserPublishMaterial. The
 * three setters only store the user, sport and play filters, and each call of load reads them at
 * that moment, so a setter must run before the load it should affect.
 */
package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Map;

import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;

/**
 * The paged material one user published, narrowed to a sport type (1 football, 2 basketball) and
 * a play type (0 all, 1 胜平负, 2 让球, 3 大小球).
 */
public class MaterialPublishListVM extends LoadMoreVM<MaterialData> {

    private final MaterialApi httpApi = new MaterialApi();
    private String userId;
    private int playType;
    /**
     * Starts at 1 (football), so a load before setSportType still sends a sport; playType starts
     * at 0 (all).
     */
    private int sportType = 1;

    public MaterialPublishListVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSetPlayType(int playType) {
        this.playType = playType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // A null id is sent as an empty string rather than left out, so the userId key is always
        // in the request.
        params.put("userId", userId == null ? "" : userId);
        params.put("sportType", String.valueOf(sportType));
        params.put("playType", String.valueOf(playType));
        onScopeStart(httpApi.getUserPublishMaterial(params, getScopeCallback()));
    }
}
