/*
 * Pages through an anchor's VIP seat list: the inherited load-more logic calls load, which
 * requests the seats for the anchor id set beforehand, using the base class's paging parameters
 * and callback.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.live.data.entity.AnchorVipSeat;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.presenter.LoadMoreVM;

public class AnchorVipSeatVM extends LoadMoreVM<AnchorVipSeat> {

    private LiveHttpApi httpApi;
    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public AnchorVipSeatVM(@NonNull Application application) {
        super(application);
        httpApi = new LiveHttpApi();
    }

    @Override
    protected void load() {
        // anchorId has to be set before the first load, because it is read fresh on every page
        // request.
        httpApi.getVipSeats(anchorId,getParams(),getScopeCallback());
    }
}
