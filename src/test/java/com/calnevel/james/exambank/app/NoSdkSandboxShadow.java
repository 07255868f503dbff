/*
 * Shadows the hidden sandbox-authority check so that launching child activities under Robolectric
 * never reaches the null system context; the check answers false for every intent.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MainActivity's tabs are child activities of a LocalActivityManager. Under Robolectric their
 * launch asks the SDK sandbox check with the ActivityThread's system context, which Robolectric
 * leaves null; no app intent is a sandbox intent.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class NoSdkSandboxShadow {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Both arguments are ignored, so no context is ever touched.
        return false;
    }
}
