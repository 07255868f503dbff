package com.calnevel.james.exambank.model;

public final class LoadingAnimationAlt {

    // drawable resource ids
    public static final int[] frames = {
            2130837521,
            2130837523,
            2130837525,
            2130837528,
            2130837530,
            2130837532,
            2130837534
    };

    public static final int[] fillerIcons = {
            2130837543,
            2130837543,
            2130837543,
            2130837543,
            2130837543,
            2130837543,
            2130837543
    };
}
