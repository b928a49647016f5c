package cn.dalrelia.com.lqd2.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The leagues of one sport the material list can be narrowed to: {"list":[MaterialFilter]}.
 */
public class MaterialFilterGroup {

    private List<MaterialFilter> list;

    public List<MaterialFilter> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
