package cn.dalrelia.com.lqd1.data;

import java.io.Serializable;

/**
 * Which material a detail page shows: the material's id.
 */
public class MaterialDetailParams implements Serializable {

    private String id;

    public MaterialDetailParams() {
    }

    public MaterialDetailParams(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
