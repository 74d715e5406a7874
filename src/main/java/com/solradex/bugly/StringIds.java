/*
 * Fixed string resource ids. UpdateActivity builds its title from getString(new_version), the
 * upgrade's versionName and getString(update_liangdian), in that order.
 */
package com.solradex.bugly;

public final class StringIds {
    public static final int NotNow = 0x7f05002e;

    public static final int UMAppUpdate = 0x7f050000;

    public static final int UMBreak_Network = 0x7f050001;

    public static final int UMDialog_InstallAPK = 0x7f050002;

    public static final int UMGprsCondition = 0x7f050003;

    public static final int UMIgnore = 0x7f050004;

    public static final int UMNewVersion = 0x7f050005;

    public static final int UMTargetSize = 0x7f050007;

    public static final int UMToast_IsUpdating = 0x7f050008;

    public static final int UMUpdateContent = 0x7f050009;

    public static final int UMUpdateSize = 0x7f05000b;

    public static final int UMUpdateTitle = 0x7f05000c;

    public static final int UpdateNow = 0x7f05003a;

    public static final int app_name = 0x7f05004f;

    public static final int content = 0x7f05000d;

    /**
     * This text goes before the version name in UpdateActivity's title.
     */
    public static final int new_version = 0x7f05000e;

    public static final int size = 0x7f05000f;

    /**
     * This text goes after the version name in UpdateActivity's title.
     */
    public static final int update_liangdian = 0x7f05001e;

    public static final int version = 0x7f05001f;

}
