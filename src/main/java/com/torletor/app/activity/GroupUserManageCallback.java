package com.torletor.app.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.GroupUserBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

/**
 * 群成员管理
 */
class GroupUserManageCallback  implements ResponseCallback {

    /**
     * Instantiates a new group user manage callback.
     *
     * @param activity the activity
     */
    GroupUserManageCallback(GroupUserManageActivity activity) {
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
        return gson.fromJson(responseData, new GroupUserTypeToken(this).getType());
    }

    /**
     * 群成员
     *
     * @param result the result
     */
    @Override
    public void onSuccess(BaseObject result) {
        if (result instanceof GroupUserBean) {
            GroupUserBean groupUserBean = (GroupUserBean) result;
            if (groupUserBean.getSign().equals("1")) {
                Intent intent = new Intent(activity, PopUserActivity.class);
                intent.putExtra("bean", groupUserBean);
                intent.putExtra("tag", true);
                intent.putExtra("groupId", activity.groupId);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PopUserActivity.class);
                intent.putExtra("bean", groupUserBean);
                intent.putExtra("groupId", activity.groupId);
                intent.putExtra("tag", false);
                activity.startActivity(intent);
            }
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
    final GroupUserManageActivity activity;
}
