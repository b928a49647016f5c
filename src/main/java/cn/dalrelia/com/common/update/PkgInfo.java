package cn.dalrelia.com.common.update;

/**
 * An app version offered by the server: version name, channel, dialog title and text, the APK's
 * download url, and whether the update is forced.
 * JSON: {"version":"2.1.0","channel":"...","title":"...","msg":"...","url":"https://.../app.apk","force":false}
 */
public class PkgInfo {
    private String version;
    private String channel;
    private String title;
    private String msg;
    private String url;
    private boolean force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
