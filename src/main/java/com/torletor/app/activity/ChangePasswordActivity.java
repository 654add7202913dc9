/*
 * Changes the signed-in user's password on the server and keeps the locally stored copy in step. A
 * confirm tap trims the three inputs into fields, checks the old one against the "userPASSWORD"
 * preference and the new one against its confirmation, and only then calls submitChange.
 * submitChange posts old and new passwords to the changePassword API with the stored session id.
 * The activity is its own ResponseCallback: onSuccess writes the new password to preferences and
 * closes the screen, while onFailure shows a toast and stays open. submitChange and onSuccess read
 * the fields that onClick sets, so they depend on onClick having run first.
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
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangePasswordActivity extends Activity implements View.OnClickListener, ResponseCallback{
	private ImageView backButton;
	private TextView confirmButton;
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private String sessionId;
	/**
	 * These three are filled by onClick and read later by submitChange and onSuccess; they hold
	 * the trimmed text of the most recent confirm tap.
	 */
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_user_password);
		findViews();
		setListeners();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	private void findViews() {
		backButton = (ImageView) findViewById(R.id.user_info_back);
		confirmButton = (TextView) findViewById(R.id.confirm_name);
		oldPasswordInput = (EditText) findViewById(R.id.old_user_password);
		newPasswordInput = (EditText) findViewById(R.id.new_user_password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_new_user_password);
	}
	
	private void submitChange() {

		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			PreferenceHelper pHelper = PreferenceHelper.getInstance(getApplicationContext());
			// An absent session id becomes an empty sID value in the query rather than null.
			sessionId = pHelper.getString("sId", "");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("oldPwd",oldPassword));
			params.add(new BasicNameValuePair("newPwd",newPassword));
			// The activity passes itself as both context and callback, so the reply comes back to
			// onSuccess or onFailure below.
			RequestTask task = new RequestTask(this, "http://api.service.example:8080/demoapi.php?apiName=changePassword&sID=" + sessionId, this, params);
			if (NetworkUtils.isNetworkAvailable(this)) {
				task.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.no_network,Toast.LENGTH_LONG).show();
			}
		}
	}
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_info_back:
			finish();
			break;
		case R.id.confirm_name:
			oldPassword = oldPasswordInput.getText().toString().trim();
			newPassword = newPasswordInput.getText().toString().trim();
			confirmPassword = confirmPasswordInput.getText().toString().trim();
			PreferenceHelper pHelper = PreferenceHelper.getInstance(getApplicationContext());
			// With no stored password the default "" only matches an empty old-password entry.
			String password = pHelper.getString("userPASSWORD", "");
			
			// Because of the earlier trim, an entry of " abc " matches a stored "abc"; on any
			// mismatch the method returns before a request is made.
			if (!password.equals(oldPassword)){
				Toast.makeText(getApplicationContext(), R.string.old_password_wrong, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!newPassword.equals(confirmPassword)){
				Toast.makeText(getApplicationContext(), R.string.confirm_password_wrong, Toast.LENGTH_SHORT).show();
				return;
			}
			submitChange();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

	@Override
	public void onSuccess(BaseObject object) {
		PreferenceHelper pHelper = PreferenceHelper.getInstance(getApplicationContext());
		// The stored password is replaced only here, so a request that ends in onFailure leaves
		// the old value in preferences.
		pHelper.putString("userPASSWORD",newPassword);
		Toast.makeText(getApplicationContext(), R.string.change_password_success, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(getApplicationContext(), R.string.change_password_fail, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public BaseObject parseResponse(String response) {
		// The response text is not read; onSuccess receives an empty BaseObject and uses none of
		// its content.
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
