package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupInfoBean;

/**
 * 群信息实体解析器.
 *
 */
class JoinGroupInfoTypeToken extends TypeToken<GroupInfoBean> {

    /**
     * Instantiates a new join group info type token.
     *
     * @param callback the callback
     */
    JoinGroupInfoTypeToken(JoinGroupCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback.
     */
    final JoinGroupCallback callback;
}
