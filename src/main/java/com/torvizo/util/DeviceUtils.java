package com.torvizo.util;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    /**
     * The device's brand as the system reports it, e.g. "Xiaomi".
     */
    public static String getBrand(Context context) {
        // The same value on every call, whatever context is passed.
        return Build.BRAND;
    }
}
