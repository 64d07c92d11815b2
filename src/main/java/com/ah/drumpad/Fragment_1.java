/*
 * Builds the page with the kit buttons. newInstance packs a page number and title into the
 * argument bundle, and onCreate unpacks them. onCreateView inflates the layout, and onViewCreated
 * routes the clicks of four buttons to onClick. onClick starts the matching kit activity or shows
 * the About dialog.
 */
package com.ah.drumpad;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens one of the three drum kits, or the About dialog.
 */
public class Fragment_1 extends Fragment implements View.OnClickListener {
	private int page;
	private String title;

	/**
	 * The values travel in the argument bundle rather than in constructor parameters. The
	 * framework recreates fragments through the no-argument constructor, and it restores the same
	 * arguments when it does.
	 */
	public static Fragment_1 newInstance(int page, String title) {
		Fragment_1 fragment = new Fragment_1();
		Bundle args = new Bundle();
		args.putInt("someInt", page);
		args.putString("someTitle", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the bundle lacks the key, page becomes 0.
		page = getArguments().getInt("someInt", 0);
		title = getArguments().getString("someTitle");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_1, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onViewCreated receives the view that onCreateView returned, so these lookups stay within
		// this page's layout. All four buttons share this fragment as their listener.
		view.findViewById(R.id.btnRock).setOnClickListener(this);
		view.findViewById(R.id.btnElectric).setOnClickListener(this);
		view.findViewById(R.id.btnEnjoy).setOnClickListener(this);
		view.findViewById(R.id.btnAboutUs).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click from any other id matches no case and does nothing.
		switch (v.getId()) {
		case R.id.btnRock:
			startActivity(new Intent(getActivity(), DJBeats_1_Rock.class));
			break;
		case R.id.btnElectric:
			startActivity(new Intent(getActivity(), DJBeats_2_Electric.class));
			break;
		case R.id.btnEnjoy:
			startActivity(new Intent(getActivity(), DJBeats_3_Enjoy.class));
			break;
		case R.id.btnAboutUs:
			// Fragment_AboutUs is a framework DialogFragment, so it goes through the framework manager.
			new Fragment_AboutUs().show(getActivity().getFragmentManager(), "aboutus");
			break;
		}
	}
}
