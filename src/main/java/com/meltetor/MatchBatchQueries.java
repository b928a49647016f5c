/*
 * Splits a list of match ids into consecutive chunks, queries the DAO once per chunk and
 * concatenates the results in chunk order.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.entity.MatchPeriodAndStatsEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class MatchBatchQueries {
    // Queries the ids in chunks of batchSize and merges the results.
    public static List getByMatchIdsInBatches(MatchPeriodAndStatsEntityDao dao,
                                              List matchIds, int batchSize) {
        List allResults = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            // Clamps the last chunk: 5 ids with batchSize 2 give ranges 0-2, 2-4 and 4-5, so three
            // DAO calls; an empty list makes none and returns an empty list.
            int end = Math.min(i + batchSize, matchIds.size());
            List batch = matchIds.subList(i, end);
            allResults.addAll(dao.getByMatchIds(batch));
        }
        return allResults;
    }
}
