package cn.dalrelia.com.lqd2.model.entity;

import java.io.Serializable;

/**
 * Arguments of the match picker: publish = picking a match to publish material on (else just
 * browsing the matches that have material).
 */
public class MaterialMatchSelectParams implements Serializable {

    private boolean publish;

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}
