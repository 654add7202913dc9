package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupInfoBean;

/**
 * 群信息实体解析器.
 *
 */
class GroupInfoTypeToken2 extends TypeToken<GroupInfoBean> {

    /**
     * Instantiates a new group info type token2.
     *
     * @param callback the callback
     */
    GroupInfoTypeToken2(JoinGroupCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback.
     */
    final JoinGroupCallback callback;
}
