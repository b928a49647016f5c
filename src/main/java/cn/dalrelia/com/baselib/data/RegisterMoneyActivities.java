package cn.dalrelia.com.baselib.data;

/**
 * The register-reward activity: {"cashAdds":"https://.../register.html"}, the H5 page of the reward; show is
 * set by the app (whether to show it now).
 */
public class RegisterMoneyActivities {

    private String cashAdds;
    private boolean show;

    public String getCashAdds() {
        return cashAdds;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
