/*
 * Reports the outcome of a login attempt on the thread that owns this handler's Looper. A message
 * with what 1 carries a JSON reply: its session and user ids are saved to preferences along with
 * the credentials and location passed to the constructor. Messages with what 3 or 4 carry a text
 * that is shown as a short toast. Only the first constructor sets the preference helper, so
 * messages with what 1 need a handler built that way.
 */
package com.torletor.tyg.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torletor.app.activity.MainActivity;
import com.torletor.tyg.prefs.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultHandler extends Handler {

	/**
	 * Chooses what happens after a successful save: 1 opens MainActivity, and any other value
	 * stays on the current screen.
	 */
	private int resultCode;
	private PreferenceHelper prefs;
	private Context context;
	private String phone;
	private String password;
	private String locationY;
	private String locationX;
	
	public LoginResultHandler(Context context,String phone,String password,String locationX,String locationY,int resultCode){
		this.context=context;
		this.phone=phone;
		this.password=password;
		this.resultCode=resultCode;
		this.locationX=locationX;
		this.locationY=locationY;
		prefs=PreferenceHelper.getInstance(context);
	}
	
	public LoginResultHandler(Context context){
		this.context=context;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			JSONObject jsonObject=(JSONObject)msg.obj;
			String sId=null;
			String uId=null;
			try {
				sId=jsonObject.getString("sID");
				uId=jsonObject.getString("uid");
			} catch (JSONException e) {
				e.printStackTrace();
				// Breaking out before any write means a reply missing "sID" or "uid" never marks
				// the user as logged in.
				break;
			}
			
			prefs.putString("sId",sId);
			prefs.putString("phone",phone);
			prefs.putString("userPASSWORD",password);
			prefs.putString("userID",uId);
			prefs.putString("userLocation_x",locationX);
			prefs.putString("userLocation_y",locationY);
			prefs.putInt("login_state",1);
			switch (resultCode) {
			case 1:
				Intent mainIntent = new Intent(context,MainActivity.class);
			    // NEW_TASK lets the activity start even when the context is not an Activity.
			    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			    context.startActivity(mainIntent);
				break;

			default:
				break;
			}
			break;
		case 3:
			String message=(String) msg.obj;
			Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
			break;
		case 4:
			message=(String) msg.obj;
			Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
