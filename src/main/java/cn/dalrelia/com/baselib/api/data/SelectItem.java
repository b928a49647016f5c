/*
 * Holds a confederation string, a cnName string and an integer size, each read and written through
 * plain getters and setters with no checks.
 */
package cn.dalrelia.com.baselib.api.data;

public class SelectItem {
    private String confederation;
    private String cnName;
    /**
     * A primitive int, so size reads as 0 until setSize is called.
     */
    private int size;

    public String getConfederation() {
        return confederation;
    }

    public void setConfederation(String confederation) {
        this.confederation = confederation;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
