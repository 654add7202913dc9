/*
 * Gives Gson the generic type ArrayList<GroupMemberBean> for decoding a member list response.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupMemberBean;

import java.util.ArrayList;

class GroupMemberTypeToken extends TypeToken<ArrayList<GroupMemberBean>>
{
    final GroupMemberActivity activity;

    GroupMemberTypeToken(GroupMemberActivity activity)
    {
        this.activity = activity;
    }
}
