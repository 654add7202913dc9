// Stand-in for the obfuscated file downloader d.b.a.a_2: a small working one. a(url, targetPath, callback) downloads
// url with HttpURLConnection on a background thread into targetPath and reports progress (at most every 100 ms, and
// at the end) and then success with the File on the main thread. On an error the partial file is deleted and the
// callback gets no success call.
package d.b.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void a(final String url, final String targetPath, final d.b.a.b.a_2<File> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(url, new File(targetPath), callback);
			}
		}, "download").start();
	}

	private void download(String url, final File target, final d.b.a.b.a_2<File> callback) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
			final long total = connection.getContentLengthLong();
			File parent = target.getParentFile();
			if (parent != null)
				parent.mkdirs();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				long current = 0;
				long lastReport = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					current += n;
					long now = System.currentTimeMillis();
					if (now - lastReport >= 100) {
						lastReport = now;
						progress(callback, total, current);
					}
				}
				progress(callback, total, current);
			} finally {
				out.close();
				in.close();
				connection.disconnect();
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.a(target);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			target.delete();
		}
	}

	private void progress(final d.b.a.b.a_2<File> callback, final long total, final long current) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.a(total, current);
			}
		});
	}
}
