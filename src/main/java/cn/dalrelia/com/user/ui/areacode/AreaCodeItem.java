/*
 * Pairs one UserAreaNo with the index letter that AreaNoSource.buildItems derived for it, plus
 * whether it opens a new letter run; ThemeSwitchActivity matches that letter to find where to
 * scroll.
 */
package cn.dalrelia.com.user.ui.areacode;

import cn.dalrelia.com.baselib.data.UserAreaNo;

public class AreaCodeItem extends Item<UserAreaNo> {

    private String sectionLetter;
    private boolean sectionStart;

    AreaCodeItem(UserAreaNo data, String sectionLetter, boolean sectionStart) {
        super(data);
        this.sectionLetter = sectionLetter;
        this.sectionStart = sectionStart;
    }

    public String getSectionLetter() {
        return sectionLetter;
    }
}
