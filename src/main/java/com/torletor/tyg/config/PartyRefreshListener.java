/*
 * Connects pull-to-refresh on PartyListFragment's RefreshableView to the fragment's handler by
 * posting an empty message with what = 1.
 */
package com.torletor.tyg.config;

import com.torletor.tyg.view.RefreshListener;

class PartyRefreshListener implements RefreshListener {
    final PartyListFragment fragment;

    PartyRefreshListener(PartyListFragment partyListFragment) {
        this.fragment = partyListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.handler.sendEmptyMessage(1);
    }
}
