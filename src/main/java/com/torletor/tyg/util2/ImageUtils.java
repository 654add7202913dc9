package com.torletor.tyg.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torletor.tyg.TYGApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static bitmap helpers: masking to a circle or rounded corners, graying via a color filter, JPEG
 * compression toward a size cap, saving to a file, Base64 encoding and power-of-two subsampled
 * decoding; several methods only forward to another under a second name.
 */
public class ImageUtils {

	/**
	 * 初始化ImageLoader, 配置与 TYGApplication 的相同 (由它来初始化)
	 */
	public static void initImageLoader(Context context) {
		// Returns early once the shared loader is set up; otherwise the application context must
		// be a TYGApplication or the cast throws ClassCastException.
		if (ImageLoader.getInstance().isInited())
			return;
		((TYGApplication) context.getApplicationContext()).initImageLoader(context.getApplicationContext());
	}

	public static void init(Context context) {
		initImageLoader(context);
	}

	public static Bitmap decodeResource(Resources res, int id) {
		return BitmapFactory.decodeResource(res, id);
	}

	/**
	 * 裁成圆形
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		// Crops the centered square of the shorter side: 300x200 gives size 200, left 50, top 0.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		// The circle is the mask: drawn first, it lets SRC_IN keep the bitmap's pixels only where
		// the circle is opaque, leaving the corners transparent.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
				new Rect(0, 0, size, size), paint);
		return output;
	}

	/**
	 * 圆角, pixels 为圆角半径
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawARGB(0, 0, 0, 0);
		// Same masking with a rounded rectangle over the whole bitmap; pixels is the radius on
		// both axes.
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static Bitmap transformBitmap(Bitmap bitmap, int pixels) {
		return toRoundCorner(bitmap, pixels);
	}

	/**
	 * 灰度图
	 */
	public static Bitmap grayscale(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 reduces each color to its luminance and leaves alpha as is.
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	/**
	 * 压缩为JPEG, 直到不超过 maxKb 千字节
	 */
	public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Size is floored to whole KB, so 512999 bytes counts as 500 and passes a 500 cap; quality
		// falls by 10 per pass and stops at 10 even if the output is still larger.
		while (baos.toByteArray().length / 1024 > maxKb && quality > 10) {
			// Clears the previous attempt; without it each pass would append and the size could
			// only grow.
			baos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		byte[] bytes = baos.toByteArray();
		// Decodes the JPEG bytes into a new bitmap of the same dimensions, now with compression
		// loss and no alpha.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, null);
	}

	public static Bitmap compressBitmap(Bitmap bitmap) {
		return compressBitmap(bitmap, 500);
	}

	public static Bitmap processBitmap(Bitmap bitmap) {
		return compressBitmap(bitmap);
	}

	/**
	 * 保存为JPEG文件, 返回完整路径; 失败时返回 ""
	 */
	public static String saveBitmap(Bitmap bitmap, String dir) {
		if (bitmap == null)
			return "";
		File folder = new File(dir);
		// If the folder cannot be created, opening the stream throws an IOException and the method
		// returns an empty string.
		folder.mkdirs();
		// Named by the current millisecond; two saves to one folder within the same millisecond
		// share a name and the later overwrites the earlier.
		File file = new File(folder, System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 图片转为Base64编码的JPEG; bitmap 为 null 时读取 path 的文件. 第三个参数不用.
	 */
	public static String encodeBitmap(String path, Bitmap bitmap, Object unused) {
		// A given bitmap wins over path; a missing or undecodable file makes decodeFile return
		// null, giving an empty string.
		if (bitmap == null && path != null)
			bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null)
			return "";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// DEFAULT wraps the output into lines of 76 characters.
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	public static String encodeImage(String path, Bitmap bitmap, Object unused) {
		return encodeBitmap(path, bitmap, unused);
	}

	public static String toUploadData(String path, Bitmap bitmap, Object unused) {
		return encodeBitmap(path, bitmap, unused);
	}

	/**
	 * 按不小于 reqWidth x reqHeight 的最大2次幂采样读取图片
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles while the next halving still meets both minimums: 4000x3000 with a 1000x800
		// request passes at 2 (2000x1500) but not at 4 (750 is below 800), so it decodes at sample
		// 2.
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
		return decodeSampledBitmap(path, reqWidth, reqHeight);
	}

	public static Bitmap scaleImage(String path, int reqWidth, int reqHeight) {
		return decodeSampledBitmap(path, reqWidth, reqHeight);
	}

	/**
	 * 按屏幕大小读取图片
	 */
	public static Bitmap loadBitmap(Context context, String path) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// A 4000x3000 photo on a 1080x1920 screen stays at sample 1, because 3000 / 2 is below
		// 1920.
		return decodeSampledBitmap(path, metrics.widthPixels, metrics.heightPixels);
	}
}
