/*
 * Gives Gson the generic type ArrayList<GroupManager> for decoding a manager list response.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupManager;

import java.util.ArrayList;

class GroupManagerTypeToken extends TypeToken<ArrayList<GroupManager>>
{
    final GroupManagerActivity activity;

    GroupManagerTypeToken(GroupManagerActivity activity)
    {
        this.activity = activity;
    }
}
