/*
 * Answers whether a menu id is enabled by asking the MenuConfigHelper singleton.
 */
package cn.dalrelia.com.config;

import cn.dalrelia.com.config.api.MenuConfigHelper;

public class BaseConfig {

    public static boolean isMenuEnabled(String id) {
        return MenuConfigHelper.getInstance().isEnabled(id);
    }
}
