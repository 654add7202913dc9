/*
 * Bottom popup offering logout or cancel. With a network, logout posts a logout request through
 * RequestTask with the popup itself as callback, and onSuccess clears the login state. Without a
 * network, the same local teardown runs at once: login_state set to 0, chat logout through
 * EMChatManager, all activities finished through ActivityCollector, and LoginActivity started.
 * Only the offline path also blanks the stored password and passes actionFlag 13. Failures leave
 * the popup open and show a toast.
 */
package com.torletor.tyg.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.torletor.tyg.R;
import com.torletor.app.activity.LoginActivity;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class LogoutPopup extends PopupWindow implements OnClickListener, ResponseCallback {
	private View contentView;
	private Button logoutButton, cancelButton;
	private Context context;
	private PreferenceHelper prefs;
	private String sessionId;

	public LogoutPopup(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.popup_logout, null);
		setContentView(contentView);
		setFocusable(true);
		setOutsideTouchable(true);
		// An empty background drawable is set so that, together with outside touchable, a tap
		// outside the popup dismisses it.
		setBackgroundDrawable(new BitmapDrawable());
		setWidth(LayoutParams.MATCH_PARENT);// 设置宽
		setHeight(LayoutParams.WRAP_CONTENT);// 高
		setAnimationStyle(R.style.mypopwindow_anim_style);
		// Applies the size, focus and animation settings just made to the window.
		update();

		initViews();
		setListeners();
		prefs = PreferenceHelper.getInstance(context);
		
	}

	private void initViews() {
		logoutButton = (Button) contentView.findViewById(R.id.btn_logout);
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
	}

	private void setListeners() {
		logoutButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_logout:
			logout();
			break;
		case R.id.btn_cancel:
			this.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * 有网络时请求服务器注销，无网络时直接清除登录状态并返回登录界面
	 */
	private void logout() {
		// Falls back to "" when no session id was stored, so the request is still sent with an
		// empty sID.
		sessionId = prefs.getString("sId", "");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		RequestTask task = new RequestTask(context,
				"http://api.sample-app.example:8080/demoapi.php?apiName=logout&sID=" + sessionId, this, params);
		// The network check alone picks between a server logout and an immediate local logout.
		if (NetworkUtils.isNetworkAvailable(context)) {
			// The server's answer is not inspected beyond status, because parseResponse below
			// always returns a new BaseObject.
			task.execute(BaseObject.class);
			
		}else {
			prefs.putInt("login_state", 0);
			prefs.putString("userPASSWORD", "");
			EMChatManager.getInstance().logout();
			ActivityCollector.getInstance().finishAll();
			Intent i = new Intent(context, LoginActivity.class);
			i.putExtra("actionFlag", 13);
			context.startActivity(i);
			dismiss();
		}
	}

	@Override
	public void onSuccess(BaseObject data) {
		LogUtils.debug("LogoutPop", " from [[LogoutPop]], to [[LoginActivity]]" );
		// If EMChatManager has no instance nothing happens, and the popup stays open with the user
		// still logged in locally.
		if (EMChatManager.getInstance() != null) {
			prefs.putInt("login_state", 0);
			EMChatManager.getInstance().logout();
			ActivityCollector.getInstance().finishAll();
			Intent i = new Intent(context, LoginActivity.class);
			context.startActivity(i);
			dismiss();
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		// Every failure code shows the same toast and keeps the popup open for a retry.
		Toast.makeText(context, R.string.login_faile, Toast.LENGTH_SHORT).show();
	}

	@Override
	public BaseObject parseResponse(String json) {

		// Ignores the response text, so any status "1" reply counts as a successful logout.
		return new BaseObject();
	}

}
