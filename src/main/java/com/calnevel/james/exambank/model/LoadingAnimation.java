package com.calnevel.james.exambank.model;

public final class LoadingAnimation {

    // drawable resource ids
    public static final int[] frames = {
            2130837520,
            2130837522,
            2130837524,
            2130837527,
            2130837529,
            2130837531,
            2130837533
    };

    public static final int[] fillerIcons = {
            2130837540,
            2130837540,
            2130837540,
            2130837540,
            2130837540,
            2130837540,
            2130837540
    };
}
