/*
 * Fetches entities for many match ids in slices of at most size ids, joining each slice's results
 * in input order.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.entity.MatchListItemEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 分批次数据库查询工具类
 */
public final class BatchQueryUtil {

    public static List queryByMatchIdsInBatches(MatchListItemEntityDao dao, List matchIds, int size) {
        List result = new ArrayList();
        int offset = 0;

        // With size 5 and 12 ids, the slices are [0,5), [5,10) and [10,12); size must be positive,
        // and an empty list returns an empty result without calling the dao.
        while (offset < matchIds.size()) {
            result.addAll(dao.getByMatchIds(matchIds.subList(offset, Math.min(offset + size, matchIds.size()))));
            offset += size;
        }
        return result;
    }
}
