/*
 * Composes a group post from text, emoji codes and at most one picture, and sends it to the
 * server. onCreate finds the views and builds a three-page emoji pager. It also registers one
 * broadcast receiver for four photo actions and starts a GeocodeThread with the stored location;
 * parseAddress pulls formatted_address out of an XML reply. The camera and gallery buttons pass
 * the chosen file's path to DisposeImageActivity. pushNews attaches a picture only when imagePath,
 * a package-visible field not assigned in this class, names an existing file. Request callbacks
 * reach the UI as uiHandler messages: 1 for success and 2 for failure, with 5 posted before a
 * request starts.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.FaceGridAdapter;
import com.torletor.tyg.adapter.ViewPagerAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.dialog.WidthFitDialog;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util.FaceResources;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GroupNoteActivity extends Activity implements View.OnClickListener, ResponseCallback {

	private ImageView backButton;
	Button sendButton;
	EditText contentEdit;
	private ImageView previewToggleButton;
	private TextView previewText;
	ImageView pictureButton;
	private ImageView cameraButton;
	private ImageView galleryButton;
	private ImageView emojiToggleButton;
	private InputMethodManager inputManager;

	// 是否显示预览文本
	private boolean expanded;
	private PreferenceHelper preferences;
	private RelativeLayout emojiPanel;
	private ViewPager pager; // 用来放表情页的容器
	private LinearLayout indicatorLayout; // 表情页的滑动指示图标
	private ImageLoader imageLoader;
	WidthFitDialog progressDialog;
	/**
	 * Replaced in initViews by the "groupId" intent extra, which is null when the launcher did not
	 * supply it.
	 */
	private String groupId = "";
	/**
	 * Text shown when the preview toggle expands; this class only reads it.
	 */
	String previewContent = "";
	private String sessionId;

	private ImageView deleteButton;

	/**
	 * Set by takePhoto and read again in onActivityResult case 0 to rebuild the same path, so both
	 * must see the same value.
	 */
	String photoFileName;
	/**
	 * Joined after the storage root with a "/" separator, so built paths contain doubled slashes,
	 * which File treats as single ones.
	 */
	String imageDir = "/sampleapp/images/";

	// 待发布图片的路径
	String imagePath;
	Bitmap bitmap;
	/**
	 * Created as a field, so it is ready before onCreate starts any thread or request that posts
	 * to it.
	 */
	Handler uiHandler = new GroupNoteHandler(this);

	boolean sending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById there depends on it.
		setContentView(R.layout.group_note);
		initViews();
		// Runs after initViews because it attaches listeners to the views found there.
		bindListeners();
		// Paired with unregisterReceiver in onDestroy.
		registerPhotoReceiver();
		ActivityCollector.getInstance().addActivity(this); // 加入 activity 管理
	}

	private void registerPhotoReceiver() {
		IntentFilter filter = new IntentFilter();
		// All four actions go to the same photoReceiver, which must tell them apart by action
		// string.
		filter.addAction("com.torletor.tyg.activity.GroupNoteActivity.getphoto");
		filter.addAction("com.torletor.tyg.activity.GroupNoteActivity.takephoto");
		filter.addAction("com.torletor.tyg.activity.GroupNoteActivity.processphoto");
		filter.addAction("com.torletor.tyg.activity.GroupNoteActivity.originalphoto");
		registerReceiver(photoReceiver, filter); // 注册广播接收器
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		pictureButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		previewToggleButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		emojiToggleButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	private void initViews() {
		imageLoader = ImageLoader.getInstance();

		backButton = (ImageView) findViewById(R.id.ImageView_back_group_new);
		pictureButton = (ImageView) findViewById(R.id.ImageView_picimg_group_note);
		sendButton = (Button) findViewById(R.id.Button_send_group_note);
		contentEdit = (EditText) findViewById(R.id.EditText_content_group_note);
		previewToggleButton = (ImageView) findViewById(R.id.ImageView_preview_toggle_group_note);
		previewText = (TextView) findViewById(R.id.TextView_preview_group_note);// 收缩文本显示框
		cameraButton = (ImageView) findViewById(R.id.ImageView_from_camera_group_note);// 相机获取
		galleryButton = (ImageView) findViewById(R.id.ImageView_from_gallery_group_note);// 相册获取
		emojiToggleButton = (ImageView) findViewById(R.id.ImageView_emojitoggle_group_note);

		preferences = PreferenceHelper.getInstance(getApplicationContext());
		sessionId = preferences.getString("sId", "");
		// Read here, before the first send, because pushNews sends it as "gid".
		groupId = getIntent().getStringExtra("groupId");

		pager = (ViewPager) findViewById(R.id.viewpager_groupnote);
		emojiPanel = (RelativeLayout) findViewById(R.id.Relativelayout_viewpage_group_note);
		indicatorLayout = ((LinearLayout) findViewById(R.id.Linearlayout_indicator_group_note));
		deleteButton = (ImageView) findViewById(R.id.ImageView_delete);
		inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Needs pager and indicatorLayout, so it must run after their findViewById calls.
		initPager();

		// Builds "x,y" from the stored coordinates; with nothing stored the string is just ",".
		StringBuilder builder = new StringBuilder();
		builder.append(preferences.getString("userLocation_x", ""))
				.append(",")
				.append(preferences.getString("userLocation_y", ""));

		new GeocodeThread(this, builder.toString()).start();

	}

	// 根据返回的xml获得位置信息
	final String parseAddress(String xml) {
		// Stays "" unless a formatted_address element is found; with several such elements the
		// last one wins, and on a parse or IO error whatever was found so far is returned.
		String address = "";
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			xmlPullParser.setInput(new StringReader(xml));
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for text events, which is why it is only compared under
				// START_TAG.
				String nodeName = xmlPullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if (nodeName.equals("status")) {

					} else if (nodeName.equals("formatted_address")) {
						// nextText consumes the element's text and its end tag, so the following
						// next() continues after the element.
						address = xmlPullParser.nextText();
					} else if (nodeName.equals("lat")) {
					} else if (nodeName.equals("lng")) {
					}
					break;
				}
				case XmlPullParser.END_TAG: {
					break;
				}
				default:
					break;
				}
				eventType = xmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return address;
	}

	/** 初始化表情ViewPager */
	private void initPager() {
		// One page per emoji group; the indicator array below is sized from this list, so adding a
		// page adds a dot.
		ArrayList<View> lv = new ArrayList<View>();
		lv.add(createFaceGrid(FaceResources.faceIconsGroupOne));
		lv.add(createFaceGrid(FaceResources.faceIconsGroupTwo));
		lv.add(createFaceGrid(FaceResources.faceIconsGroupThree));
		ImageView[] indicators = new ImageView[lv.size()];
		for (int i = 0; i < indicators.length; i++) {
			ImageView imageView = new ImageView(this);
			// The 15 px right padding spaces the dots apart.
			imageView.setPadding(0, 0, 15, 0);
			// Only the first dot starts focused, matching the pager's initial page 0.
			if (i == 0) {
				imageView.setImageResource(R.drawable.indicator_focused);
			} else {
				imageView.setImageResource(R.drawable.indicator_unfocused);
			}
			indicatorLayout.addView(imageView);
			indicators[i] = imageView;
		}
		ViewPagerAdapter adapter = new ViewPagerAdapter(lv);
		pager.setAdapter(adapter);
		// The listener gets the same indicator array so it can switch the focused dot as pages
		// change.
		pager.setOnPageChangeListener(new IndicatorPageListener(this,
				indicators));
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

	// 构造一页表情
	private View createFaceGrid(Integer[] resIds) {
		// Inflated with a null parent, so the item's root layout params are not applied until the
		// pager attaches it.
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.face_pager_item, null);
		GridView gridView = (GridView) view
				.findViewById(R.id.Gridview_viewpager_item);
		gridView.setAdapter(new FaceGridAdapter(this, resIds));
		// The listener gets the same resIds as the adapter, so a clicked position maps to the icon
		// shown there.
		gridView.setOnItemClickListener(new EmojiItemClickListener(this, resIds));
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ImageView_back_group_new:
			finish();
			break;
		case R.id.Button_send_group_note: // 发布
			// Disabled first to block double sends; pushNews turns it back on when it stops early
			// for a missing file or no network.
			sendButton.setEnabled(false);
			pushNews(imagePath);
			break;
		case R.id.ImageView_picimg_group_note:
			Intent intent = new Intent(this, PopTakePicActivity.class);
			intent.putExtra("from_public", 20);
			startActivityForResult(intent, 2);
			break;
		case R.id.ImageView_emojitoggle_group_note: // 收放表情面板
			// The keyboard is hidden before the panel is toggled, so the two are not shown
			// together.
			inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			if (emojiPanel.getVisibility() == View.GONE) {
				emojiPanel.setVisibility(View.VISIBLE);
			} else {
				emojiPanel.setVisibility(View.GONE);
			}
			break;
		case R.id.ImageView_preview_toggle_group_note: // 显示文本
			// Each tap flips between showing previewContent and an empty text, and expanded
			// records which state is current.
			if (!expanded) {
				previewText.setText(previewContent);
				expanded = true;
			} else {
				previewText.setText("");
				expanded = false;
			}
			break;
		case R.id.ImageView_from_camera_group_note: // 摄像机
			takePhoto();
			break;
		case R.id.ImageView_from_gallery_group_note: // 相册
			Intent intentphoto = new Intent("android.intent.action.PICK",
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intentphoto.setType("image/*");
			// Request code 1 routes the picked image to the gallery branch of onActivityResult.
			startActivityForResult(intentphoto, 1);
			break;
		case R.id.ImageView_delete:
			// At 0 (start of text) or -1 (no selection) there is nothing before the cursor, so
			// nothing is deleted.
			int index = contentEdit.getSelectionStart();
			if(index>0){
				String content=contentEdit.getText().toString();
				if(!TextUtils.isEmpty(content)){
					String str = content.substring(0, index);
					int imgIndex = str.lastIndexOf("[");
					int closeIndex = str.lastIndexOf("]");
					// 光标前是表情代码时整体删除，其他内容删一个字
					if(imgIndex!=-1 && closeIndex==index-1){
						CharSequence text = str.subSequence(imgIndex, index);
						// The code must be at least six characters long, so that its first six
						// characters can be compared with "[emoji".
						if (text.length() >= 6) {
							CharSequence prefix = text.subSequence(0, 6);
							if ("[emoji".equals(prefix)) {
								contentEdit.getEditableText().delete(imgIndex, index);
								break;
							}
						}
					}
					// Any other case deletes the single character before the cursor, since
					// str.length() equals index.
					contentEdit.getEditableText().delete(str.length()-1, index);
				}
			}
			break;
		}
	}

	final void takePhoto() {
		// Uses the current time in milliseconds, giving names like img<millis>.jpg, so each shot
		// gets a new file.
		photoFileName = "img" + System.currentTimeMillis() + ".jpg";
		String state = Environment.getExternalStorageState();
		// Capture is attempted only when external storage is mounted; otherwise a toast is shown.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {// 创建文件存储目录
				File targetDir = new File(Environment
						.getExternalStorageDirectory() + "/" + imageDir);
				if (!targetDir.exists()) {// 创建目录
					targetDir.mkdirs();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// A file Uri is passed as EXTRA_OUTPUT so the camera app writes the full image to
				// this path rather than returning a thumbnail.
				Uri uri = Uri.fromFile(new File(targetDir, photoFileName));
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// Request code 0 selects the camera branch of onActivityResult.
				startActivityForResult(intent, 0);
			} catch (ActivityNotFoundException e) {// 没有可用的拍照应用
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_LONG).show();
			}
		} else {// 没有储存卡
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(photoReceiver);
		ActivityCollector.getInstance().removeActivity(this); // 从活动状态移除
	}

	private void pushNews(String newsImagePath) {

		// Stays "" when there is no picture, so "newsImg" is still sent, but empty.
		String img = "";
		if (!TextUtils.isEmpty(imagePath)) {
			// A path that no longer exists aborts the send, and the button is re-enabled so the
			// user can retry.
			if (!new File(imagePath).exists()) {
				Toast.makeText(this, "图片载入失败，请重新加载图片", Toast.LENGTH_SHORT)
						.show();
				sendButton.setEnabled(true);
				return;
			}
			bitmap = ImageUtils.loadBitmap(getApplicationContext(), imagePath); // 加载图片
			// The bitmap is turned into a string so it can travel as an ordinary form value
			// alongside the text.
			img = ImageUtils.encodeBitmap(null, bitmap, null); // 图片转换成字符串
		}

		String contentStr = contentEdit.getText().toString();

		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("gid", groupId));
		param.add(new BasicNameValuePair("content", contentStr));
		param.add(new BasicNameValuePair("newsImg", img));

		// The session id travels in the query string, while the group, text and image go in the
		// form body.
		String requestPath = "http://api.sampleapp.example:8080/demoapi.php?apiName=postNews&sID="
				+ sessionId;
		RequestTask requestTask = new RequestTask(this, requestPath, this,
				param, "GroupNoteActivity-push-error");

		if (NetworkUtils.isNetworkAvailable(this)) {
			// Message 5 is posted before execute, so it is queued ahead of any success or failure
			// message from this request.
			uiHandler.obtainMessage(5, null).sendToTarget();
			requestTask.execute(BaseObject.class);
		} else {
			sendButton.setEnabled(true);
			// Null until showProgressDialog has run at least once.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed pickers are ignored, leaving the current picture unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			case 0:// 相机
				// Rebuilt from imageDir and photoFileName exactly as takePhoto built its output
				// file.
				String imgPath = Environment.getExternalStorageDirectory()
						+ "/" + imageDir + "/" + photoFileName;
				// 传送至图片处理界面
				Intent intent = new Intent(this, DisposeImageActivity.class);
				intent.putExtra("com.torletor.tyg.activity.GroupNoteActivity.PhotoPath", imgPath);
				startActivity(intent);
				break;
			case 1:// 相册
				Intent galleryIntent = new Intent(this, DisposeImageActivity.class);
				galleryIntent.putExtra("com.torletor.tyg.activity.GroupNoteActivity.PhotoPath", getImagePath(data));
				startActivity(galleryIntent);
				break;
			}
		}
	}

	/** 获取选中图片的路径 */
	private String getImagePath(Intent data) {
		Uri uri = data.getData();
		if (uri.toString().contains("file:///")) {
			return uri.getPath();
		}
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver()
				.query(uri, proj, null, null, null);
		// Reads the first row only, as a single picked image yields one row.
		cursor.moveToFirst();
		String imagePath = cursor.getString(cursor.getColumnIndex(proj[0]));
		cursor.close();
		return imagePath;
	}

	// 显示进度对话框
	final void showProgressDialog() {
		// Each call builds a new dialog and stores it in progressDialog, which pushNews dismisses
		// when offline.
		progressDialog = new WidthFitDialog(this, R.style.progressDialog);
		progressDialog.fitToScreen(this);
		progressDialog.setContentView(R.layout.progress_dialog);
		// Not cancelable by Back or by outside touches, so it stays up until code dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		ImageView imageView = (ImageView) progressDialog
				.findViewById(R.id.ImageView_progressdialog);
		Animation rotateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.model_loading_rotate);
		imageView.startAnimation(rotateAnimation);
		progressDialog.show(); // 显示进度条对话框

	}

	/**
	 * Initialised with the fields, so it exists when onCreate registers it.
	 */
	BroadcastReceiver photoReceiver = new GroupNotePhotoReceiver(this);

	@Override
	public void onSuccess(BaseObject response) {
		// Forwards the response to uiHandler as message 1, so view updates run in the handler
		// rather than in the callback.
		uiHandler.obtainMessage(1, response).sendToTarget();
	}

	@Override
	public void onFailure(String message) {
		uiHandler.obtainMessage(2, message).sendToTarget();
	}

	@Override
	public BaseObject parseResponse(String content) {
		// Ignores the reply body and always returns an empty BaseObject.
		return new BaseObject();
	}
}
