/*
 * Reacts to a party row's switch by storing the new state in the bean and sending a gmOnOffParty
 * request. The request carries the group id, the party id and the status. It uses the parent
 * adapter's context and session id, and without network it shows a toast while the bean keeps the
 * new flag.
 */
package com.torletor.tyg.adapter;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupActivitiesBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PartySwitchListener implements CompoundButton.OnCheckedChangeListener {

	private GroupActivitiesBean item;

	final GroupActivitiesAdapter parent;

	public PartySwitchListener(GroupActivitiesAdapter adapter,
			GroupActivitiesBean item) {
		parent = adapter;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		// Set before the request, so a later getView rebinds the switch to the user's choice.
		item.setFlag(isChecked);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", parent.groupId));
		params.add(new BasicNameValuePair("pid", item.getParty_id()));
		// Checked sends status "1", unchecked sends "0".
		if (isChecked)
			params.add(new BasicNameValuePair("status", "1"));
		else
			params.add(new BasicNameValuePair("status", "0"));
		// Its callback ignores the result, so nothing updates the bean after this point.
		RequestTask requestTask = new RequestTask(parent.context, "http://api.service.example:8080/demoapi.php?apiName=gmOnOffParty&sID="+parent.sessionId, new PartySwitchCallback(parent), params);
		if (NetworkUtils.isNetworkAvailable(parent.context))
			requestTask.execute(BaseObject.class);
		else
			Toast.makeText(parent.context, R.string.app_no_network, Toast.LENGTH_LONG)
					.show();
	}
}
