/*
 * Background thread that fetches an image by URL with an HTTP GET, decodes it into a Bitmap and
 * writes it as a PNG under the "tyg" folder on external storage. The file is named after the text
 * following the last "/" of the URL. Callers start the thread and later read the static filePath
 * to find the file.
 */
package com.torletor.tyg.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader extends Thread {
	
	private String url;
	private Bitmap bitmap;
	public static final String storageDir = Environment.getExternalStorageDirectory() + "/tyg/";
	/**
	 * Static and rewritten by every constructor, so it names the file of the most recently
	 * constructed downloader, whether or not that download has finished.
	 */
	public static String filePath = storageDir + "test.jpg";

	public ImageDownloader(String abUrl) {
		url = abUrl;
		filePath = storageDir + abUrl.substring(abUrl.lastIndexOf("/") + 1);
	}

	/**
	 * Any failure is only printed, so the caller gets no signal beyond the file not appearing.
	 */
	@Override
	public void run() {
		try {
			download(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void download(String abUrl) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(abUrl).openConnection();// 获取这个网络图片的资流
		conn.setConnectTimeout(5 * 1000);// 设置超时的时间为5秒
		conn.setRequestMethod("GET");// 设置请求方式为GET
		// Any status other than 200 ends the download silently without writing a file.
		if (conn.getResponseCode() == 200) {// 返回响应值,为200时说明请求成功
			bitmap = BitmapFactory.decodeStream(conn.getInputStream());// 将获取的图片资流解析为bitmap
			// For ".../pics/a.jpg" the name is "a.jpg", but the bytes written are PNG whatever the
			// extension says.
			saveBitmap(bitmap, abUrl.substring(abUrl.lastIndexOf("/") + 1));// 将bitmap保存在SD卡中
		}
	}

	public void saveBitmap(Bitmap bitmap, String name) throws IOException {
		String path = storageDir + "/" + name;
		File dirFile = new File(storageDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		File myCaptureFile = new File(path);
		if (!myCaptureFile.exists()) {
			myCaptureFile.createNewFile();
		}
		FileOutputStream bos = new FileOutputStream(path);
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		bos.flush();
		bos.close();
	}
}
