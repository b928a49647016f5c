package cn.dalrelia.com.common.update;

import java.io.Serializable;

/**
 * An app version offered by the server: version name, channel, dialog title and text, the APK's
 * download url, whether the update is forced, and whether the running version is deprecated (no
 * longer served: HistoryHotStarActivity then sends the user to the download page).
 * JSON: {"version":"2.1.0","channel":"...","title":"...","msg":"...","url":"https://.../app.apk","force":false,
 * "deprecated":false}
 */
public class PkgInfo implements Serializable {
    private String version;
    private String channel;
    private String title;
    private String msg;
    private String url;
    private boolean force;
    private boolean deprecated;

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

    public boolean isDeprecated() {
        return deprecated;
    }
}
