package cn.dalrelia.com.lqd2.model.entity;

/**
 * The odds of the picked market as sent with a published match: win / draw / lose odds (for
 * the handicap and over/under markets the draw slot holds the line), the play type and the
 * handicap line hp.
 */
public class MaterialPublishReqMatchOdd {

    private String win;
    private String draw;
    private String lose;
    private String playType;
    private String hp;

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }
}
