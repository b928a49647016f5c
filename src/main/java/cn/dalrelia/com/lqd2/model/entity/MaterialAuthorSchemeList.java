package cn.dalrelia.com.lqd2.model.entity;

import java.util.List;

/**
 * A page of an author's other material: {"list":[MaterialData]}.
 */
public class MaterialAuthorSchemeList {

    public List<MaterialData> list;
}
