/*
 * Maps integer skin-mode codes to enum constants; fromCode checks each constant in turn and
 * returns DAY for unmatched codes, so it never returns null despite its nullable type.
 */
package cn.dalrelia.com.skin

/**
 * modeType 模式值: 0：日间模式，1：夜间模式，2：跟随系统改变
 */
enum class SkinModeType(val code: Int) {
    DAY(0), NIGHT(1), SYSTEM(2);

    companion object {
        /**
         * 给定一个 modeType，获取 SkinModeType
         */
        fun fromCode(code: Int): SkinModeType? {
            for (value in values()) {
                if (value.code == code) {
                    return value
                }
            }
            // 无法判定类型，默认日间模式
            return DAY
        }
    }
}
