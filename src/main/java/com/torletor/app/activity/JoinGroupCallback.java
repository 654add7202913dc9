/*
 * Serves as the response callback for two requests on the join-group screen, chosen by the mode
 * given at construction. In mode 1 the reply is parsed into a GroupInfoBean, whose fields fill the
 * screen's group name, description, type, member count, creator and avatar. In mode 0 the body is
 * ignored and success means the user has joined. A flag is then saved, the static join-tab switch
 * is set, a refresh broadcast is sent, and the main screen replaces this one. Failures in either
 * mode show the mapped error text when the mapper returns one.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.TYGApplication;
import com.torletor.tyg.bean.GroupInfoBean;
import com.torletor.tyg.config.GroupTabsFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.http.ErrorMessageMapper;
import com.torletor.tyg.net.ResponseCallback;

/**
 * 加入群反馈
 */
class JoinGroupCallback implements ResponseCallback {

    /**
     * 反馈模式：获取群信息/加入群
     */
    int mode;

    /**
     * Instantiates a new join group callback.
     *
     * @param activity the activity
     * @param mode     the mode
     */
    public JoinGroupCallback(JoinInGroupActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * 解析JSON应答码为群信息
     *
     * @param responseData the response data
     * @return the base object
     */
    @Override
    public BaseObject parseResponse(String responseData) {
        // Only mode 1 parses a body. Mode 0 and any other value get an empty BaseObject, and
        // onSuccess does nothing for modes other than 0 and 1.
        if (1 == mode) {
            Gson gson = new GsonBuilder().create();
            return gson
                    .fromJson(responseData, new JoinGroupInfoTypeToken(this).getType());
        } else if (mode == 0) {
            return new BaseObject();
        } else {
            return new BaseObject();
        }
    }

    /**
     * 反馈结果
     * 0：加入成功，跳转主界面
     * 1：显示群信息
     *
     * @param result the result
     */
    @Override
    public void onSuccess(BaseObject result) {
        if (1 == mode) {
            // The instanceof check also rejects a null parse result, so a reply that Gson turns
            // into null leaves the screen untouched.
            if (result instanceof GroupInfoBean) {
                GroupInfoBean bean = (GroupInfoBean) result;
                activity.groupDescText.setText(bean.getGroup_abstract());
                activity.groupNameText.setText(bean.getGroup_name());
                activity.groupTypeText.setText(bean.getGroup_brisk());
                
                // An empty or missing member count is displayed as "0" rather than left blank.
                if (TextUtils.isEmpty(bean.getGroup_user_number())) {
                    activity.groupCountText.setText("0");
                } else {
                    activity.groupCountText.setText(bean.getGroup_user_number());
                }

                activity.groupCreatorText.setText(bean.getUser_name());
                final TYGApplication app = (TYGApplication) activity.getApplication();
                // Avatar loading uses the launcher icon for the loading, empty-URL and failure
                // states. Images are cached in memory and on disk, skip scaling, and decode as
                // RGB_565, which uses two bytes per pixel instead of four.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showStubImage(R.drawable.ic_launcher)
                        .showImageForEmptyUri(R.drawable.ic_launcher)
                        .showImageOnFail(R.drawable.ic_launcher)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .displayer(new SimpleBitmapDisplayer())
                        .imageScaleType(ImageScaleType.NONE)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
                app.getImageLoader().displayImage(bean.getGroup_avatar(), activity.groupIconImage, options,
                        new JoinGroupImageListener(activity, activity.groupIconImage));
            }
        } else if (mode == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.JoinInGroupActivity_add_ok), Toast.LENGTH_LONG).show();
            // The joined flag is stored under the same key that names the refresh broadcast.
            // showJoinTab is set to true before that broadcast goes out.
            activity.preferences.putBoolean(GroupTabsFragment.JOIN_GROUP_ACTION, true);
            GroupTabsFragment.showJoinTab = true;
            Intent intentRefresh = new Intent(GroupTabsFragment.JOIN_GROUP_ACTION);
            activity.sendBroadcast(intentRefresh);
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Calling finish() after starting MainActivity removes the join screen from the back
            // stack.
            activity.finish();
        }

    }

    /**
     * On failure.
     *
     * @param errorMessage the error message
     */
    @Override
    public void onFailure(String errorMessage) {
        // The mapper is called twice: once to test for empty text and once to show it. A code it
        // maps to nothing produces no toast.
        if (!TextUtils.isEmpty(ErrorMessageMapper.getErrorMessage(errorMessage))) {
            Toast.makeText(activity, ErrorMessageMapper.getErrorMessage(errorMessage), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The activity.
     */
    final JoinInGroupActivity activity;
}
