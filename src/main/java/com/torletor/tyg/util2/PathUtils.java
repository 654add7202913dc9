/*
 * Builds paths under external storage for the app's data and cache folders and checks whether that
 * storage is mounted. getImageCacheDir creates the image cache folder on demand before returning
 * its path, which ends with "/".
 */
package com.torletor.tyg.util2;

import android.os.Environment;

import java.io.File;

public class PathUtils {
	
	/**
	 * 
	 * 获取图片缓存的文件夹
	 * @return
	 */
	public static String getImageCacheDir(){
		String path = getCacheDir()+"image/";
		// hasCachedFile looks under AVATAR_CACHE_PATH, not at this path; mkdirs changes nothing
		// when the folder already exists, so calling it is harmless either way.
		if(!FileUtils.hasCachedFile(path)){
			File file = new File(path);
			file.mkdirs();
		}
		return path;
	}
	
	/**
	 * 
	 * 获取应用缓存的文件夹位置
	 * @return
	 */
	public static String getCacheDir() {
		return getExternalAppDir() + "cache/";
	}

	public static String getExternalAppDir() {
		String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
		return rootDir + "/Android/data/com.torletor.tuyagu/";
	}

	/**
	 * Uses the "com.torletor.tyg" folder, unlike getExternalAppDir, which uses
	 * "com.torletor.tuyagu".
	 */
	public static String getLegacyCacheDir() {
		String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
		return rootDir + "/Android/data/com.torletor.tyg/cache/";

	}

	/**
	 * True only when the storage state is exactly MEDIA_MOUNTED; a read-only mount gives false.
	 */
	public static boolean isExternalStorageMounted() {
		String flag = Environment.MEDIA_MOUNTED;
		String state = Environment.getExternalStorageState();
		return flag.equals(state);
	}
	
}
