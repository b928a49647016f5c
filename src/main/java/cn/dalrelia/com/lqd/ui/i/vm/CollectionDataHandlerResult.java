package cn.dalrelia.com.lqd.ui.i.vm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed matches made into rows, and their match ids.
 */
public class CollectionDataHandlerResult {
    public List<MultiItemEntity> datas;
    public ArrayList<Integer> matchIds;
}
