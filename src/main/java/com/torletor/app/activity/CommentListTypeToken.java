/*
 * Gives Gson the full generic type ArrayList<CommentItemBean>, which a plain class literal can't
 * express.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.CommentItemBean;

import java.util.ArrayList;

class CommentListTypeToken extends TypeToken<ArrayList<CommentItemBean>>
{
    final CommentListCallback callback;

    CommentListTypeToken(CommentListCallback callback)
    {
        this.callback = callback;
    }
}
