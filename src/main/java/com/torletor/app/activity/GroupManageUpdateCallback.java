/*
 * Passes a group field update's success to GroupManageHandler under the message code given at
 * construction, so a single class serves the slogan, name and avatar updates.
 */
package com.torletor.app.activity;

import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class GroupManageUpdateCallback implements ResponseCallback
{
    final GroupManageActivity activity;
    private int messageWhat = 0;

    public GroupManageUpdateCallback(GroupManageActivity activity, int messageWhat)
    {
        this.activity = activity;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onSuccess(BaseObject t)
    {
        // The handler switches only on what, so the 0 passed as obj isn't read.
        activity.handler.obtainMessage(messageWhat, 0).sendToTarget();
    }

    @Override
    public void onFailure(String error)
    {
    }

    @Override
    public BaseObject parseResponse(String responseText)
    {
        System.out.println(responseText);
        return new BaseObject();
    }
}
