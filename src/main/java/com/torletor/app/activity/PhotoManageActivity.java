/*
 * Shows the photos of one album in a grid and uploads new ones from the camera or gallery.
 * onCreate reads the album id and session id, builds the pick dialog and grid, and requests page 1
 * of the list; the list and upload callbacks and the scroll listener are all constructed with this
 * activity. A picked or captured image is resolved to a file path in onActivityResult, then
 * scaled, encoded and posted with the album id by uploadPhoto. When opened with from set to
 * "from_userinfo", the add button is hidden and the title changes, so the screen only displays
 * photos.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.PhotoAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.PhotoBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util.AppConstants;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.util2.PathUtils;
import com.torletor.tyg.util2.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PhotoManageActivity extends Activity implements
		android.view.View.OnClickListener {

	private Button cameraButton, albumButton, cancelButton, addButton;
	private ImageView backButton;
	private TextView titleText;

	private Dialog pickDialog;
	private String sessionId;
	private String albumId,encodedPhoto;
	GridView photoGrid;
	PhotoAdapter photoAdapter;
	ArrayList<PhotoBean> photos;
	/**
	 * Computed once when the class is initialized, so every camera capture in the same process
	 * uses the same file name, and onActivityResult can rebuild the path without saved state.
	 */
	private static final String photoFileName = System.currentTimeMillis() + ".jpg";
	/**
	 * Paging state starts at page 1 with 12 photos per page; in this class pageIndex is only used
	 * for the first request, and these fields are package-visible.
	 */
	int pageIndex = 1;
	private String pageSize = "12";
	Boolean canLoadMore = true;
	Boolean refreshing = true;

	/**
	 * The handler and both callbacks are created with the activity reference as field
	 * initializers, so they exist before onCreate starts any request.
	 */
	Handler uiHandler = new PhotoCountHandler(PhotoManageActivity.this);
	private ResponseCallback listCallback = new PhotoListResponseCallback(
			PhotoManageActivity.this);
	private ResponseCallback uploadCallback = new PhotoUploadResponseCallback(
			PhotoManageActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_manage);
		ActivityCollector.getInstance().addActivity(this);
		albumId = getIntent().getStringExtra("album_id");
		String from = getIntent().getStringExtra("from");
		sessionId = PreferenceHelper.getInstance(getApplicationContext())
				.getString("sId", "");

		// Views are bound before the from check, because that check hides addButton and retitles
		// titleText.
		initPickDialog();
		initViews();
		if(!TextUtils.isEmpty(from) && from.equals("from_userinfo")){
			addButton.setVisibility(View.GONE);
			titleText.setText(getResources().getString(R.string.text_photo_show));
		}

		loadPhotos(pageIndex);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

	private void initPickDialog() {
		View pickView = getLayoutInflater().inflate(R.layout.dialog_photo, null);
		pickDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		pickDialog.setContentView(pickView);
		Window window = pickDialog.getWindow();
		window.setWindowAnimations(R.style.dialog_anim);
		cameraButton = (Button) pickView.findViewById(R.id.btn_camera);
		albumButton = (Button) pickView.findViewById(R.id.btn_photo);
		cancelButton = (Button) pickView.findViewById(R.id.photo_btn_cancel);
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private void initViews() {
		addButton = (Button) findViewById(R.id.btn_photo_add);
		backButton = (ImageView) findViewById(R.id.img_photo_back);
		photoGrid = (GridView) findViewById(R.id.gridview);
		titleText  = (TextView) findViewById(R.id.activity_title);

		photos = new ArrayList<PhotoBean>();
		photoAdapter = new PhotoAdapter(PhotoManageActivity.this, photos);
		photoGrid.setAdapter(photoAdapter);

		addButton.setOnClickListener(this);
		photoGrid.setOnScrollListener(new PhotoScrollListener(PhotoManageActivity.this));
		backButton.setOnClickListener(this);
	}

	/**
	 * Requests one page of the album as aid, page and num, with the session id appended to the
	 * URL. For page 2 the body carries page "2" and num "12"; results go to listCallback.
	 */
	void loadPhotos(int pageIndex) {
		List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("aid", albumId));
		parmas.add(new BasicNameValuePair("page", pageIndex + ""));
		parmas.add(new BasicNameValuePair("num", pageSize));
		RequestTask task = new RequestTask(PhotoManageActivity.this,
				"http://server.example:8080/demoapi.php?apiName=getPhotoList&sID=" + sessionId, listCallback, parmas);
		if (NetworkUtils.isNetworkAvailable(PhotoManageActivity.this))
			task.execute(BaseObject.class);
		else
			Toast.makeText(PhotoManageActivity.this, R.string.text_network_bad,
					Toast.LENGTH_LONG).show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_photo_back:
			finish();
			break;
		case R.id.btn_photo_add:
			pickDialog.show();
			break;
		case R.id.btn_camera:
			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// When storage is available, the camera writes a full image to the cache directory
			// under photoFileName; otherwise no output file is set and the camera returns only a
			// small bitmap in the "data" extra.
			if (NetworkUtils.isStorageAvailable()) {
				Uri cameraUri = Uri.fromFile(new File(PathUtils
						.getImageCacheDir(), photoFileName));
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

			}
			startActivityForResult(cameraIntent, 12);
			break;
		case R.id.btn_photo:
			Intent albumIntent = new Intent();
			albumIntent.setType("image/*");
			albumIntent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(albumIntent, 11);
			break;
		case R.id.photo_btn_cancel:
			pickDialog.dismiss();
			break;
		case R.id.photo_dialog_root:
			pickDialog.dismiss();
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The dialog is closed for every result, including cancelled ones.
		pickDialog.dismiss();
		// Camera apps given EXTRA_OUTPUT may return a null intent, so a camera result with
		// RESULT_OK gets through even without data; every other result needs a non-null intent.
		if (data != null || (requestCode == 12 && resultCode == RESULT_OK))
			switch (requestCode) {
			case 12:{
				// No inline bitmap means the image was written to the output file. The path is
				// built by concatenation here but with File(dir, name) at capture, and the two
				// agree when the cache directory string ends with a separator.
				if (data == null || data.getExtras() == null || data.getExtras().get("data") == null) {
					uploadPhoto(PathUtils.getImageCacheDir() + photoFileName);
					break;
				}
				Bitmap photo = (Bitmap) data.getExtras().get("data");
		        // An inline thumbnail is first saved under AppConstants.BASE_PATH, because
		        // uploadPhoto works from a file path.
		        String savePath = ImageUtils.saveBitmap(photo, AppConstants.BASE_PATH);
		        uploadPhoto(savePath);
				break;
			}
			case 11:
				// The gallery returns a content Uri, and the MediaStore DATA column is queried to
				// get a file path for it.
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				if (cursor == null)
					break;
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				// picturePath stays null when the cursor is empty or has no DATA column, and the
				// empty check below then skips the upload.
				String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
				cursor.close();
				if (!StringUtils.isEmpty(picturePath))
					uploadPhoto(picturePath);
				break;
			default:
				break;
			}
	}
	
	/**
	 * Passes the file at path with 120 and 120 to ImageUtils.scaleImage, encodes the result into
	 * encodedPhoto and posts it as "photo" with the album id; the reply goes to uploadCallback.
	 * With no network only a toast is shown.
	 */
	private void uploadPhoto(String path){
		BitmapFactory.decodeResource(
				PhotoManageActivity.this.getResources(), R.drawable.ic_add);
		encodedPhoto = ImageUtils
				.encodeImage(null, ImageUtils.scaleImage(path, 120, 120), null);
		List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("aid", albumId));
		parmas.add(new BasicNameValuePair("photo", encodedPhoto));
		RequestTask task = new RequestTask(PhotoManageActivity.this,
				"http://server.example:8080/demoapi.php?apiName=photoUpdate&sID=" + sessionId, uploadCallback,
				parmas);
		if (NetworkUtils.isNetworkAvailable(PhotoManageActivity.this))
			task.execute(BaseObject.class);
		else
			Toast.makeText(PhotoManageActivity.this,
					R.string.text_network_bad, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(PhotoManageActivity.this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(PhotoManageActivity.this);
	}
}
