package cn.dalrelia.com.baselib.api;

import cn.dalrelia.com.baselib.api.data.WorldCupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The special-event ("world cup") tabs of the score screen, each a league label with its sport
 * type. The score tab puts one page before the football page for each of them.
 */
public class WorldCupDataManager {

    private static final WorldCupDataManager INSTANCE = new WorldCupDataManager();

    private final List<WorldCupBean> worldCupBeans = new ArrayList<>();

    public static WorldCupDataManager getInstance() {
        return INSTANCE;
    }

    public List<WorldCupBean> getWorldCupBeans() {
        return worldCupBeans;
    }

    /** The label whose league name is name, or null. */
    public WorldCupBean containsName(String name) {
        if (name == null) {
            return null;
        }
        for (WorldCupBean bean : worldCupBeans) {
            if (bean != null && name.equals(bean.getLeagueName())) {
                return bean;
            }
        }
        return null;
    }
}
