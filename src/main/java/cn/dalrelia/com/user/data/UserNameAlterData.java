package cn.dalrelia.com.user.data;

/**
 * Whether the user may change the nickname now (UserHttpApi.getNickNameAlterStatus): when not,
 * updateNicknamePrompt says why and until when ("昵称修改次数已用完，下次可修改时间：2026/01/31").
 */
public class UserNameAlterData {

    private boolean updatedNickname;
    private String updateNicknamePrompt;

    /** True while the nickname may be changed. */
    public boolean isUpdatedNickname() {
        return updatedNickname;
    }

    public String getUpdateNicknamePrompt() {
        return updateNicknamePrompt;
    }
}
