package cn.dalrelia.com.lqd1.helper;

import cn.dalrelia.com.lqd1.data.PersonalInfo;

/**
 * Holds the signed-in user's profile ({@link PersonalInfo}) once a screen has loaded it;
 * {@link #getPersonalInfo()} is an empty profile until then.
 */
public class PersonalInfoHelper {

    private static final PersonalInfoHelper INSTANCE = new PersonalInfoHelper();

    private PersonalInfo personalInfo = new PersonalInfo();

    /** The instance. */
    public static PersonalInfoHelper getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's profile. */
    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo != null ? personalInfo : new PersonalInfo();
    }
}
