/*
 * Looks up followed entries for many match ids by cutting the id list into consecutive slices of
 * at most batch ids and running one DAO query per slice, keyed by either a device id or a user id.
 * Results are appended in slice order to one new list.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.entity.FollowedEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries followed entries for a list of match ids in batches of the given size.
 */
public final class FollowedBatchQuery {

    @SuppressWarnings("unchecked")
    public static List queryByDeviceInBatches(FollowedEntityDao dao, List Ids, String deviceId, int batch) {
        List datas = new ArrayList<>();

        // batch must be above zero for i to advance; with 5 ids and batch 2 the slices are [0,2),
        // [2,4) and [4,5), three queries, while an empty id list runs none and returns an empty
        // list.
        for (int i = 0; i < Ids.size(); i += batch) {
            int toIndex = i + batch;
            if (toIndex > Ids.size()) {
                toIndex = Ids.size();
            }

            List list = dao.getByMatchIdListAndDeviceId(
                    Ids.subList(i, toIndex), deviceId);
            datas.addAll(list);
        }

        return datas;
    }

    @SuppressWarnings("unchecked")
    public static List queryByUserInBatches(FollowedEntityDao dao, List Ids, String userId, int batch) {
        List datas = new ArrayList<>();

        // Same slicing as the device variant, with the user id as the second query key.
        for (int i = 0; i < Ids.size(); i += batch) {
            int toIndex = i + batch;
            if (toIndex > Ids.size()) {
                toIndex = Ids.size();
            }

            List list = dao.getByMatchIdListAndUserId(
                    Ids.subList(i, toIndex), userId);
            datas.addAll(list);
        }

        return datas;
    }
}
