/*
 * Robolectric tests for DeviceActivity, each building a fresh activity through start() and reading
 * its views. They cover view lookup, build values shown per view, the memory timer and its stop on
 * destruction, the looping animation, the scroll hint, the font, the banner and three public
 * helpers. Tests that wait on timed or loaded work poll with idleFor until a view changes or a
 * limit passes.
 */
package com.telnonix.abir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
	
	/**
	 * setup() runs create, start and resume and makes the activity visible, so every view and
	 * anything started in those callbacks exists on return.
	 */
	private static DeviceActivity start() {
		return Robolectric.buildActivity(DeviceActivity.class).setup().get();
	}
	
	private static String text(DeviceActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	/**
	 * Sleeping lets real time pass, and idle() then runs the tasks queued on the main looper, so
	 * work that came due meanwhile has run before views are read.
	 */
	private static void idleFor(int millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void startsWithEveryLookedUpViewAndPaintsTheCards() throws Exception {
		DeviceActivity activity = start();
		// Each declared field typed View or a subclass must be non-null, and the field name labels
		// the failure.
		for (Field field : DeviceActivity.class.getDeclaredFields()) {
			if (View.class.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				assertNotNull(field.getName(), field.get(activity));
			}
		}
		assertTrue(activity.findViewById(R.id.linear1).getBackground() instanceof GradientDrawable);
		assertTrue(activity.findViewById(R.id.linear14).getBackground() instanceof GradientDrawable);
	}
	
	@Test
	public void showsEachBuildValueOnItsOwnView() {
		// Values are set before start() because the views are filled during creation; t1 joins
		// manufacturer and model with a space, giving "Acme X1".
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("X1");
		// Rows hold the owning class, the static field and the target view id; each field gets "v"
		// plus its name, so BRAND shows as "vBRAND" on t4.
		Object[][] values = {
			{Build.class, "BRAND", R.id.t4}, {Build.class, "TYPE", R.id.t5}, {Build.class, "USER", R.id.t7},
			{Build.class, "ID", R.id.t10}, {Build.class, "PRODUCT", R.id.t11}, {Build.class, "DISPLAY", R.id.t12},
			{Build.class, "FINGERPRINT", R.id.t13}, {Build.class, "HARDWARE", R.id.t17},
			{Build.class, "SERIAL", R.id.t18}, {Build.class, "RADIO", R.id.t19}, {Build.class, "BOARD", R.id.t21},
			{Build.VERSION.class, "RELEASE", R.id.t2}, {Build.VERSION.class, "SDK", R.id.t16},
			{Build.VERSION.class, "SECURITY_PATCH", R.id.t22}};
		for (Object[] value : values) {
			ReflectionHelpers.setStaticField((Class<?>) value[0], (String) value[1], "v" + value[1]);
		}
		DeviceActivity activity = start();
		assertEquals("Acme X1", text(activity, R.id.t1));
		for (Object[] value : values) {
			assertEquals("v" + value[1], text(activity, (int) value[2]));
		}
	}
	
	@Test
	public void timerShowsMemoryUsedOfTotal() throws Exception {
		DeviceActivity activity = start();
		// Polls at most 150 times 20 ms, about 3 s, for the first tick.
		for (int i = 0; i < 150 && text(activity, R.id.display).isEmpty(); i++) {
			idleFor(20);
		}
		// Lines one and three of /proc/meminfo hold MemTotal and MemAvailable in kB; removing
		// non-digits leaves the bare number.
		List<String> meminfo = Files.readAllLines(Paths.get("/proc/meminfo"));
		int memTotal = Integer.parseInt(meminfo.get(0).replaceAll("\\D", ""));
		int memAvailable = Integer.parseInt(meminfo.get(2).replaceAll("\\D", ""));
		ProgressBar bar = activity.findViewById(R.id.progressbar1);
		assertEquals(memTotal, bar.getMax());
		// Used is total less available; the two reads lie a moment apart.
		assertTrue(Math.abs(memTotal - memAvailable - bar.getProgress()) < memTotal / 50);
		Matcher shown = Pattern.compile("Memory Usage: (\\d+) MB / (\\d+) MB \\((\\d+)%\\)").matcher(text(activity, R.id.display));
		assertTrue(shown.matches());
		// The label divides kB by 1024 with integer division and truncates the percent: 8,000,000
		// of 16,000,000 reads "7812 MB / 15625 MB (50%)".
		assertEquals(bar.getProgress() / 1024, Integer.parseInt(shown.group(1)));
		assertEquals(bar.getMax() / 1024, Integer.parseInt(shown.group(2)));
		assertEquals((long) (bar.getProgress() * 100.0 / bar.getMax()), Long.parseLong(shown.group(3)));
	}
	
	@Test
	public void timerStopsWhenTheScreenIsDestroyed() throws Exception {
		ActivityController<DeviceActivity> controller = Robolectric.buildActivity(DeviceActivity.class).setup();
		TextView display = controller.get().findViewById(R.id.display);
		controller.pause().stop().destroy();
		// This wait lets ticks queued before destruction run out; 1200 ms then spans over two 500
		// ms periods, so an empty label shows no later tick ran.
		idleFor(100);
		display.setText("");
		idleFor(1200);
		assertEquals("", display.getText().toString());
	}
	
	@Test
	public void playsTheCpuAnimation() throws Exception {
		LottieAnimationView lottie = start().findViewById(R.id.lottie1);
		// Loading is asynchronous, so this polls at most 300 times 10 ms.
		for (int i = 0; i < 300 && lottie.getComposition() == null; i++) {
			idleFor(10);
		}
		assertNotNull(lottie.getComposition());
		assertEquals(999, lottie.getRepeatCount());
		lottie.getDrawable().setVisible(true, false);
		assertTrue(lottie.isAnimating());
	}
	
	@Test
	public void hidesTheScrollHintOnFirstScroll() {
		DeviceActivity activity = start();
		View hint = activity.findViewById(R.id.textview41);
		assertEquals(View.VISIBLE, hint.getVisibility());
		// No idling follows the scroll, so the hint must hide within the scroll callback itself.
		activity.findViewById(R.id.vscroll1).scrollTo(0, 50);
		assertEquals(View.GONE, hint.getVisibility());
	}
	
	@Test
	public void putsTheFontOnEveryTextAndToastsWhenItIsMissing() {
		DeviceActivity activity = start();
		// Robolectric's typeface shadow records the asset path, so this proves the font reached
		// t10; the absent toast shows loading raised no error.
		assertEquals("fonts/cdb.ttf", shadowOf(((TextView) activity.findViewById(R.id.t10)).getTypeface()).getFontDescription().getFamilyName());
		assertNull(ShadowToast.getTextOfLatestToast());
		activity._changeActivityFont("nosuch");
		assertEquals("Error Loading Font", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void addsTheBannerToItsPlace() {
		LinearLayout rojabir = start().findViewById(R.id.rojabir);
		assertTrue(rojabir.getChildAt(0) instanceof AdView);
	}
	
	@Test
	public void helpersKeepTheirRules() throws Exception {
		DeviceActivity activity = start();
		Set<Integer> drawn = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			// Both 1 and 2 must appear, so both bounds are inclusive; missing one by chance has
			// odds near 2 in 2^200.
			drawn.add(activity.getRandom(1, 2));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2)), drawn);
		
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		// After unchecking 1, only 0 and 3 stay checked, returned ascending as doubles.
		list.setItemChecked(1, false);
		assertEquals(Arrays.asList(0.0, 3.0), activity.getCheckedItemPositionsToArray(list));
		
		Field out = DeviceActivity.class.getDeclaredField("out");
		out.setAccessible(true);
		// printf expands the backslash-n, printing a, newline, b with no final newline; out ends
		// each output line with a newline, hence "a\nb\n".
		activity._execute_shell("printf a\\nb");
		assertEquals("a\nb\n", out.get(activity));
		// A command that cannot start leaves "Error occurred" in out.
		activity._execute_shell("/no/such/command");
		assertEquals("Error occurred", out.get(activity));
	}
}
