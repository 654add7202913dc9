package com.torletor.app.activity;

import android.text.TextUtils;

import com.torletor.tyg.config.GroupTabsFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

/**
 * 登录后的应答：根据应答设置标志后跳转主界面
 *
 */
class LoginCallback implements ResponseCallback {

    /**
     * Instantiates a new login callback.
     *
     * @param activity the activity
     */
    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Parses the response.
     *
     * @param responseData the response data
     * @return the base object
     */
    @Override
    public BaseObject parseResponse(String responseData) {
        if (!TextUtils.isEmpty(responseData)) {
            GroupTabsFragment.showJoinTab = true;
        } else {
            GroupTabsFragment.showJoinTab = false;
        }
        activity.handler.obtainMessage(5).sendToTarget();
        return null;
    }

    /**
     * On success.
     *
     * @param result the result
     */
    @Override
    public void onSuccess(BaseObject result) {

    }

    /**
     * On failure.
     *
     * @param errorMessage the error message
     */
    @Override
    public void onFailure(String errorMessage) {
        if(!"1".equals(errorMessage)){
            GroupTabsFragment.showJoinTab = false;
            activity.handler.obtainMessage(5).sendToTarget();
        }
    }

    /**
     * The activity.
     */
    final LoginActivity activity;
}
