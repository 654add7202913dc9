/*
 * Sets up process-wide services when the application starts: a shared context reference, the image
 * loader configuration used for cached image display, and the chat SDK. Chat notification options
 * are applied only after the current process's name is found. That name comes from matching this
 * process's pid against the running processes and checking that it resolves to an installed
 * application.
 */
package com.torletor.tyg;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.torletor.tyg.util2.LogUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class TYGApplication extends Application {

	/**
	 * Set in onCreate, so it is null until the application object has been created.
	 */
	public static Context instance;
	private FileNameGenerator fileNameGenerator;
	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		/** 创建ImageLoader **/
		initImageLoader(getApplicationContext());

		String processAppName = getProcessName(android.os.Process.myPid());
		// 初始化环信SDK
		EMChat.getInstance().init(getApplicationContext());
		// debugmode为true时sdk有log 输出, 发版前要设置为false
		EMChat.getInstance().setDebugMode(false);
		LogUtils.debug("DemoApplication", "Initialize EMChat SDK");
		// 仅在能取得应用进程名时设置通知选项
		if (processAppName != null && !processAppName.equals("")) {
			EMChatOptions options = EMChatManager.getInstance().getChatOptions();
			options.setNotificationEnable(true);
			options.setNoticeBySound(false);
			options.setNoticedByVibrate(false);
		}
	}

	/**
	 * @param pID
	 * @return 进程名称
	 */
	private String getProcessName(int pID) {
		// Walks the running processes looking for the given pid; with no match, or when the
		// matching name is not a known package, the result is null.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = processes.iterator();
		PackageManager pm = this.getPackageManager();
		String processName = null;
		ActivityManager.RunningAppProcessInfo info = null;
		while (i.hasNext()) {
			info = i.next();
			try {
				if (info.pid == pID) {
					// 进程名不是应用包名时抛出异常, 该进程被跳过
					pm.getApplicationLabel(pm.getApplicationInfo(info.processName,
							PackageManager.GET_META_DATA));
					processName = info.processName;
					 return processName;
				}
			} catch (Exception e) {
				// 跳过无法识别的进程
			}
		}

		return processName;
	}

	/**** 初始化ImageLoader ***/
	public void initImageLoader(Context context) {
		// The generator is created once and reused if this method runs again.
		if (fileNameGenerator == null) {
			fileNameGenerator = new HashCodeFileNameGenerator();
		}
		File cacheDir = StorageUtils.getCacheDirectory(context);

		// Decoded images are capped at 480x800 in memory and on disk, and the newest request is
		// served first. Only one size per image URI is kept in memory. The disk limit is 50 * 1024
		// * 1024 = 52,428,800 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800)
				.diskCacheExtraOptions(480, 800, null).threadPriority(Thread.NORM_PRIORITY - 2)
				.tasksProcessingOrder(QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache()).memoryCacheSizePercentage(15)

				.diskCache(new UnlimitedDiscCache(cacheDir)).diskCacheSize(50 * 1024 * 1024) // 50
																								// MiB
				.diskCacheFileCount(1000) // 缓存一千张图片
				.diskCacheFileNameGenerator(fileNameGenerator)
				.build();

		// Stored so getImageLoader can hand out the configured singleton.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

}
