// Stand-in for the rxhttp library (not served by any registry): a file to upload under a form
// key; value is the file name sent with it.
package rxhttp.wrapper.entity;

public class UpFile {

    private final String key;
    private final String path;
    private String value;

    public UpFile(String key, String path) {
        this.key = key;
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
