// Stand-in for the chat SDK (Easemob, com.easemob.chat.EMChat): SDK start-up. init() keeps the application context
// (new-message broadcasts go out through it) and starts the SDK afresh; new-message broadcasts are held back until
// setAppInited() says the app's UI is ready.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	private static final EMChat instance = new EMChat();

	Context context;
	boolean appInited;
	boolean debugMode;

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
		appInited = false;
		EMChatManager.getInstance().reset();
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setAppInited() {
		appInited = true;
		EMChatManager.getInstance().flushHeld();
	}
}
