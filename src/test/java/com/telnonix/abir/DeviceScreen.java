/*
 * Prints the running activity's screen to standard output rather than asserting anything. After
 * setup it samples the memory label and bar over several ticks, then lists the title, the hint and
 * whether it is hidden, each info card's label and value, whether a banner sits in rojabir, and
 * the latest toast.
 */
package com.telnonix.abir;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: launches DeviceActivity under Robolectric, the Android host on this machine, as
 * Android does, lets the 500 ms timer tick and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=DeviceScreen
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreen {
	
	@Test
	public void start() throws InterruptedException {
		DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
		TextView display = activity.findViewById(R.id.display);
		ProgressBar bar = activity.findViewById(R.id.progressbar1);
		// Four rounds of a 500 ms sleep and idling give the timer about 2 s, printing one sample
		// per round.
		for (int tick = 0; tick < 4; tick++) {
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(display.getText() + "  [bar " + bar.getProgress() + " / " + bar.getMax() + "]");
		}
		System.out.println("Title: " + ((TextView) activity.findViewById(R.id.textview42)).getText());
		TextView hint = activity.findViewById(R.id.textview41);
		System.out.println("Hint: " + hint.getText() + (hint.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		ViewGroup cards = activity.findViewById(R.id.linear2);
		for (int i = 0; i < cards.getChildCount(); i++) {
			ViewGroup card = (ViewGroup) cards.getChildAt(i);
			// Each card in linear2 holds its label as child 0 and, as child 1, a group whose first
			// child is the value.
			TextView value = (TextView) ((ViewGroup) card.getChildAt(1)).getChildAt(0);
			System.out.println(((TextView) card.getChildAt(0)).getText() + ": " + value.getText());
		}
		ViewGroup banner = activity.findViewById(R.id.rojabir);
		System.out.println("Banner in rojabir: " + (banner.getChildCount() > 0 && banner.getChildAt(0) instanceof AdView));
		// Prints null when no toast has been shown.
		System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
	}
}
