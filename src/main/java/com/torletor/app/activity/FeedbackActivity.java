/*
 * Sends the user's feedback text to the opinion API. The submit button reads the edit box, rejects
 * empty text with a toast, and otherwise posts the text as the content parameter along with the
 * session ID stored under "sId". The reply goes to one FeedbackCallback, created with the activity
 * and reused for every submit. The activity joins ActivityCollector in onCreate, leaves it in
 * onDestroy, and reports resume and pause to AnalyticsHelper.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView submitButton;
	private ImageView logoView; // 目前未用
	private EditText contentEdit;

	/**
	 * Built once per activity instance, so every submit reports to the same callback object.
	 */
	private ResponseCallback responseCallback = new FeedbackCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		initViews();
		bindListeners();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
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

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.button_back);
		submitButton = (TextView) findViewById(R.id.feedback_submit);
		logoView = (ImageView) findViewById(R.id.feedback_image_voice);
		contentEdit = (EditText) findViewById(R.id.feedback_edit_content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.feedback_submit:
			String content = contentEdit.getText().toString();

			// Empty text never reaches submitFeedback; the user sees the feedback hint string
			// instead.
			if (StringUtils.isEmpty(content)) {
				Toast.makeText(getApplicationContext(), R.string.feedback,
						Toast.LENGTH_LONG).show();
				return;
			}

			submitFeedback(content);

			break;
		default:
			break;
		}
	}

	/**
	 * 提交意见反馈
	 * 
	 * @param content 反馈内容
	 */
	private void submitFeedback(String content) {
		PreferenceHelper prefs = PreferenceHelper
				.getInstance(getApplicationContext());
		// An empty string is used when no session ID is stored, and the request query then ends
		// with an empty sID.
		String sessionId = prefs.getString("sId", "");
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("content", content));
		RequestTask task = new RequestTask(this,
				"http://api.service.example:8080/demoapi.php?apiName=opinion&sID="
						+ sessionId, responseCallback, paramsList);

		// The task is built before the connectivity check; without a network it is never executed,
		// and only a toast is shown.
		if (NetworkUtils.isNetworkConnected(this)) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}
}
