/*
 * Gives Gson the GroupInfoBean type that GroupInfoCallback decodes the whole response into.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupInfoBean;

class GroupInfoTypeToken extends TypeToken<GroupInfoBean>
{
    final GroupInfoCallback activity;

    GroupInfoTypeToken(GroupInfoCallback activity)
    {
        this.activity = activity;
    }
}
