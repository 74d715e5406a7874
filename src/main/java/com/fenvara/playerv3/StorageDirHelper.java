/*
 * Picks the directory for downloaded files. It uses the app's internal files directory unless
 * externalStorage is set; then it creates a named subdirectory of the external files directory.
 */
package com.fenvara.playerv3;

import android.content.Context;

import java.io.File;

public class StorageDirHelper {

	boolean cacheEnabled = false;

	boolean externalStorage = false;

	private Context context;

	public StorageDirHelper(Context context) {
		this.context = context;
	}

	private File getExternalDir(String dirName) {
		File externalDir = context.getExternalFilesDir(null);
		File subDir = null;
		if (dirName != null) {
			subDir = new File(externalDir, dirName);
		} else {
			subDir = externalDir;
		}
		if (subDir != null) {
			if(!subDir.isDirectory())
				subDir.mkdirs(); 
				
		}
		// Falls back to the external files root when the subdirectory cannot be created.
		if (subDir == null || !subDir.isDirectory()) {
			subDir = externalDir;
		}
		return subDir;
	}

	public File getDir(String dirName) {
		File file = null;
		if (externalStorage) {
			file = getExternalDir(dirName);
		} else {
			file = context.getFilesDir();
		}
		return file;
	}

}
