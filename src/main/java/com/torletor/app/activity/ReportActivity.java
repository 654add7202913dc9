/*
 * Lets the user report an item whose id arrives as the "nid" intent extra, and posts that id with
 * the stored session id through RequestTask. The activity passes itself to RequestTask as the
 * ResponseCallback, and its onSuccess and onFailure only show a short toast. A submit tap closes
 * the screen straight away, whether or not the request was sent.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReportActivity extends Activity implements OnClickListener,
		OnCheckedChangeListener,ResponseCallback {
	private ImageView backButton;
	private TextView submitButton;

	private RadioGroup reasonGroup;
	private String reportId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		ActivityCollector.getInstance().addActivity(this);

		findViews();
		setupListeners();
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
    }

	private void setupListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		reasonGroup.setOnCheckedChangeListener(this);
		// Read once here. If the extra is missing this stays null, and that null is then passed as
		// the "nid" value.
		reportId=getIntent().getStringExtra("nid");
	}

	private void findViews() {
		backButton = (ImageView) findViewById(R.id.backImage);
		submitButton = (TextView) findViewById(R.id.submitText);
		reasonGroup = (RadioGroup) findViewById(R.id.reasonGroup);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImage:
			finish();
			break;
		case R.id.submitText:
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("nid", reportId));
			// The session id is read from preferences under "sId" and appended to the query string
			// by plain concatenation, without encoding.
			String url = "http://api.service.example:8080/demoapi.php?apiName=report&sID="
					+ PreferenceHelper.getInstance(this).getString("sId", "");
			RequestTask task = new RequestTask(this, url, this, nameValuePairs);
            // When offline only a toast is shown; finish() follows in both branches, so the screen
            // never stays open after a submit tap.
            if (NetworkUtils.isNetworkAvailable(this)) {
                task.execute(BaseObject.class);
            } else {
                Toast.makeText(this, R.string.network_tips, Toast.LENGTH_LONG).show();
            }
            finish();
			break;
		default:
			break;
		}
	}


	@Override
	public void onSuccess(BaseObject bo) {
		Toast.makeText(this, "举报成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(String code) {
		Toast.makeText(this, "举报失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public BaseObject parseResponse(String response) {
		// The response text is not read: every result is an empty BaseObject, so onSuccess learns
		// nothing from the body.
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
}
