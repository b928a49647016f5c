/*
 * Holds one noble rank's name, its price as text, and its privilege names. Because the class is
 * Serializable, the concrete privileges list must also be serializable, or writing the object
 * throws.
 */
package cn.dalrelia.com.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A noble (VIP) rank of the live module: {"name":"公爵","price":"3000","privileges":["进场特效",...]}.
 */
public class VipData implements Serializable {

    private String name;
    private String price;
    private List<String> privileges;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getPrivileges() {
        return privileges;
    }
}
