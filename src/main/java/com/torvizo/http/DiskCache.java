package com.torvizo.http;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Files are named by fileNameFor(key), and an in-memory set of keys records which entries count as
 * cached. A null directory makes new File resolve names against the working directory.
 */
public class DiskCache {

    private final File directory;
    private HashSet<String> keys = new HashSet<String>();

    public DiskCache(File dir) {
        directory = dir;
    }

    private boolean ensureDirectory() {
        return directory == null || directory.exists() || directory.mkdirs();
    }

    /**
     * Builds a short file name from the hash codes of the two halves of the key.
     */
    private static String fileNameFor(String key) {
        // Two hash codes are joined as decimal text, so names can contain "-" and different keys
        // can collide on one file.
        final int mid = key.length() / 2;
        final String firstPart = key.substring(0, mid);
        final String secondPart = key.substring(mid);

        return String.valueOf(firstPart.hashCode()) + String.valueOf(secondPart.hashCode());
    }

    public synchronized void clear() {
        keys.clear();
    }

    /**
     * An empty key or a failed mkdirs drops the write. The key is indexed only once its data is
     * written, so a failed write leaves it out of the index.
     */
    public synchronized void put(final String key, final byte[] data) {
        boolean success = ensureDirectory();
        if (!success || TextUtils.isEmpty(key)) {
            return;
        }
        keys.remove(key);
        File file = new File(directory, fileNameFor(key));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(data);
                keys.add(key);
            } finally {
                // The stream is closed in finally so a failed write does not leak the file handle.
                AsyncHttpClient.silentCloseOutputStream(fileOutputStream);
            }
        } catch (OutOfMemoryError e) {
            // An out-of-memory error is swallowed after a gc request, and the entry is not indexed.
            System.gc();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized boolean contains(String url) {
        return keys.contains(url);
    }

    public synchronized boolean hasFile(String key) {
        return ensureDirectory() && new File(directory, fileNameFor(key)).exists();
    }

    /**
     * Only indexed keys are read. A file on disk without an index entry returns null.
     */
    public synchronized byte[] get(String key) {
        return keys.contains(key) ? readFile(key) : null;
    }

    public synchronized byte[] readFile(final String key) {
        if (!ensureDirectory()) {
            return null;
        }

        File file = new File(directory, fileNameFor(key));
        if (file.exists()) {
            // Files of 1 MiB or more, and failed reads, return null while their key stays indexed.
            long length = file.length();
            // files of 1 MiB or more are not read
            if (length < 1048576L) {
                try {
                    ByteArrayBuffer bytes = new ByteArrayBuffer((int) length);
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        byte[] bytesFromStream = new byte[4096];
                        int i;
                        // Reading stops early on thread interrupt, which returns null rather
                        // than the bytes read so far.
                        while ((i = fis.read(bytesFromStream)) != -1
                                && !Thread.currentThread().isInterrupted()) {
                            bytes.append(bytesFromStream, 0, i);
                        }
                    } finally {
                        AsyncHttpClient.silentCloseInputStream(fis);
                    }
                    return Thread.currentThread().isInterrupted() ? null : bytes.toByteArray();
                } catch (OutOfMemoryError e) {
                    System.gc();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger.logWarn("wtf? no cache file found, but cache index exists: %s", key);
            // The index entry is dropped so that later contains checks stop reporting a missing
            // file.
            keys.remove(key);
        }
        return null;
    }

    /**
     * Re-adds a key to the index when its file already exists, for example after clear.
     */
    public synchronized void indexExisting(String key) {
        if (!TextUtils.isEmpty(key) && !keys.contains(key) && ensureDirectory()) {
            File file = new File(directory, fileNameFor(key));
            if (file.exists()) {
                keys.add(key);
            }
        }
    }

}
