package com.ah.drumpad;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Launcher screen: a pager over the three pages of MyPagerAdapter, with their titles on top.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
		vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this));
	}
}
