/*
 * Applies interest-screen results on the activity's handler thread. Message 0 carries the label
 * list from InterestLoadThread: its "res" field is parsed into the activity's tags, and one
 * unchecked state is added per tag. When the screen was opened from user settings, the interests
 * passed in the intent are marked as well. Message 1 carries the save reply from
 * InterestSaveThread, where status "1" stores the selected ids and moves to the main screen.
 * Message 4 shows the error text posted by either thread.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torletor.tyg.R;
import com.torletor.tyg.util2.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class InterestHandler extends Handler {

    /**
     * Instantiates a new interest handler.
     *
     * @param activity the activity
     */
    InterestHandler(InterestActivity activity) {
        this.activity = activity;
    }

    /**
     * 消息处理：加载兴趣列表
     *
     * @param msg the msg
     */
    @Override
    public void handleMessage(Message msg) {
        JSONObject j;
        String status;
        switch (msg.what) {
            case 0:
                try {
                    j = new JSONObject((String) msg.obj);
                    Gson gson = new GsonBuilder().create();
                    activity.tags = gson.fromJson(j.getString("res"), new InterestTagListTypeToken(this).getType());
                    activity.tagAdapter.setInterests(activity.tags);

                    for (int i = 0; i < activity.tags.size(); i++) {
                        // Each tag starts unchecked. The adapter receives the same list object on
                        // every pass, so after the loop it sees all the added entries.
                        activity.checked.add(i, false);
                        activity.tagAdapter.setCheckedStates(activity.checked);
                    }
                    // Only the settings entry point preselects interests. The ids then come from
                    // the "user_interest" extra, and markSelected is skipped when that extra is
                    // empty.
                    if ("from_userset_to_interest".equals(activity.fromSource)) {
                        activity.selectedIds = activity.getIntent().getStringExtra("user_interest");
                        if (!StringUtils.isEmpty(activity.selectedIds))
                            activity.markSelected(activity.selectedIds);
                    }
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), R.string.service_exception, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                try {
                    j = new JSONObject((String) msg.obj);
                    status = j.getString("status");
                    // A status other than "1" shows the set-failure toast and keeps the user on
                    // this screen. A JSON error here is only logged.
                    if (status.equals("1")) {
                        activity.preferences.putString("interest", activity.selectedIds);
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), R.string.set_fun_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                Toast.makeText(activity.getApplicationContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    final InterestActivity activity;
}
