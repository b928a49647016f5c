package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the route group "SCORE", in the form ARouter's compiler gives root tables (the
 * generated roots were not committed; one root per group, so that each group joins the build with
 * its own screens). Registered by cn.dalrelia.com.common.baseapp.RouteTables. */
public class ARouter$$Root$$SCORE implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("SCORE", ARouter$$Group$$SCORE.class);
  }
}
