/*
 * Reports whether a name under the avatar cache directory points to an existing file with non-zero
 * length; a null or empty name gives false.
 */
package com.torletor.tyg.util2;

import android.text.TextUtils;

import com.torletor.tyg.util.AppConstants;

import java.io.File;

public class FileUtils {
	public static boolean hasCachedFile(String localPath){
		boolean flag = false;
		if(!TextUtils.isEmpty(localPath)){
			File file = new File(AppConstants.AVATAR_CACHE_PATH+localPath);
			if(file.exists() && file.length() != 0){
				flag = true;
			}
		}
		return flag;
	}
}
