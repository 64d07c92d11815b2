/*
 * Shows the about-us layout as a dialog titled About Us, with an OK button that closes it.
 * onCreateView inflates the view and sets the dialog title. onViewCreated then finds the button
 * and attaches a listener that calls dismiss.
 */
package com.ah.drumpad;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Fragment_AboutUs extends DialogFragment {
	Button btnAboutOk;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_aboutus, container,
				false);
		getDialog().setTitle("About Us");
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btnAboutOk = (Button) view.findViewById(R.id.btnAboutOK);
		btnAboutOk.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

	}
}
