/*
 * Feeds a view pager three pages. Positions 0 to 2 become Fragment_1, Fragment_2 and Fragment_3,
 * each built through newInstance with its index and a label. Page titles come from string
 * resources read through the stored context, and getCount keeps the pager within those three
 * positions.
 */
package com.ah.drumpad;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyPagerAdapter extends FragmentPagerAdapter {
	private static int NUM_ITEMS = 3;
	Context ctx;

	public MyPagerAdapter(FragmentManager fragmentManager, Context context) {
		super(fragmentManager);
		ctx = context;
	}

	// Returns total number of pages
	@Override
	public int getCount() {
		return NUM_ITEMS;
	}

	// Returns the fragment to display for that page
	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return Fragment_1.newInstance(0, "Page # 1");
		case 1:
			return Fragment_2.newInstance(1, "Page # 2");
		case 2:
			return Fragment_3.newInstance(2, "Page # 3");
		default:
			return null;
		}
	}

	// Returns the page title for the top indicator
	@Override
	public CharSequence getPageTitle(int position) {
		// Any position other than 0 to 2 keeps this fallback; for example, position 5 gives Page
		// 5.
		String fragmentTitle = "Page " + position;
		switch (position) {
		case 0:
			fragmentTitle = ctx.getString(R.string.fragment1_title);
			break;
		case 1:
			fragmentTitle = ctx.getString(R.string.fragment2_title);
			break;
		case 2:
			fragmentTitle = ctx.getString(R.string.fragment3_title);
			break;
		}
		return fragmentTitle;
	}

}
