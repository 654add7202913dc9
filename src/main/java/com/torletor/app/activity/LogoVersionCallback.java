package com.torletor.app.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.VersionBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.receiver.NotificationReceiver;

/**
 * 检查是否存在最新版本
 *
 */
class LogoVersionCallback implements ResponseCallback {

    /**
     * Instantiates a new logo version callback.
     *
     * @param activity the activity
     */
    LogoVersionCallback(LogoActivity activity) {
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
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(responseData, new LogoVersionTypeToken(this).getType());
    }

    /**
     * 显示版本更新提示框.
     * 如果有版本更新
     * 获取版本地址，由NotificationReceiver接收，并发送更新通知
     *
     * @param result the result
     */
    @Override
    public void onSuccess(BaseObject result) {
        if (result instanceof VersionBean) {
            VersionBean mVersionBean = (VersionBean) result;
            NotificationReceiver.apkUrl = mVersionBean.getVersion_address();
            Intent intent = new Intent(activity, NotificationReceiver.class);
            intent.putExtra("abstract", mVersionBean.getVersion_abstract());
            activity.sendBroadcast(intent);
        }

    }

    /**
     * On failure.
     *
     * @param errorMessage the error message
     */
    @Override
    public void onFailure(String errorMessage) {

    }

    /**
     * The activity.
     */
    final LogoActivity activity;
}
