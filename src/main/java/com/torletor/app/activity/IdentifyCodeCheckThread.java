/*
 * Verifies the entered SMS code off the main thread. The server reply goes to the activity handler
 * as message 0, or the send-failure text goes as message 4 when the API throws. For request type
 * "02" it uses the reset session id, and it calls the API only when session, phone and code are
 * all non-empty. Other types use the ordinary session id.
 */
package com.torletor.app.activity;

import android.text.TextUtils;

import com.torletor.tyg.R;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

/**
 * 验证码验证线程.
 */
class IdentifyCodeCheckThread extends Thread {

    /**
     * Instantiates a new identify code check thread.
     *
     * @param activity the activity
     * @param code     the code
     */
    IdentifyCodeCheckThread(IdentifyActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * Run.
     */
    @Override
    public void run() {
        try {
            // Starting from an empty string means a skipped "02" call still posts message 0 with
            // "". IdentifyHandler treats that as no JSON and only re-enables the buttons.
            String res = "";
            if (activity.requestType.equals("02")) {//修改密码验证验证码
                if (!TextUtils.isEmpty(activity.resetSessionId) && !TextUtils.isEmpty(activity.savedPhone) && !TextUtils.isEmpty(code)) {
                    res = ApiService.verifyMsgCode(activity.resetSessionId, activity.savedPhone, code);
                }
            } else {
                res = ApiService.verifyMsgCode(activity.sessionId, activity.savedPhone, code);
            }
            if (res != null){
                activity.handler.obtainMessage(0, res).sendToTarget();
            }
        } catch (AppException e) {
            e.printStackTrace();
            activity.handler.obtainMessage(4, activity.getResources().getString(R.string.IdentifyActivity_send_fail)).sendToTarget();
        }

    }

    /**
     * The activity.
     */
    final IdentifyActivity activity;

    /**
     * The code.
     */
    private final String code;
}
