package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.VersionBean;

/**
 * 版本信息实体解析器.
 *
 */
class LogoVersionTypeToken extends TypeToken<VersionBean> {

    /**
     * Instantiates a new logo version type token.
     *
     * @param callback the callback
     */
    LogoVersionTypeToken(LogoVersionCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback.
     */
    final LogoVersionCallback callback;
}
