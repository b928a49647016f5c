package cn.dalrelia.com.user.data;

/**
 * One of the avatars a user may choose (PoiQuestionAnswerListActivity): its image and whether it
 * is the one selected.
 */
public class UserIconData {

    private String strImage;
    private boolean click;

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
