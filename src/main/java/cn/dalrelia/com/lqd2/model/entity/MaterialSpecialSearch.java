package cn.dalrelia.com.lqd2.model.entity;

/**
 * Posted on "KEY_MATERIAL_SPECIAL_SEARCH_EVENT": a search of the hall of fame for the experts named
 * nickname.
 */
public class MaterialSpecialSearch {

    private final String nickname;

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
