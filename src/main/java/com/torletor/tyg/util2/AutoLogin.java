/*
 * Starts a background login from stored credentials: phone, password and location are read from
 * preferences (empty when missing) and passed to a LoginRunnable on a new thread. The call returns
 * at once, and the outcome arrives later as messages to a LoginResultHandler built with the given
 * actionFlag.
 */
package com.torletor.tyg.util2;

import android.content.Context;

import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.handler.LoginResultHandler;

public class AutoLogin {
	public static void autoLogin(Context context,int actionFlag){	
		PreferenceHelper pHelper = PreferenceHelper.getInstance(context);
		String userPhone=pHelper.getString("phone","");
		String userPwd=pHelper.getString("userPASSWORD","");
		String x=pHelper.getString("userLocation_x","");
		String y=pHelper.getString("userLocation_y","");
		LoginResultHandler handler=new LoginResultHandler(context,userPhone,userPwd,x,y,actionFlag);
        LoginRunnable runnable=new LoginRunnable(userPhone,userPwd,x,y,handler);
        //通过Http访问服务器段
        new Thread(runnable).start();
        
	}
	
}
