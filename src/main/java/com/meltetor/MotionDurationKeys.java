/*
 * Translates two motion key names into integer codes, and those codes into index positions;
 * anything unmatched gives -1.
 */
package com.meltetor;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionDurationKeys {
    static {
        String marker = TypedValues.MotionScene.NAME;
    }

    /**
     * A null keyName throws NullPointerException, since a switch on a null String does.
     */
    public static int keyToCode(String keyName) {
        switch (keyName) {
            case "defaultDuration":
                return 600;
            case "layoutDuringTransition":
                return 601;
            default:
                return -1;
        }
    }

    /**
     * Worked example: keyToCode("layoutDuringTransition") gives 601 and codeToIndex(601) gives 1,
     * while 600 maps to 2.
     */
    public static int codeToIndex(int durationCode) {
        switch (durationCode) {
            case 600:
                return 2;
            case 601:
                return 1;
            default:
                return -1;
        }
    }
}
