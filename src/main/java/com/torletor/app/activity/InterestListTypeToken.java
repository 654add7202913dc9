/*
 * Gives Gson the generic type ArrayList<InterestBean> that CreateGroupHandler uses to decode the
 * "res" array.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.InterestBean;

import java.util.ArrayList;

class InterestListTypeToken extends TypeToken<ArrayList<InterestBean>>
{
    final CreateGroupHandler handler;

    InterestListTypeToken(CreateGroupHandler handler)
    {
        this.handler = handler;
    }
}
