/*
 * Queries the DAO in slices of at most pageSize match ids and joins the results in slice order.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.entity.MatchStaticInfoEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class MatchStaticInfoBatchLoader {
    public static List loadByMatchIdsInBatches(MatchStaticInfoEntityDao dao, List matchIds, int pageSize) {
        List score = new ArrayList();
        // For example, 5 ids with pageSize 2 give slices [0,2), [2,4) and [4,5); an empty id list
        // makes no query, and pageSize must be positive for offset to advance.
        for (int offset = 0; offset < matchIds.size(); offset += pageSize) {
            List batch = matchIds.subList(offset, Math.min(offset + pageSize, matchIds.size()));
            score.addAll(dao.getByMatchIdList(batch));
        }
        return score;
    }
}
