/*
 * Runs the first of two chained requests for the activity management screen. On success it
 * replaces the list with the parsed activities, each flagged true, then starts a status "0"
 * request whose GroupActivitiesLoadCallback appends more items flagged false. One specific failure
 * code starts that same second request directly.
 */
package com.torletor.app.activity;

import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupActivitiesBean;
import com.torletor.tyg.bean.GroupActivitiesListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class GroupActivitiesRefreshCallback implements ResponseCallback
{
    final GroupActivityManagementActivity activity;

    @Override
    public BaseObject parseResponse(String responseText)
    {
        return activity.parseActivities(responseText);
    }

    @Override
    public void onSuccess(BaseObject t)
    {
    	// Any other result type, such as null from parsing, leaves the list and the loading state
    	// unchanged.
    	if(t instanceof GroupActivitiesListBean){
	        activity.activities.clear();
	        GroupActivitiesListBean list = (GroupActivitiesListBean)t;
	        activity.activities = list.getList();
	        List<GroupActivitiesBean> rawActivities = new ArrayList<GroupActivitiesBean>();
	        for(GroupActivitiesBean bean : activity.activities)
	        {
	            rawActivities.add(new GroupActivitiesBean(bean.getParty_id(), bean.getParty_name(), bean.getUser_id(), bean.getUser_name(), true));
	        }
	
	        // The list is replaced with the flagged copies, so the adapter only shows items marked
	        // true at this point.
	        activity.activities = rawActivities;
	        activity.activityAdapter.setItems(activity.activities);
	        // Asks for the group's activities with status "0" under the current session, and those
	        // results are appended after the ones above.
	        List<NameValuePair> params = new ArrayList<NameValuePair>();
	        params.add(new BasicNameValuePair("gid", activity.groupId));
	        params.add(new BasicNameValuePair("status", "0"));
	        String url = "http://api.social-app.example:8080/demoapi.php?apiName=gmGetPartyList&sID=" + activity.userSessionId;
	        RequestTask requestTask = new RequestTask(activity, url, new GroupActivitiesLoadCallback(activity), params, "LOOK_LOOK_ACTIVITY-error");
	        if(NetworkUtils.isNetworkAvailable(activity.getApplicationContext()))
	            requestTask.execute(BaseObject.class);
	        else
	            Toast.makeText(activity.getApplicationContext(), R.string.please_open_net, Toast.LENGTH_LONG).show();
	        // The flag is set whether or not the request was started, and it keeps
	        // GroupActivitiesLoadCallback from showing a toast when its request fails.
	        activity.loading = true;
    	}
    }

    @Override
    public void onFailure(String error)
    {
        // Only this exact error string falls back to the second request; any other failure is
        // ignored without a message.
        if(error.equals("LOOK_LOOK_ACTIVITY-error2"))
        {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("gid", activity.groupId));
            params.add(new BasicNameValuePair("status", "0"));
            String url = "http://api.social-app.example:8080/demoapi.php?apiName=gmGetPartyList&sID=" + activity.userSessionId;
            RequestTask requestTask = new RequestTask(activity, url, new GroupActivitiesLoadCallback(activity), params, "LOOK_LOOK_ACTIVITY-error");
            if(NetworkUtils.isNetworkAvailable(activity.getApplicationContext()))
                requestTask.execute(BaseObject.class);
            else
                Toast.makeText(activity.getApplicationContext(), R.string.please_open_net, Toast.LENGTH_LONG).show();
            // Here loading is cleared, so a failure of the fallback request is shown to the user.
            activity.loading = false;
        }
    }

    GroupActivitiesRefreshCallback(GroupActivityManagementActivity activity)
    {
        this.activity = activity;
    }
}
