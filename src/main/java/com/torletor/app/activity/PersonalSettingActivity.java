/*
 * Lets the user edit profile fields and replace the avatar. Name and slogan are edited in separate
 * activities started for a result and written back into their labels in onActivityResult, while
 * sex, interests and photos open without a result. The avatar comes either from the camera, which
 * writes to a fixed icon.jpg in the image cache directory, or from the gallery, and both routes
 * end in a crop request whose returned bitmap is shown in the avatar view. Request codes link the
 * steps: 10 crop, 11 name, 12 slogan, 13 position, 14 camera.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.util2.FileUtils;
import com.torletor.tyg.util2.PathUtils;

import java.io.File;

public class PersonalSettingActivity extends Activity implements
		View.OnClickListener {
	private ImageView backButton, avatarImage;
	private RelativeLayout avatarRow, nameRow, sexRow, positionRow, sloganRow,
			interestRow, birthdayRow, photosRow;
	private TextView nameText,  sloganText;

	private Dialog photoDialog, birthdayDialog;
	private Button cameraButton, albumButton, photoCancelButton;

	private DatePicker birthdayPicker;
	private Button birthdayConfirmButton, birthdayCancelButton;

	// avatar data
	private File photoFile;
	/**
	 * photoDirectory is the image cache directory and photoFile the camera output inside it;
	 * onCreate sets both before any click can reach launchCamera.
	 */
	private String photoDirectory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting);
		ActivityCollector.getInstance().addActivity(this);
		
		// The cache directory is created if missing so the camera has a place to write icon.jpg.
		photoDirectory = PathUtils.getImageCacheDir();
		if(!FileUtils.hasCachedFile(photoDirectory)){
			new File(photoDirectory).mkdirs();
		}
		// The path is joined by plain concatenation, so the directory string must end with a
		// separator for icon.jpg to sit inside it. A file left from earlier is deleted, so the
		// existence check after the camera returns reflects only a new capture.
		photoFile = new File(photoDirectory+"icon.jpg");
		if(photoFile.exists()){
			photoFile.delete();
		}
		bindViews();
		bindClickListeners();
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		avatarRow.setOnClickListener(this);
		nameRow.setOnClickListener(this);
		sexRow.setOnClickListener(this);
		positionRow.setOnClickListener(this);
		sloganRow.setOnClickListener(this);
		interestRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		photosRow.setOnClickListener(this);
	}

	private void bindViews() {
		backButton = (ImageView) this.findViewById(R.id.img_back);
		avatarRow = (RelativeLayout) this.findViewById(R.id.row_avatar);
		nameRow = (RelativeLayout) this.findViewById(R.id.row_name);
		sexRow = (RelativeLayout) this.findViewById(R.id.row_sex);
		positionRow = (RelativeLayout) this.findViewById(R.id.lable_position);
		sloganRow = (RelativeLayout) this.findViewById(R.id.lable_slogan);
		interestRow = (RelativeLayout) this.findViewById(R.id.lable_interest);
		birthdayRow = (RelativeLayout) this.findViewById(R.id.row_birthday);
		photosRow = (RelativeLayout) this.findViewById(R.id.row_photos);
		avatarImage = (ImageView) this.findViewById(R.id.img_userinfo_icon);
		nameText = (TextView) this.findViewById(R.id.user_name);
		sloganText = (TextView) this.findViewById(R.id.user_slogan);

		// Both dialogs are built once here and reused; their buttons go to the same onClick as the
		// rows.
		initPhotoDialog();
		initBirthdayDialog();
	}

	private void initPhotoDialog() {
		View photoView = getLayoutInflater().inflate(R.layout.dialog_photo,
				null);
		// Uses the platform translucent no-title theme with the app's dialog_anim window
		// animation.
		photoDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		photoDialog.setContentView(photoView);
		Window window = photoDialog.getWindow();
		window.setWindowAnimations(R.style.dialog_anim);
		cameraButton = (Button) photoView.findViewById(R.id.btn_camera);
		albumButton = (Button) photoView.findViewById(R.id.btn_photo);
		photoCancelButton = (Button) photoView.findViewById(R.id.photo_btn_cancel);
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		photoCancelButton.setOnClickListener(this);
	}

	private void initBirthdayDialog() {
		View birthdayView = getLayoutInflater().inflate(
				R.layout.dialog_birthday, null);
		birthdayDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		birthdayDialog.setContentView(birthdayView);
		Window window = birthdayDialog.getWindow();
		window.setWindowAnimations(R.style.dialog_anim);
		birthdayPicker = (DatePicker) birthdayView.findViewById(R.id.birthday);
		birthdayConfirmButton = (Button) birthdayView
				.findViewById(R.id.birthday_btn_confirm);
		birthdayCancelButton = (Button) birthdayView
				.findViewById(R.id.birthday_btn_cancel);
		birthdayConfirmButton.setOnClickListener(this);
		birthdayCancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.row_avatar:
			photoDialog.show();
			break;
		case R.id.row_name:
			intent = new Intent();
			intent.setClass(PersonalSettingActivity.this, ChangeUserNameActivity.class);
			intent.putExtra("user_name", nameText.getText().toString());
			// Request code 11 is matched in onActivityResult to copy the returned user_name into
			// nameText; the current name is sent under the same extra key.
			startActivityForResult(intent, 11);
			break;
		case R.id.row_sex:
			intent = new Intent();
			intent.setClass(PersonalSettingActivity.this, ChangeUserSexActivity.class);
			startActivity(intent);
			break;
		case R.id.lable_position:
			intent = new Intent();
			intent.setClass(PersonalSettingActivity.this, ChangeUserPosition.class);
			// Request code 13 has no case in onActivityResult, so no position value is read back
			// here.
			startActivityForResult(intent, 13);
			break;
		case R.id.lable_slogan:
			intent = new Intent();
			intent.setClass(PersonalSettingActivity.this, ChangeUserSloganActivity.class);
			intent.putExtra("user_slogan", sloganText.getText().toString());
			startActivityForResult(intent, 12);
			break;
		case R.id.lable_interest:
			intent = new Intent();
			intent.setClass(PersonalSettingActivity.this, InterestActivity.class);
			startActivity(intent);
			break;
		case R.id.row_birthday:
			birthdayDialog.show();
			break;
		case R.id.row_photos:
			intent = new Intent();
			intent.setClass(PersonalSettingActivity.this, PhotoManageActivity.class);
			startActivity(intent);
			break;
		case R.id.photo_btn_cancel:
			photoDialog.dismiss();
			break;
		// Confirm and cancel share one branch that only closes the dialog; the picker's date is
		// not read in this class.
		case R.id.birthday_btn_confirm:
		case R.id.birthday_btn_cancel:
			birthdayDialog.dismiss();
			break;
		case R.id.photo_dialog_root:
			photoDialog.dismiss();
			break;
		case R.id.btn_camera:
			// The camera is launched before the sheet is dismissed; its result arrives later in
			// onActivityResult with code 14.
			launchCamera();
			photoDialog.dismiss();
			break;
		case R.id.btn_photo:
			Intent pickIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// The gallery pick intent is turned into a crop request with the same 85 and 100
			// extras, so its result comes back with code 10 rather than a separate pick code.
			cropPhoto(pickIntent, 85, 100);
			photoDialog.dismiss();
			break;
		}

	}
	
	/**
	 * Asks the camera to write the full image to photoFile instead of returning it inline; on code
	 * 14 the file's existence is checked before cropping.
	 */
	void launchCamera(){
		Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, 14);
	}
	
	/**
	 * Adds crop extras to the given intent and starts it with request code 10. Aspect and output
	 * size both take w and h, so the calls here with 85 and 100 ask for an 85 by 100 pixel image
	 * in that ratio, returned inline as the "data" bitmap because return-data is true.
	 */
	void cropPhoto(Intent intent,int w,int h){
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", w);
		intent.putExtra("aspectY", h);
		intent.putExtra("outputX", w);
		intent.putExtra("outputY", h);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 10);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10:
			
			// The cropped bitmap is read from the "data" extra; resultCode is not checked, so only
			// a missing intent or missing extras skips the update. Once the bitmap is shown, the
			// temporary camera file is deleted.
			if (data != null && data.getExtras() != null) {
				Bundle bundle = data.getExtras();  
		        Bitmap bitmap = (Bitmap) bundle.getParcelable("data");  
				avatarImage.setImageBitmap(bitmap);
				if(photoFile.exists()){
					photoFile.delete();
				}
			}
			break;
		case 14:
			// The existence of photoFile is the only sign that the camera saved a picture, which
			// holds because onCreate removed any older copy; the file then goes to the system crop
			// action, whose result returns as code 10.
			if(photoFile.exists()){
				Intent intent = new Intent();
				intent.setAction("com.android.camera.action.CROP");
				intent.setDataAndType(Uri.fromFile(photoFile), "image/*");
				cropPhoto(intent, 85, 100);
			}
			break;
		case 11:
			if(data != null){
				String name = data.getStringExtra("user_name");
				// An empty returned name leaves the label unchanged; the slogan case below has no
				// such check.
				if(!"".equals(name)){
					nameText.setText(name);
				}
			}
			break;
		case 12:
			if(data != null){
				String slogan = data.getStringExtra("user_slogan");
				sloganText.setText(slogan);
			}
			break;
		
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(PersonalSettingActivity.this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(PersonalSettingActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

}
