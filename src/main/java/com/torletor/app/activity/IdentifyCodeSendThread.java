/*
 * Requests an SMS code off the main thread and posts the raw reply to the activity handler as
 * message 1. It uses the password-reset endpoint for request type "02" and the session-based
 * endpoint otherwise. An API failure posts message 4 with the localized send-failure text instead.
 */
package com.torletor.app.activity;

import com.torletor.tyg.R;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

/**
 * 验证码发送线程.
 */
class IdentifyCodeSendThread extends Thread {

    /**
     * Instantiates a new identify code send thread.
     *
     * @param activity the activity
     */
    IdentifyCodeSendThread(IdentifyActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送验证码
     */
    @Override
    public void run() {
        String res;
        try {
            if (activity.requestType.equals("02")) {//密码验证码
                res = ApiService.setPwdSendSms(activity.savedPhone);
            } else {
                res = ApiService.sendMsgCode(activity.sessionId, activity.savedPhone);
            }
            // IdentifyHandler checks this reply for status "100" to start the countdown and, for
            // type "02", to store the new reset session id.
            activity.handler.obtainMessage(1, res).sendToTarget();
        } catch (AppException e) {
            e.printStackTrace();
            activity.handler.obtainMessage(4,
                    activity.getResources().getString(R.string.IdentifyActivity_send_fail)).sendToTarget();
        }
    }

    /**
     * The activity.
     */
    final IdentifyActivity activity;
}
