/*
 * Lets the signed-in user view and edit their profile. onCreate binds the views and builds the
 * birthday dialog, then loadUserSettings requests getUserSetData. parseResponse maps the JSON onto
 * PersonDocumentBean with Gson, and onSuccess fills the views and albumId. Each row opens an
 * editor with its own request code: 111 avatar, 112 interest, 113 name, 114 sex, 116 slogan, 117
 * position. onActivityResult writes the returned value into the matching view. A cropped avatar is
 * saved, processed and uploaded through uploadProfile, whose response goes to UserSettingCallback
 * instead of this activity.
 */
package com.torletor.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.TYGApplication;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.PersonDocumentBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util.AppConstants;
import com.torletor.tyg.util2.DateUtils;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("InflateParams") 
public class UserSettingActivity extends Activity implements View.OnClickListener,
		ResponseCallback {

	private ImageView backButton;
	ImageView avatarView;
	private TextView nameView;
	private TextView sexView;
	private TextView positionView;
	private TextView signView;
	private TextView interestView;
	TextView birthdayView;
	private RelativeLayout avatarLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout sexLayout;
	private RelativeLayout positionLayout;
	private RelativeLayout sloganLayout;
	private RelativeLayout interestLayout;
	private RelativeLayout birthdayLayout;
	private RelativeLayout albumLayout;
	private String sessionId;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private String albumId;
	
	Dialog dateDialog;
	private DatePicker datePicker;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Created when the field is initialized, with a reference to this activity, and attached in
	 * initDateDialog.
	 */
	private DatePicker.OnDateChangedListener dateChangedListener = new DateChangedListener(UserSettingActivity.this);

	private View.OnClickListener dialogClickListener = new UserSettingClickListener(UserSettingActivity.this);

	private String avatarPath;
	Bitmap avatarBitmap;
	
	
	/**
	 * handleCropResult uses index 0, "1", as the item key for avatar uploads.
	 */
	String[] itemKeys = {"1","2","3","4","5","6","7"};
	String profileItem;
	String pendingText;

	/**
	 * A separate callback keeps upload responses out of this activity's parseResponse, which
	 * expects profile JSON.
	 */
	private ResponseCallback uploadCallback = new UserSettingCallback(UserSettingActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ActivityCollector.getInstance().addActivity(this);
		initViews();
		loadUserSettings();
	}

	private void initViews() {
		
		backButton = (ImageView) findViewById(R.id.backbutton);
		avatarView = (ImageView) findViewById(R.id.setting_avatarimg);
		nameView = (TextView) findViewById(R.id.setting_nickname);
		sexView = (TextView) findViewById(R.id.setting_sextv);
		positionView = (TextView) findViewById(R.id.setting_addresstv);
		signView = (TextView) findViewById(R.id.setting_signatruetv);
		interestView = (TextView) findViewById(R.id.setting_interesttv);
		birthdayView = (TextView) findViewById(R.id.setting_birthtv);

		avatarLayout = (RelativeLayout) findViewById(R.id.setting_avatar);
		nameLayout = (RelativeLayout) findViewById(R.id.setting_nickName);
		sexLayout = (RelativeLayout) findViewById(R.id.setting_sex);
		positionLayout = (RelativeLayout) findViewById(R.id.setting_address);
		sloganLayout = (RelativeLayout) findViewById(R.id.setting_signatrue);
		interestLayout = (RelativeLayout) findViewById(R.id.setting_interest);
		birthdayLayout = (RelativeLayout) findViewById(R.id.setting_birthday);
		albumLayout = (RelativeLayout) findViewById(R.id.setting_album);
		// The dialog must exist before the birthday row can be clicked, since onClick shows it
		// directly.
		initDateDialog();
		
		backButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		positionLayout.setOnClickListener(this);
		sloganLayout.setOnClickListener(this);
		interestLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		albumLayout.setOnClickListener(this);
	}
	

	private void loadUserSettings(){
		// imageLoader and displayOptions are set here, before the request starts, because
		// onSuccess uses both.
		imageLoader = ((TYGApplication) getApplication()).getImageLoader();
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.common_stub_img)
		.showImageForEmptyUri(R.drawable.common_stub_img)
		.showImageOnFail(R.drawable.common_stub_img).cacheInMemory(true)
		.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		sessionId = PreferenceHelper.getInstance(
				UserSettingActivity.this.getApplicationContext()).getString(
				"sId", "");
		// No form fields are sent; the session id in the URL is all the request carries.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url = "http://api.social-app.example:8080/demoapi.php?apiName=getUserSetData&sID="
				+ sessionId;
		RequestTask task = new RequestTask(this, url, this, params);
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(UserSettingActivity.this, R.string.network_connection_error,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onSuccess(BaseObject result) {
		// A null or unexpected result fails the instanceof check, which leaves the views
		// unchanged.
		if(result instanceof PersonDocumentBean){
			PersonDocumentBean bean = (PersonDocumentBean)result;
			imageLoader.displayImage(bean.getAvatar(), avatarView,
					displayOptions);
			nameView.setText(bean.getName());
			sexView.setText(bean.getSex());
			positionView.setText(bean.getCity());
			signView.setText(bean.getSign());
			interestView.setText(bean.getInterest());
			birthdayView.setText(bean.getBirthday());
			// albumId stays null until this runs, so the album row opened earlier passes null.
			albumId = bean.getAlbum_id();
		}
		
		
	}

	@Override
	public void onFailure(String error) {
		Toast.makeText(getApplicationContext(),R.string.hint_get_usersetting_failed, Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public BaseObject parseResponse(String response) {
		Gson gson = new GsonBuilder().create();	
		// The type comes from PersonDocumentTypeToken, so the JSON fields are mapped onto
		// PersonDocumentBean.
		return gson.fromJson(response, new PersonDocumentTypeToken(UserSettingActivity.this).getType() );
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		//修改头像
		case R.id.setting_avatar:
			 intent = new Intent(this, PopTakePicActivity.class);
			startActivityForResult(intent, 111);
			break;
		//修改昵称	
		case R.id.setting_nickName:
			 intent = new Intent(this, ChangeUserNameActivity.class);
			intent.putExtra("user_name", nameView.getText().toString());
			startActivityForResult(intent, 113);
			break;
		//修改性别	
		case R.id.setting_sex:
			 intent = new Intent(this, ChangeUserSexActivity.class);
			String sexTxt = sexView.getText().toString();
			// The displayed sex text becomes the code "1" or "2". Any other text sends no user_sex
			// extra. The reverse mapping is in onActivityResult case 114.
			if("男".equals(sexTxt)){
				
				intent.putExtra("user_sex", "1");
			}else if("女".equals(sexTxt)){
				
				intent.putExtra("user_sex", "2");
			}
			startActivityForResult(intent, 114);
			break;
		//电子相册	
		case R.id.setting_album:
			// The album is opened with startActivity, so it returns no result to this screen.
			intent = new Intent(this, PhotoManageActivity.class);
			intent.putExtra("album_id", albumId);
			startActivity(intent);
			break;
		//修改位置	
		case R.id.setting_address:
			intent = new Intent();
			intent.setClass(this, ChangeUserPosition.class);
			startActivityForResult(intent, 117);
			break;
		//修改兴趣爱好
		case R.id.setting_interest:
			 intent = new Intent(this, InterestActivity.class);
			intent.putExtra("tointerest", "from_userset_to_interest");
			// The current interest is read from the "interest" preference, not from interestView.
			intent.putExtra("user_interest",PreferenceHelper.getInstance(getApplicationContext()).getString("interest", ""));
			startActivityForResult(intent, 112);
			break;
		//修改個性簽名	
		case R.id.setting_signatrue:
			 intent = new Intent(this, ChangeUserSloganActivity.class);
			intent.putExtra("user_slogan", signView.getText().toString());
			startActivityForResult(intent, 116);
			break;
			//修改生日
		case R.id.setting_birthday:
			// The same dialog, built once in initDateDialog, is shown each time.
			dateDialog.show();
			break;
		case R.id.backbutton:
			// The broadcast is sent before finishing, as it is for the hardware back key in
			// onKeyDown.
			sendBroadcast(new Intent("ACTION_CHANGE_USER_INFO"));
			finish();
			break;
		default:
			break;
		}

	}

	
	
	private void initDateDialog(){
		View contentView = getLayoutInflater().inflate(R.layout.date_picker,
				null);
		dateDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
		dateDialog.setContentView(contentView);
		Window window = dateDialog.getWindow();
		window.setWindowAnimations(R.style.BottomInAndOutStyle);
		datePicker = (DatePicker) contentView.findViewById(R.id.datePicker);
		confirmButton = (Button) contentView.findViewById(R.id.date_confirm);
		cancelButton = (Button) contentView.findViewById(R.id.date_cancel);
		// DatePicker.init takes a zero-based month, so DateUtils.getCurrentMonth must return 0 to
		// 11 for the picker to open on today.
		datePicker.init(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay(),
				dateChangedListener);
		confirmButton.setOnClickListener(dialogClickListener);
		cancelButton.setOnClickListener(dialogClickListener);

	}

	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null data and request code 0 are ignored. resultCode is never checked, so any result
		// that carries data is applied.
		if (data == null || requestCode == 0) {
			return;
		}
		switch (requestCode) {
		case 111:
			handleCropResult(data);
			break;
		case 112:
			String interest = data.getStringExtra("user_interest");
			interestView.setText(interest);
			break;
		case 113:
			String userName = data.getStringExtra("user_name");
			nameView.setText(userName);
			break;
		case 114:
			String userSex = data.getStringExtra("user_sex");
			// An unknown code leaves sexView unchanged.
			if("1".equals(userSex)){
				sexView.setText("男");
			}else if("2".equals(userSex)){
				sexView.setText("女");
			}
			break;
		case 116:
			String userSlogan = data.getStringExtra("user_slogan");
			signView.setText(userSlogan);
			break;
		case 117:
			String provinceName = data.getStringExtra("user_position");
			positionView.setText(provinceName);
			break;
		default:
			break;
		}
	}
	

	/**
	 * Reads the cropped bitmap from the "data" extra. It saves the bitmap under
	 * AppConstants.BASE_PATH, processes it and uploads it as item "1". The upload happens only
	 * when the processed bitmap is non-null and the save returned a non-empty path. When offline,
	 * a toast is shown and nothing is saved.
	 */
	private void handleCropResult(Intent data) {
		String uploadData;
		Bundle extras = data.getExtras();
		if (extras != null) {
			if (!NetworkUtils.isNetworkAvailable(UserSettingActivity.this)) {
				Toast.makeText(
						UserSettingActivity.this,
						"当前网络不可用",
						Toast.LENGTH_SHORT).show();
			} else {
				avatarBitmap = extras.getParcelable("data");
				avatarPath = ImageUtils.saveBitmap(avatarBitmap,AppConstants.BASE_PATH);
				avatarBitmap = ImageUtils.processBitmap(avatarBitmap);
				if (avatarBitmap != null && !TextUtils.isEmpty(avatarPath)) {
					uploadData = ImageUtils
							.toUploadData(avatarPath, avatarBitmap, null);
					// profileItem records which item is being uploaded.
					profileItem = itemKeys[0];
					uploadProfile(uploadData, profileItem);
				}
			}
		}
	}

	
	
	/**
	 * Posts the payload and item key to setUserProfile, using the current session id. The response
	 * goes to uploadCallback.
	 */
	final void uploadProfile(String uploadData, String item) {
		if (!NetworkUtils.isNetworkAvailable(UserSettingActivity.this)) {
			Toast.makeText(
					UserSettingActivity.this,
					"当前网络不可用",
					Toast.LENGTH_SHORT).show();
		} else {
			sessionId = PreferenceHelper.getInstance(
					UserSettingActivity.this.getApplicationContext())
					.getString("sId", "");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("data", uploadData));
			params.add(new BasicNameValuePair("item", item));
			String url = "http://api.social-app.example:8080/demoapi.php?apiName=setUserProfile&sID="
					+ sessionId;
			RequestTask saveProfileTask = new RequestTask(this,
					url, uploadCallback, params);
			if (NetworkUtils.isNetworkAvailable(UserSettingActivity.this)) {
				saveProfileTask.execute(BaseObject.class);
			} else {
				Toast.makeText(
						UserSettingActivity.this,
						R.string.network_connection_error,
						Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sends the same broadcast as the back button before finishing. False is
		// returned for every key, so the key counts as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sendBroadcast(new Intent("ACTION_CHANGE_USER_INFO"));
			finish();
		}
		return false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This removal pairs with addActivity in onCreate, so the collector never holds a
		// destroyed activity.
		ActivityCollector.getInstance().removeActivity(this);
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
