/*
 * Applies the results posted by the code send and check threads to the verification screen, on the
 * activity's handler thread. Message 1 starts the 60-second CountdownTask when the send succeeds.
 * Message 0 opens the password-setting screen when verification succeeds. Message 4 shows an
 * error, and messages 0 and 4 both re-enable the submit and send buttons. The reset session id
 * stored from message 1 is the one message 0 later passes on as "sid".
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class IdentifyHandler extends Handler {

    /**
     * Instantiates a new identify handler.
     *
     * @param activity the activity
     */
    IdentifyHandler(IdentifyActivity activity) {
        this.activity = activity;
    }

    /**
     * 消息处理
     * 0：验证码校验结果
     * 1：发送验证码结果
     * 4：异常或错误消息
     *
     * @param msg the msg
     */
    @Override
    public void handleMessage(Message msg) {
        JSONObject j;
        switch (msg.what) {
            case 0:
                try {
                    activity.submitButton.setEnabled(true);
                    activity.sendCodeButton.setEnabled(true);
                    // An empty reply, as posted when the check thread skipped its call, only
                    // re-enables the buttons.
                    if (!TextUtils.isEmpty(msg.obj.toString())) {
                        j = new JSONObject(msg.obj.toString());
                        String status = j.getString("status");
                        // Status "1" means the code was accepted, while the send reply in case 1
                        // signals success with "100".
                        if (status.equals("1")) {
                            Intent setPasswordIntent = new Intent(activity, SetPasswrodActivity.class);
                            setPasswordIntent.putExtra("type", activity.requestType);
                            setPasswordIntent.putExtra("sid", activity.resetSessionId);
                            // Request code 2 identifies the password screen's result when it
                            // returns to the activity.
                            activity.startActivityForResult(setPasswordIntent, 2);
                        } else {
                            Toast.makeText(activity, j.getString("errorMessage"), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    j = new JSONObject((String) msg.obj);
                    String status = j.getString("status");
                    if (status.equals("100")) {
                        if (activity.requestType.equals("02")) {
                            JSONObject res = j.getJSONObject("res");
                            activity.resetSessionId = res.getString("sID");
                            // For type "02" the new session id goes both into the field read by
                            // the check thread and into preferences under "sId".
                            activity.preferences.putString("sId", activity.resetSessionId);
                        }
                        activity.countdown = 60;
                        activity.countdownText.setText("" + activity.countdown);
                        // Removing pending callbacks first keeps a resend from running two
                        // countdown chains at once, which would make the label drop twice per
                        // second.
                        activity.handler.removeCallbacks(activity.countdownTask);
                        activity.handler.postDelayed(activity.countdownTask, 1000);
                    } else {
                        // Any status other than "100" re-enables the send button at once so the
                        // user can retry, and no countdown starts.
                        activity.sendCodeButton.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                activity.submitButton.setEnabled(true);
                activity.sendCodeButton.setEnabled(true);
                String errorMsg = (String) msg.obj;
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            // Case 4 falls through into the empty default, which has no further effect.
            default:
        }
    }

    /**
     * The activity.
     */
    final IdentifyActivity activity;
}
