/*
 * Drives three toggle buttons that each loop one raw audio sample, with at most one sample
 * sounding at a time. A button tap passes its number to BajaoSamplesBeats, which rewrites the
 * three shared isPlaying flags. checkSamples then brings the MediaPlayer fields and button labels
 * in line with those flags: it creates a looping player for a flag that is true, and stops and
 * releases a player whose flag is false. The pause, stop and teardown callbacks send code 4 to
 * clear every flag, which releases any player still running.
 */
package com.ah.drumpad;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Fragment_2 extends Fragment {
	private int page;
	private String title;
	Button btnSample01, btnSample02, btnSample03;
	/**
	 * Shared between BajaoSamplesBeats and checkSamples; after codes 1 to 3 at most one of the
	 * three is true.
	 */
	Boolean isPlayingmp1 = false;
	Boolean isPlayingmp2 = false;
	Boolean isPlayingmp3 = false;
	/**
	 * Each player is non-null only while its sample loops; checkSamples nulls it after release, so
	 * a later false flag skips it.
	 */
	MediaPlayer mp1, mp2, mp3;

	public static Fragment_2 newInstance(int page, String title) {
		Fragment_2 fragment = new Fragment_2();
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
		return inflater.inflate(R.layout.fragment_2, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		btnSample01 = (Button) view.findViewById(R.id.btnSample1);
		btnSample02 = (Button) view.findViewById(R.id.btnSample2);
		btnSample03 = (Button) view.findViewById(R.id.btnSample3);

		btnSample01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				BajaoSamplesBeats(1);
			}
		});

		btnSample02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BajaoSamplesBeats(2);
			}
		});

		btnSample03.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BajaoSamplesBeats(3);
			}
		});

	}

	/**
	 * Codes 1 to 3 toggle that sample and switch the other two off. For example, tapping 2 while 1
	 * loops leaves only isPlayingmp2 true, so checkSamples releases mp1, restores its label, and
	 * then starts mp2. Codes other than 1 to 4 change nothing.
	 */
	public void BajaoSamplesBeats(int SampleBeat) {
		switch (SampleBeat) {
		case 1:
			if (isPlayingmp1) {

				isPlayingmp1 = false;
				isPlayingmp2 = false;
				isPlayingmp3 = false;

			} else {

				isPlayingmp1 = true;
				isPlayingmp2 = false;
				isPlayingmp3 = false;
			}
			checkSamples();
			break;
		case 2:
			if (isPlayingmp2) {

				isPlayingmp1 = false;
				isPlayingmp2 = false;
				isPlayingmp3 = false;

			} else {

				isPlayingmp1 = false;
				isPlayingmp2 = true;
				isPlayingmp3 = false;
			}
			checkSamples();
			break;
		case 3:
			if (isPlayingmp3) {

				isPlayingmp1 = false;
				isPlayingmp2 = false;
				isPlayingmp3 = false;

			} else {

				isPlayingmp1 = false;
				isPlayingmp2 = false;
				isPlayingmp3 = true;
			}
			checkSamples();
			break;
		// stops every sample when the fragment is paused or torn down
		case 4:
			if (isPlayingmp1 || isPlayingmp2 || isPlayingmp3) {
				isPlayingmp1 = false;
				isPlayingmp2 = false;
				isPlayingmp3 = false;
			}
			checkSamples();

			break;
		}
	}

	public void checkSamples() {
		Log.d("isPlayingmp1====>", ""+isPlayingmp1);
		Log.d("isPlayingmp2====>", ""+isPlayingmp2);
		// A true flag only reaches this point right after BajaoSamplesBeats switched it on, so a
		// fresh player is created here each time.
		if (isPlayingmp1) {
			
			mp1 = MediaPlayer.create(getActivity(), R.raw.sample01);
			mp1.setLooping(true);
			mp1.start();
			btnSample01.setText(getString(R.string.sample_stop));
		} else {
			// The null check lets this branch run for samples that were never started; the label
			// is reset only when a player is actually released.
			if (mp1 != null) {
				mp1.stop();
				mp1.release();
				mp1 = null;
				btnSample01.setText(getString(R.string.sample01));
			}
		}

		if (isPlayingmp2) {
			
			mp2 = MediaPlayer.create(getActivity(), R.raw.sample02);
			mp2.setLooping(true);
			mp2.start();
			btnSample02.setText(getString(R.string.sample_stop));
		} else {
			if (mp2 != null) {
				mp2.stop();
				mp2.release();
				mp2 = null;
				btnSample02.setText(getString(R.string.sample02));
			}
		}

		if (isPlayingmp3) {
			
			mp3 = MediaPlayer.create(getActivity(), R.raw.sample03);
			mp3.setLooping(true);
			mp3.start();
			btnSample03.setText(getString(R.string.sample_stop));
		} else {
			if (mp3 != null) {
				mp3.stop();
				mp3.release();
				mp3 = null;
				btnSample03.setText(getString(R.string.sample03));
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (isPlayingmp1 || isPlayingmp2 || isPlayingmp3) {
			BajaoSamplesBeats(4);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Once this call has cleared the flags, the onStop, onDestroyView and onDestroy that
		// follow find them all false and skip the call.
		if (isPlayingmp1 || isPlayingmp2 || isPlayingmp3) {
			BajaoSamplesBeats(4);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (isPlayingmp1 || isPlayingmp2 || isPlayingmp3) {
			BajaoSamplesBeats(4);
		}
	}

	@Override
	public void onDestroy() {
	
		super.onDestroy();

		if (isPlayingmp1 || isPlayingmp2 || isPlayingmp3) {
			BajaoSamplesBeats(4);
		}

	}

}
