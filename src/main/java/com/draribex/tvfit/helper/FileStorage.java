/*
 * Chooses where files are stored, preferring external storage and falling back to the app's
 * internal storage. The static resolveFile picks a path on its own. The instance methods read
 * externalWritable, which stays false until refresh has read the media state; until then
 * everything points to internal storage. getDir, openOutput and getCacheDir each switch on that
 * flag.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorage {

    boolean externalWritable = false;
    boolean externalReadable = false;
    private Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    /**
     * Tries the public Downloads folder first, then the app's external files folder, each with
     * folder appended. It returns filename in the first one that exists as a directory or can be
     * made into one; otherwise it returns filename in the internal files folder. A null context
     * returns null.
     */
    public static File resolveFile(String folder,
                                   String filename,
                                   Context context) {
        File result = null;
        if (context != null) {
            File downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (downloadDirectory != null) {
                File destination = new File(downloadDirectory, folder);
                if (ensureDirectory(destination)) {
                    return new File(destination, filename);
                }
            }
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                File destination = new File(externalFilesDir, folder);
                if (ensureDirectory(destination)) {
                    return new File(destination, filename);
                }
            }
            File internalFilesDir = context.getFilesDir();
            try {
                // Opening the file creates it in the internal files folder before the path is
                // returned. Without append mode, this also empties any existing file of that name.
                // A failure here is ignored and the path is still returned.
                FileOutputStream fos = context.openFileOutput(filename, Context.MODE_WORLD_READABLE);
                fos.close();
            } catch (IOException e) {
                //eat it
            }
            result = new File(internalFilesDir, filename);
        }
        return result;
    }

    public static boolean ensureDirectory(File dir) {
        // An existing path counts only if it is a directory; a missing one counts only if mkdirs
        // succeeds.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    private File getExternalDir(String destination) {
        File dir;
        File fileRoot = context.getExternalFilesDir(null);
        if (destination != null) {
            dir = new File(fileRoot, destination);
        } else {
            dir = fileRoot;
        }
        // If the subfolder cannot be created, the root external files folder is returned instead,
        // and that can be null.
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        if (dir != null && dir.isDirectory()) {
            return dir;
        } else {
            return fileRoot;
        }
    }

    private void updateState() {
        String state = Environment.getExternalStorageState();
        switch (state) {
            case Environment.MEDIA_MOUNTED:
                // Can read and write the media
                externalWritable = true;
                externalReadable = true;
                break;
            case Environment.MEDIA_MOUNTED_READ_ONLY:
                // Can only read the media
                externalReadable = true;
                externalWritable = false;
                break;
            default:
                // Can't read or write
                externalReadable = false;
                externalWritable = false;
                break;
        }
        // A mounted volume with no app-specific external folder is treated as neither readable nor
        // writable.
        if (externalWritable && context.getExternalFilesDir(null) == null) {
            externalReadable = false;
            externalWritable = false;
        }
    }

    public File getDir(String destination) {
        if (externalWritable) {
            return getExternalDir(destination);
        } else {
            return context.getFilesDir();
        }
    }

    public FileOutputStream openOutput(File destination, String file) throws FileNotFoundException {
        FileOutputStream result;
        if (externalWritable) {
            File targetFile = new File(destination, file);
            result = new FileOutputStream(targetFile);
        } else {
            try {
                // Only the internal files folder itself goes through openFileOutput. Any other
                // folder, or a path whose canonical form cannot be read, is opened directly.
                if (destination.getCanonicalPath().equals(context.getFilesDir().getCanonicalPath())) {
                    return context.openFileOutput(file, Context.MODE_WORLD_READABLE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            File targetFile = new File(destination, file);
            result = new FileOutputStream(targetFile);
        }
        return result;
    }

    public void refresh() {
        updateState();
    }

    public File getCacheDir() {
        if (externalWritable) {
            return context.getExternalCacheDir();
        } else {
            return context.getCacheDir();
        }
    }
}
