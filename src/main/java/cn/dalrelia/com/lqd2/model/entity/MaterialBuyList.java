package cn.dalrelia.com.lqd2.model.entity;

import java.util.List;

/**
 * A page of a material's buyers: {"list":[MaterialBuy]}.
 */
public class MaterialBuyList {

    public List<MaterialBuy> list;
}
