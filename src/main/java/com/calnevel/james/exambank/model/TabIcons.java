package com.calnevel.james.exambank.model;

public final class TabIcons {
    // drawable resource ids
    public static final int[] normalIcons = {
            2130837538,
            2130837536
    };

    public static final int[] selectedIcons = {
            2130837539,
            2130837537
    };
}
