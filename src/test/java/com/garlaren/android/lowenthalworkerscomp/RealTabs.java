/*
 * Each empty @Implements class here replaces Robolectric's built-in shadow for its class, so calls
 * go to the framework's real code; only the SDK sandbox check is given a fixed answer.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up, named in robolectric.properties: Robolectric's own shadows fake the tabs (no tab
 * views, no child activities). These empty ones stand in their place so that the framework's real
 * TabHost and LocalActivityManager run and MainActivity starts each tab's activity.
 */
public class RealTabs {

    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {}

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {}

    /**
     * ActivityGroup owns the LocalActivityManager that starts each tab's activity, so its shadow
     * is left empty too.
     */
    @Implements(ActivityGroup.class)
    public static class ActivityGroupShadow extends ShadowActivity {}

    @Implements(TabActivity.class)
    public static class TabActivityShadow extends ShadowActivity {}

    /** A tab's activity is no SDK sandbox activity; the real check needs a system service. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class SandboxAuthorityShadow {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
