/*
 * Appends the group's activities to the management list with each item's last constructor flag set
 * to false. GroupActivitiesRefreshCallback starts this request after putting its own items,
 * flagged true, into the list.
 */
package com.torletor.app.activity;

import android.widget.Toast;

import com.torletor.tyg.bean.GroupActivitiesBean;
import com.torletor.tyg.bean.GroupActivitiesListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.http.ErrorMessageMapper;
import com.torletor.tyg.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class GroupActivitiesLoadCallback implements ResponseCallback
{
    final GroupActivityManagementActivity activity;

    @Override
    public BaseObject parseResponse(String responseText)
    {
        // Parsing is delegated to the activity so that this callback and the refresh callback
        // decode the same way.
        return activity.parseActivities(responseText);
    }

    @Override
    public void onSuccess(BaseObject t)
    {
        GroupActivitiesListBean list = (GroupActivitiesListBean)t;
        List<GroupActivitiesBean> rawActivities = new ArrayList<GroupActivitiesBean>();
        for(GroupActivitiesBean bean : list.getList())
        {
            // Each bean is copied with the flag false so these items can be told apart from the
            // refreshed ones flagged true.
            rawActivities.add(new GroupActivitiesBean(bean.getParty_id(), bean.getParty_name(), bean.getUser_id(), bean.getUser_name(), false));
        }

        // The items are appended and the existing list is not replaced, so they follow whatever
        // the refresh step put in.
        activity.activities.addAll(rawActivities);
        activity.activityAdapter.setItems(activity.activities);
    }

    @Override
    public void onFailure(String error)
    {
        // The refresh step sets loading to true after starting this request, so a failure then
        // stays silent. After the refresh fallback, loading is false and the error is shown.
        if(!activity.loading)
            Toast.makeText(activity, ErrorMessageMapper.getErrorMessage(error), Toast.LENGTH_LONG).show();
    }

    GroupActivitiesLoadCallback(GroupActivityManagementActivity activity)
    {
        this.activity = activity;
    }
}
