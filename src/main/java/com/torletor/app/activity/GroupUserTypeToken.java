package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupUserBean;

/**
 * 群成员实体解析器.
 *
 */
class GroupUserTypeToken  extends TypeToken<GroupUserBean> {

    /**
     * Instantiates a new group user type token.
     *
     * @param callback the callback
     */
    GroupUserTypeToken(GroupUserManageCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback.
     */
    final GroupUserManageCallback callback;
}
