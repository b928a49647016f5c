package cn.dalrelia.com.skin;

/**
 * One skin of the app: its name, where its package lies, and whether it is the one in use.
 */
public class SkinInfo {

    public String skinName;
    public String skinPath;
    public boolean enabled;
}
