/*
 * Static helpers for device and asset data: a MAC address string, an asset's text, an MD5 hex
 * digest and an asset-to-file copy. The public methods other than md5 catch their I/O failures and
 * report through the return value instead, as a fallback address, partial text, or whether the
 * target file exists.
 */
package com.wk.ad.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

public class SystemUtils {

    /**
     * 获取macAddress
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only interfaces named wlan0 or eth0, in any case, are considered, and the first
                // one found decides the result.
                if (!nif.getName().equalsIgnoreCase("wlan0") && !nif.getName().equalsIgnoreCase("eth0"))
                    continue;
                byte[] mac = nif.getHardwareAddress();
                // A matched interface with no hardware address returns an empty string without
                // trying the other name.
                if (mac == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two uppercase hex digits plus a colon, with negative bytes
                    // printed as unsigned. E.g. bytes 0x0A, 0xFF give "0A:FF:" before the trailing
                    // colon is removed.
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        // Reached when no interface matches or an exception is thrown.
        return "02:00:00:00:00:00";
    }

    public static String readAssetText(Context context, String fileName) {
        StringBuffer sb = new StringBuffer("");
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            // readLine strips line breaks and none are re-added, so lines run together. A read
            // failure returns whatever was read, or "" if the asset could not be opened.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }


    public static String md5(String string) {
        // The string is hashed as UTF-8 and returned as 32 lowercase hex characters.
        return ByteString.encodeUtf8(string).md5().hex();
    }

    /**
     * Copies in 10 KiB chunks, writing only the bytes each read returned; neither stream is closed
     * here.
     */
    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int BUF_SIZE = 10 * 1024;
        byte[] buf = new byte[BUF_SIZE];
        int len;
        while ((len = is.read(buf)) != -1) {
            os.write(buf, 0, len);
        }
    }

    public static boolean copyAssetToFile(Context context, String assetName, File targetFile,
                                          boolean force) {
        // An existing file with force false counts as success without any copy, whatever it
        // contains.
        if (targetFile.exists() && !force) {
            return true;
        }
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open(assetName);
            FileOutputStream fos = new FileOutputStream(targetFile);
            copyStream(is, fos);
            is.close();
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A copy that failed partway must not count as a good file, now or on a later call.
            targetFile.delete();
        }
        // Returns whether the target exists after the attempt.
        return targetFile.exists();
    }
}
