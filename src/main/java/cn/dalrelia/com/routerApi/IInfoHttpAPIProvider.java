package cn.dalrelia.com.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The information module's service for other modules ("/INFORMATION/info_http_api_provider").
 * No module calls into it yet; it is the entry the route tables register for the module.
 */
public interface IInfoHttpAPIProvider extends IProvider {

    /** Route path of the implementation. */
    String path = "/INFORMATION/info_http_api_provider";
}
