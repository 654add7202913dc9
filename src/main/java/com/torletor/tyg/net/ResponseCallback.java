/*
 * Contract between RequestTask and its caller: parse the "res" string in the background, then
 * receive success or failure on the main thread.
 */
package com.torletor.tyg.net;

import com.torletor.tyg.domain.BaseObject;

public interface ResponseCallback {
	public abstract void onSuccess(BaseObject result);
	public abstract void onFailure(String errorMsg);
	public abstract BaseObject parseResponse(String response);
}
