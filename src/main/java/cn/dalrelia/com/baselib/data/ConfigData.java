package cn.dalrelia.com.baselib.data;

/**
 * One configuration entry of the app's settings service: its key and value (a contact QQ, a link).
 */
public class ConfigData {

    public String key;
    public String value;
}
