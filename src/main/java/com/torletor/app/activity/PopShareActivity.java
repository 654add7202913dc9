/*
 * Popup that shares one post to external apps and records each share on the server. onCreate reads
 * the post, its id and its list position from the launching Intent. It also starts downloading the
 * post picture, so the share methods can attach the file at ImageDownloader.filePath. Each share
 * button hands the post text, with emoji removed, and the picture to another app, then calls
 * submitShare with a per-button sign. When the server request succeeds, onSuccess broadcasts the
 * position so a listening topic screen can update that post. The report button opens
 * ReportActivity instead.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupPostsBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ImageDownloader;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.EmojiUtils;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.util2.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/***
 * 分享话题到其他平台
 * 
 * 
 */
public class PopShareActivity extends Activity implements OnClickListener,
		ResponseCallback {
	// 新浪微博
	private Button weiboButton;
	// 腾讯微博
	private Button tencentWeiboButton;
	// 微信
	private Button wechatButton;
	// 朋友圈
	private Button wechatTimelineButton;
	// 举报
	private Button reportButton;
	// 关闭
	private Button closeButton;
	/**
	 * Post id from the "nid" extra. It is sent with every share report and passed on to
	 * ReportActivity.
	 */
	private String newsId;
	private String relayUrl = "http://api.app-host.example:8080/demoapi.php?apiName=relay&sID=";
	private GroupPostsBean post;
	private PreferenceHelper prefs;
	private String sessionId;
	/**
	 * List position from the "position" extra, with a default of -1. It is echoed in the success
	 * broadcast so the receiver can locate the shared post.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_popwindow);
		ActivityCollector.getInstance().addActivity(this);
		prefs = PreferenceHelper.getInstance(getApplicationContext());
		sessionId = prefs.getString("sId", "");
		newsId = getIntent().getStringExtra("nid");
		position = getIntent().getIntExtra("position", -1);
		// The post arrives as a Serializable under "TopicID" inside the "bundle" extra. If either
		// is missing, this line or the next throws a NullPointerException.
		post = (GroupPostsBean) getIntent().getBundleExtra("bundle")
				.getSerializable("TopicID");
		new ImageDownloader(post.getNews_picture()).start();
		bindViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

	private void bindViews() {
		weiboButton = (Button) findViewById(R.id.share_sinaweibo);
		tencentWeiboButton = (Button) findViewById(R.id.share_tenxunweibo);
		wechatButton = (Button) findViewById(R.id.share_weixin);
		wechatTimelineButton = (Button) findViewById(R.id.share_friend_circle);
		reportButton = (Button) findViewById(R.id.bt_report);
		closeButton = (Button) findViewById(R.id.share_close);
	}

	private void setListeners() {
		weiboButton.setOnClickListener(this);
		tencentWeiboButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		wechatTimelineButton.setOnClickListener(this);
		reportButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	/**
	 * Each share button first launches the external app and then reports the share with its own
	 * sign value, from "1" to "4". Every branch, including the report button and unknown ids, ends
	 * at the finish call after the switch, so any click closes the popup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_close:
			finish();
			break;
		case R.id.share_sinaweibo:
			shareToApp("com.sina.weibo");
			submitShare("1");
			break;
		case R.id.share_tenxunweibo:
			shareToApp("com.tencent.WBlog");
			submitShare("2");
			break;
		case R.id.share_weixin:
			shareToWeChat("com.tencent.mm.ui.tools.ShareImgUI");
			submitShare("3");
			break;
		case R.id.share_friend_circle:
			shareToWeChat("com.tencent.mm.ui.tools.ShareToTimeLineUI");
			submitShare("4");
			break;
		case R.id.bt_report:
			Intent intent = new Intent(PopShareActivity.this,
					ReportActivity.class);
			intent.putExtra("nid", newsId);
			startActivity(intent);
			break;

		default:
			break;
		}
		finish();
	}

	@SuppressWarnings("unchecked")
	private void submitShare(String sign) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("nid", newsId));
		params.add(new BasicNameValuePair("sign", sign));
		String url = relayUrl
				+ PreferenceHelper.getInstance(PopShareActivity.this)
						.getString("sId", null);
		RequestTask task = new RequestTask(this, url, this, params, "");
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(this, R.string.no_network_insufficient,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Broadcasts the TopicActivity "shared" action with type 1 and the saved list position. No
	 * server data is read here.
	 */
	@Override
	public void onSuccess(BaseObject obj) {
		Intent intent = new Intent();
		intent.putExtra("type", 1);
		intent.putExtra("position", position);
		intent.setAction("com.torletor.tyg.activity.TopicActivity.shared");
		sendBroadcast(intent);
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public BaseObject parseResponse(String jsonStr) {
		return new BaseObject();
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

	/**
	 * 分享到微博
	 * 
	 * @param packageName
	 */
	private void shareToApp(String packageName) {
		// Queries every activity that accepts a text/plain ACTION_SEND and keeps only those from
		// the given package, building one targeted intent per match. The first match becomes the
		// chooser's base intent and the rest go into EXTRA_INITIAL_INTENTS. For example, two
		// matching activities give a chooser over both, while zero matches leave chooserIntent
		// null and nothing is launched.
		if (StringUtils.isAppInstalled(this, packageName)) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			PackageManager pm = getPackageManager();
			List<ResolveInfo> resolveInfos = pm.queryIntentActivities(
					intent, 0);
			if (!resolveInfos.isEmpty()) {
				List<Intent> targetShareIntents = new ArrayList<Intent>();
				Iterator<ResolveInfo> resInfo = resolveInfos.iterator();
				while (resInfo.hasNext()) {
					Intent targeted = new Intent(Intent.ACTION_SEND);
					targeted.setType("text/plain");
					ResolveInfo activityResolveInfo = resInfo.next();
					String resolvedPackage = activityResolveInfo.activityInfo.packageName;
					if (resolvedPackage.equals(packageName)) {
						if (post.getNews_picture() != null && !post
								.getNews_picture().equals("")) {
							targeted.setType("image/*");
							Uri uri = Uri.fromFile(new File(ImageDownloader.filePath));
							targeted.putExtra(Intent.EXTRA_STREAM, uri);
						} else {
							targeted.setType("text/plain");
						}
						targeted.putExtra(Intent.EXTRA_SUBJECT, "涂吧分享");
						targeted.putExtra(Intent.EXTRA_TEXT,
								EmojiUtils.stripEmoji(this,
										post.getNews_content()));
						targeted.setPackage(activityResolveInfo.activityInfo.packageName);
						targetShareIntents.add(targeted);
					}
				}
				Intent chooserIntent = targetShareIntents.isEmpty() ? null : Intent.createChooser(
						targetShareIntents.remove(0), "Select app to share");
				if (chooserIntent != null) {
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
							targetShareIntents
									.toArray(new Parcelable[] {}));
					try {
						startActivity(chooserIntent);
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(this,
								"Can't find sharecomponent to share",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		} else {
			// Only the two package names passed from onClick have a not-installed message, so any
			// other package gets no feedback.
			if (packageName.equals("com.sina.weibo")) {
				Toast.makeText(this, "未安装新浪微博", Toast.LENGTH_SHORT).show();
			} else if (packageName.equals("com.tencent.WBlog")) {
				Toast.makeText(this, "未安装腾讯微博", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 分享到微信
	 * 
	 * @param packageName
	 */
	private void shareToWeChat(String packageName) {
		// Targets a fixed package through an explicit ComponentName and uses the argument as the
		// activity class name, not as a package. If the post has a picture but the file at
		// ImageDownloader.filePath is not an existing regular file, no MIME type is set and only
		// the subject and text are attached.
		if (StringUtils.isAppInstalled(this, "com.tencent.mm")) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			if (post.getNews_picture() != null && !post.getNews_picture()
					.equals("")) {
				File file = new File(ImageDownloader.filePath);
				if (file != null && file.exists() && file.isFile()) {
					intent.setType("image/*");
					Uri uri = Uri.fromFile(file);
					intent.putExtra(Intent.EXTRA_STREAM, uri);
				}
			} else {
				intent.setType("text/plain");
			}
			intent.putExtra(Intent.EXTRA_SUBJECT, "涂吧分享");
			intent.putExtra(Intent.EXTRA_TEXT,
					EmojiUtils.stripEmoji(this, post.getNews_content()));
			// Starts the target activity in its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName comp = new ComponentName("com.tencent.mm",
					packageName);
			intent.setComponent(comp);
			startActivity(intent);
		} else {
			Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
		}
	}
}
