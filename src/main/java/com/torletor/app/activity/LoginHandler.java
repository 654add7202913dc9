/*
 * Drives the login screen from messages posted by LoginThread and LoginCallback, on the activity's
 * handler thread. Message 1 carries the session JSON. The handler saves the session id, user id,
 * credentials and last location to preferences, then starts loading the group list. Message 5
 * opens the main screen and closes this one, while messages 2 and 4 show error toasts.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torletor.tyg.http.ErrorMessageMapper;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {

    /**
     * Instantiates a new login handler.
     *
     * @param activity the activity
     */
    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 应答消息处理
     * 1：登录应答
     * 2：登录出错
     * 4：异常或错误消息
     * 5：跳转主界面
     *
     * @param msg the msg
     */
    @Override
    public void handleMessage(Message msg) {
        JSONObject j;
        String err;
        switch (msg.what) {
            case 1:
                j = (JSONObject) msg.obj;
                String sid = null, uid = null;
                try {
                    sid = j.getString("sID");
                    uid = j.getString("uid");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // If "sID" or "uid" is missing, nothing is saved and the group list is not
                    // requested, so the user stays on the login screen.
                    break;
                }
                activity.preferences.putString("sId", sid);
                activity.preferences.putString("phone", activity.phone);
                activity.preferences.putString("userPASSWORD", activity.password);
                activity.preferences.putString("userID", uid);
                activity.preferences.putString("userLocation_x", activity.savedLocationX);
                activity.preferences.putString("userLocation_y", activity.savedLocationY);
                // login_state is set to 1 only on this path, after both ids have been read.
                activity.preferences.putInt("login_state", 1);

                //获取群列表
                activity.loadGroupList(sid);
           
                break;
            case 2:
                err = (String) msg.obj;
                // The status value is prefixed before lookup. For example, status "3" becomes
                // "login error3", which is the key handed to ErrorMessageMapper.
                err = "login error" + err;
                Toast.makeText(activity, ErrorMessageMapper.getErrorMessage(err), Toast.LENGTH_LONG).show();
                break;
            case 4:
                String errorMsg = (String) msg.obj;
                Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Intent mainIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * The activity.
     */
    final LoginActivity activity;
}
