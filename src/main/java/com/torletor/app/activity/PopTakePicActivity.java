/*
 * Popup that lets the user pick an image from the camera or the album and returns a square crop of
 * it to the caller. When launched with a "from_public" extra, both photo buttons instead send
 * GroupNoteActivity broadcasts and close at once. Otherwise onClick starts the camera with request
 * code 1 or the album picker with code 0. onActivityResult passes either image to cropImage, which
 * returns with code 2, and that result goes back to the caller through setResult. Cancelling at
 * any step, or touching outside the buttons, closes the popup.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.io.File;

/***
 * 拍照或从相册选取图片并裁剪
 * 
 * 
 */
public class PopTakePicActivity extends Activity implements OnClickListener {

	private Button albumButton;
	private Button cameraButton;
	private Button closeButton;
	/**
	 * Holds the "from_public" extra. Any value other than -1 makes both photo buttons delegate by
	 * broadcast instead of picking the image here.
	 */
	private int fromPublic = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance().addActivity(this);
		setContentView(R.layout.take_photo_popwindow);
		initViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

	private void setListeners() {
		albumButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
	}

	private void initViews() {
		fromPublic = this.getIntent().getIntExtra("from_public", -1);
		albumButton = (Button) findViewById(R.id.pop_local_photo);
		closeButton = (Button) findViewById(R.id.quit);
		cameraButton = (Button) findViewById(R.id.pop_take_photo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.quit:
			finish();
			break;
		case R.id.pop_take_photo:
			LogUtils.error("拍照", "   " + fromPublic);
			if (fromPublic != -1) {
				sendBroadcast(new Intent(
						"com.torletor.tyg.activity.GroupNoteActivity.takephoto"));
				finish();
			} else {
				// When external storage is available, the camera writes to groupicon.jpg at its
				// root, the same file that request code 1 later crops. Otherwise no output path is
				// given.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (NetworkUtils.isSdCardAvailable()) {
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
							.fromFile(new File(Environment
									.getExternalStorageDirectory(),
									"groupicon.jpg")));
				}
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.pop_local_photo:
			if (fromPublic != -1) {
				sendBroadcast(new Intent(
						"com.torletor.tyg.activity.GroupNoteActivity.getphoto"));
				finish();
			} else {
				Intent openAlbumIntent = new Intent();
				openAlbumIntent.setType("image/*");
				openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(openAlbumIntent, 0);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel at any step closes the popup without returning a result.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case 0:
				Uri uri = data.getData();
				cropImage(uri);
				break;
			case 1:
				if (NetworkUtils.isSdCardAvailable()) {
					cropImage(Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "groupicon.jpg")));
				} else {
					Toast.makeText(this, R.string.no_sdcard, Toast.LENGTH_LONG)
							.show();
				}
				break;
			case 2:
				if (data != null) {
					// The crop result Intent is handed to the caller unchanged, with the same
					// result code.
					setResult(resultCode, data);
					finish();
				} else {
					finish();
				}
				break;
			}
		} else {
			finish();
		}
	}

	public void cropImage(Uri uri) {
		// 剪切图片
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY是裁剪图片宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes the touch after closing, so taps outside the buttons dismiss the
		// popup.
		finish();
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}
}
