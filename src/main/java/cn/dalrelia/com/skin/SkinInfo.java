package cn.dalrelia.com.skin;

import com.google.gson.annotations.SerializedName;

/**
 * One skin of the app: its name, where its package lies, and whether it is the one in use.
 */
public class SkinInfo {

    public String skinName;
    public String skinPath;
    public boolean enabled;
    /** The app's own look: choosing it goes back to the app's own resources. */
    @SerializedName("isDefault")
    public boolean i;
}
