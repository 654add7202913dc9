/*
 * Feeds a fixed list of fragments to a pager, one page per list entry, through the support
 * library's FragmentPagerAdapter.
 */
package com.torletor.tyg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 用于Fragment的分页显示
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments; // 要添加的Fragment
	private FragmentManager fragmentManager;

	public FragmentTabAdapter(List<Fragment> fragments,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.fragments = fragments;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public Fragment getItem(int position) {
		// A null or empty list yields null instead of an index error; otherwise position must be
		// below the list size.
		return (fragments == null || fragments.size() == 0) ? null
				: fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}// end public class FragmentTabAdapter
