/*
 * Gives Gson the generic type ArrayList<GroupActivitiesBean> for decoding the activity list
 * response.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupActivitiesBean;

import java.util.ArrayList;

class GroupActivitiesTypeToken extends TypeToken<ArrayList<GroupActivitiesBean>>
{
    final GroupActivityManagementActivity activity;

    GroupActivitiesTypeToken(GroupActivityManagementActivity activity)
    {
        this.activity = activity;
    }
}
