package com.meltetor;

import cn.dalrelia.com.baselib.entity.MatchExtendsEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class MatchExtendsBatchQuery {
    // Queries the ids in chunks of the given size and collects all results.
    public static List queryByMatchIdsInBatches(MatchExtendsEntityDao dao, List ids, int size) {
        ArrayList result = new ArrayList();
        int start = 0;
        // Empty ids yield an empty list without calling the dao; size must be at least 1.
        while (start < ids.size()) {
            // The last chunk is clipped, e.g. 5 ids with size 2 give [0,2), [2,4), [4,5).
            int end = Math.min(start + size, ids.size());
            result.addAll(dao.getByMatchIds(ids.subList(start, end)));
            start = start + size;
        }
        return result;
    }
}
