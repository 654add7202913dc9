/*
 * Logs in with the phone number, password and last location off the main thread and reports the
 * outcome to the login handler. Status "1" posts the parsed "res" object as message 1, and any
 * other status posts the status value as message 2. An API failure posts the connection-timeout
 * text as message 4.
 */
package com.torletor.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.torletor.tyg.R;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;
import com.torletor.tyg.util2.LogUtils;

/**
 * 登录线程.
 *
 */
class LoginThread extends Thread {

    /**
     * Instantiates a new login thread.
     *
     * @param activity the activity
     */
    LoginThread(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 登录
     * 通过手机号、密码登录
     */
    @Override
    public void run() {
        try {
            LogUtils.info("", "phone = " + activity.phone);
            String res = ApiService.login(activity.phone, activity.password, activity.savedLocationX, activity.savedLocationY);
            JSONObject j = new JSONObject(res);
            String statusCode = j.getString("status");
            if (statusCode.equals("1")) {
                // "res" is read with getString and parsed again, which works whether the field
                // holds a nested object or JSON text.
                JSONObject sessionCode = new JSONObject(j.getString("res"));
                activity.handler.obtainMessage(1, sessionCode).sendToTarget();//登录成功获取群列表
            } else {
                activity.handler.obtainMessage(2, j.get("status")).sendToTarget();
            }
        } catch (AppException e) {
            e.printStackTrace();
            activity.handler.obtainMessage(4,
                    activity.getResources().getString(R.string.connect_timeout)).sendToTarget();
        } catch (JSONException e) {
            // A malformed reply is only logged. No message is posted, so the screen shows no toast
            // and does not navigate.
            e.printStackTrace();
        }
    }

    /**
     * The activity.
     */
    final LoginActivity activity;
}
