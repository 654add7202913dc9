/*
 * Calls loadProfile on the fragment given at construction each time a broadcast reaches it,
 * ignoring the intent's contents.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ForwardingReceiver extends BroadcastReceiver {
    final UserProfileFragment target;

    ForwardingReceiver(UserProfileFragment target) {
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        target.loadProfile();
    }
}
