package cn.dalrelia.com.common.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * The play addresses of a relayed (robot) room: one video relayed as it is, so there is no "自动"
 * to choose; its high definition may be added once fetched (addUrl).
 */
public class VirtualLiveVideoManager extends BaseLiveVideoManager {

    @Override
    public List<String> getDefinitionList() {
        return new ArrayList<>(urls.keySet());
    }
}
