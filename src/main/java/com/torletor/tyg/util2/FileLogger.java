/*
 * Appends timestamped, level-lettered lines to log.txt in the cache directory, creating the
 * directory when missing; each log call writes and flushes one line while holding this object's
 * lock.
 */
package com.torletor.tyg.util2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把日志追加写入缓存目录下的 log.txt
 */
public class FileLogger {
	private static final String LEVELS = "VDIWEA";
	private final FileWriter writer;
	private final SimpleDateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

	public FileLogger() throws IOException {
		File dir = new File(PathUtils.getCacheDir());
		if (!dir.exists() && !dir.mkdirs())
			throw new IOException("cannot create " + dir);
		// Opened in append mode, so lines from earlier instances are kept.
		writer = new FileWriter(new File(dir, "log.txt"), true);
	}

	public synchronized void log(int priority, String tag, String msg) {
		int level = priority - 2;
		// Priority 2 maps to index 0 and 'V', 6 to 'E', 7 to 'A'; values outside 2 to 7 print '?'.
		char letter = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?';
		try {
			writer.write(format.format(new Date()) + " " + letter + "/" + tag + ": " + msg + "\n");
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
