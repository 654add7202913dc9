/*
 * Captures ArrayList<InterestBean> as a generic Gson target type; the InterestHandler passed in is
 * only stored in owner.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.InterestBean;

import java.util.ArrayList;

/**
 * 兴趣列表实体解析器
 */

class InterestTagListTypeToken extends TypeToken<ArrayList<InterestBean>> {


    InterestTagListTypeToken(InterestHandler interestHandler) {
        owner = interestHandler;
    }

    final InterestHandler owner;
}
