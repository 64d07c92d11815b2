/*
 * Shows a how-to screen that steps through five image-and-caption pairs each time the user taps
 * anywhere on the layout. touchcount holds the step the next tap will show. changemethod sets that
 * image and text and advances the count in the cycle 1, 2, 3, 4, 0 and back to 1. onViewCreated
 * sets the opening caption and count before it wires the tap listener.
 */
package com.ah.drumpad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Fragment_3 extends Fragment {
	private int page;
	private String title;
	RelativeLayout layoutfragmenttab3;
	ImageView imgmethod;
	TextView tvmethod;
	/**
	 * Only the values 0 to 4 are ever assigned in this class; any other value would make
	 * changemethod do nothing.
	 */
	int touchcount = 1;

	public static Fragment_3 newInstance(int page, String title) {
		Fragment_3 fragment = new Fragment_3();
		Bundle args = new Bundle();
		args.putInt("someInt", page);
		args.putString("someTitle", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		page = getArguments().getInt("someInt", 0);
		title = getArguments().getString("someTitle");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_3, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		layoutfragmenttab3 = (RelativeLayout) view
				.findViewById(R.id.layoutfragmenttab3);
		tvmethod = (TextView) view.findViewById(R.id.tvmethod);
		imgmethod = (ImageView) view.findViewById(R.id.imgmethod);
		// This text matches what case 0 shows, so the first tap moves straight on to the next
		// step. A view made again by the pager opens on it too, so the count starts over.
		tvmethod.setText(getString(R.string.method_1));
		touchcount = 1;

		layoutfragmenttab3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				changemethod();

			}
		});

	}
	/**
	 * From the opening state, taps one to four show the speed, tune recording, voice recording and
	 * open-files steps, leaving touchcount at 0. The fifth tap then returns to the first image and
	 * caption and sets the count back to 1.
	 */
	public void changemethod(){
		switch (touchcount) {
		case 0:
			imgmethod.setImageResource(R.drawable.method_1);
			touchcount=1;
			 tvmethod.setText(getString(R.string.method_1));		
			break;
		case 1:
			imgmethod.setImageResource(R.drawable.method_7);
			touchcount=2;
			tvmethod.setText(getString(R.string.method_set_speed));
			break;
		case 2:
			imgmethod.setImageResource(R.drawable.method_8);
			touchcount=3;
			tvmethod.setText(getString(R.string.method_record_tune));
			break;
		case 3:
			imgmethod.setImageResource(R.drawable.method_9);
			touchcount=4;
			tvmethod.setText(getString(R.string.method_record_voice));
			break;
		case 4:
			imgmethod.setImageResource(R.drawable.method_10);
			touchcount=0;
			 tvmethod.setText(getString(R.string.method_open_files));
			break;
	
		}
	}
}
