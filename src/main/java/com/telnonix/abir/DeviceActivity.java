/*
 * Shows a screen of fixed device build details and a live memory gauge that refreshes twice a
 * second. onCreate inflates the layout, binds the views, and then styles them, fills the build
 * fields, starts the animation, adds the banner ad and schedules the memory task. A Timer thread
 * posts each memory update to the UI thread, which runs the meminfo read, parses the result into
 * mem_max and mem_usage, and updates the progress bar and label. The shared field out carries the
 * command output from _execute_shell to that parser. onDestroy cancels the timer so no further
 * updates are posted once the screen is gone.
 */
package com.telnonix.abir;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceActivity extends AppCompatActivity {
	
	/**
	 * One timer per activity instance; its thread drives the periodic memory refresh and is
	 * stopped for good in onDestroy, since a cancelled Timer cannot take new tasks.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Text produced by the last _execute_shell call, one "\n"-terminated line per output line, or
	 * "Error occurred" if running the command threw IOException.
	 */
	private String out = "";
	/**
	 * Both values are in kilobytes as reported by /proc/meminfo, held as doubles so the percentage
	 * and MB figures can be computed without integer division.
	 */
	private double mem_max = 0;
	private double mem_usage = 0;
	
	/**
	 * Asset path built by _changeActivityFont and read by every recursive overrideFonts call, so
	 * it must be set before the traversal starts.
	 */
	private String fontName = "";
	private String typeface = "";
	
	private LinearLayout linear1;
	private LinearLayout linear55;
	private LinearLayout linear3;
	private LinearLayout rojabir;
	private TextView textview42;
	private LinearLayout linear4;
	private LottieAnimationView lottie1;
	private TextView display;
	private ProgressBar progressbar1;
	private TextView textview41;
	private LinearLayout linear59;
	private LinearLayout linear57;
	private LinearLayout linear56;
	private ScrollView vscroll1;
	private LinearLayout linear2;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear11;
	private LinearLayout linear28;
	private LinearLayout linear29;
	private LinearLayout linear30;
	private LinearLayout linear34;
	private LinearLayout linear33;
	private LinearLayout linear35;
	private LinearLayout linear36;
	private LinearLayout linear52;
	private LinearLayout linear53;
	private LinearLayout linear14;
	private TextView textview2;
	private LinearLayout linear15;
	private TextView t1;
	private TextView textview1;
	private LinearLayout linear16;
	private TextView t2;
	private TextView textview4;
	private LinearLayout linear18;
	private TextView t4;
	private TextView textview6;
	private LinearLayout linear19;
	private TextView t5;
	private TextView textview7;
	private LinearLayout linear21;
	private TextView t7;
	private TextView textview21;
	private LinearLayout linear38;
	private TextView t11;
	private TextView textview23;
	private LinearLayout linear39;
	private TextView t12;
	private TextView textview25;
	private LinearLayout linear40;
	private TextView t13;
	private TextView textview33;
	private LinearLayout linear44;
	private TextView t17;
	private TextView textview31;
	private LinearLayout linear43;
	private TextView t16;
	private TextView textview35;
	private LinearLayout linear45;
	private TextView t18;
	private TextView textview37;
	private LinearLayout linear46;
	private TextView t19;
	private TextView textview39;
	private LinearLayout linear50;
	private TextView t21;
	private TextView textview40;
	private LinearLayout linear51;
	private TextView t22;
	private TextView textview10;
	private LinearLayout linear24;
	private TextView t10;
	
	private TimerTask memoryTask;
	private AdView myBannerAd;
	private TimerTask time_abir_roja;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.device);
		// Views must be bound before initializeLogic runs, because that method dereferences almost
		// every field set here.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear55 = (LinearLayout) findViewById(R.id.linear55);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		rojabir = (LinearLayout) findViewById(R.id.rojabir);
		textview42 = (TextView) findViewById(R.id.textview42);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		lottie1 = (LottieAnimationView) findViewById(R.id.lottie1);
		display = (TextView) findViewById(R.id.display);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		textview41 = (TextView) findViewById(R.id.textview41);
		linear59 = (LinearLayout) findViewById(R.id.linear59);
		linear57 = (LinearLayout) findViewById(R.id.linear57);
		linear56 = (LinearLayout) findViewById(R.id.linear56);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		linear52 = (LinearLayout) findViewById(R.id.linear52);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		textview2 = (TextView) findViewById(R.id.textview2);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		t1 = (TextView) findViewById(R.id.t1);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		t2 = (TextView) findViewById(R.id.t2);
		textview4 = (TextView) findViewById(R.id.textview4);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		t4 = (TextView) findViewById(R.id.t4);
		textview6 = (TextView) findViewById(R.id.textview6);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		t5 = (TextView) findViewById(R.id.t5);
		textview7 = (TextView) findViewById(R.id.textview7);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		t7 = (TextView) findViewById(R.id.t7);
		textview21 = (TextView) findViewById(R.id.textview21);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		t11 = (TextView) findViewById(R.id.t11);
		textview23 = (TextView) findViewById(R.id.textview23);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		t12 = (TextView) findViewById(R.id.t12);
		textview25 = (TextView) findViewById(R.id.textview25);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		t13 = (TextView) findViewById(R.id.t13);
		textview33 = (TextView) findViewById(R.id.textview33);
		linear44 = (LinearLayout) findViewById(R.id.linear44);
		t17 = (TextView) findViewById(R.id.t17);
		textview31 = (TextView) findViewById(R.id.textview31);
		linear43 = (LinearLayout) findViewById(R.id.linear43);
		t16 = (TextView) findViewById(R.id.t16);
		textview35 = (TextView) findViewById(R.id.textview35);
		linear45 = (LinearLayout) findViewById(R.id.linear45);
		t18 = (TextView) findViewById(R.id.t18);
		textview37 = (TextView) findViewById(R.id.textview37);
		linear46 = (LinearLayout) findViewById(R.id.linear46);
		t19 = (TextView) findViewById(R.id.t19);
		textview39 = (TextView) findViewById(R.id.textview39);
		linear50 = (LinearLayout) findViewById(R.id.linear50);
		t21 = (TextView) findViewById(R.id.t21);
		textview40 = (TextView) findViewById(R.id.textview40);
		linear51 = (LinearLayout) findViewById(R.id.linear51);
		t22 = (TextView) findViewById(R.id.t22);
		textview10 = (TextView) findViewById(R.id.textview10);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		t10 = (TextView) findViewById(R.id.t10);
	}
	
	private void initializeLogic() {
		// The animation is loaded from the app's assets by file name and repeats 999 times after
		// the first play, rather than looping indefinitely.
		lottie1.setAnimation("cpu.json");
		lottie1.setRepeatCount(999);
		lottie1.playAnimation();
		// textview41 starts visible and is hidden for good by the first scroll event; nothing
		// shows it again afterwards.
		textview41.setVisibility(View.VISIBLE);
		// View.setOnScrollChangeListener exists only from API 23, so this call depends on the
		// app's minimum SDK being at least that.
		vscroll1.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			    @Override
			        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				        // Called when the scroll position of a view changes.
				        textview41.setVisibility(View.GONE);
				}
			});
		// Build fields are read once here at creation and never refreshed; the strings are shown
		// as the platform reports them, with manufacturer and model joined by a single space.
		t1.setText(android.os.Build.MANUFACTURER.concat(" ".concat(android.os.Build.MODEL)));
		t2.setText(android.os.Build.VERSION.RELEASE);
		t4.setText(android.os.Build.BRAND);
		t5.setText(android.os.Build.TYPE);
		t7.setText(android.os.Build.USER);
		t10.setText(android.os.Build.ID);
		t11.setText(android.os.Build.PRODUCT);
		t12.setText(android.os.Build.DISPLAY);
		t13.setText(android.os.Build.FINGERPRINT);
		t16.setText(android.os.Build.VERSION.SDK);
		t17.setText(android.os.Build.HARDWARE);
		t18.setText(android.os.Build.SERIAL);
		t19.setText(android.os.Build.RADIO);
		t21.setText(android.os.Build.BOARD);
		t22.setText(android.os.Build.VERSION.SECURITY_PATCH);
		// Runs after the build texts are set but before the ad view is added, so the banner added
		// below is not reached by the font traversal.
		_changeActivityFont("cdb");
		// Two equal colours make the gradient a solid fill; the same pattern repeats for every
		// card below.
		int[] colors = new int[] { Color.parseColor("#3d5afe"), Color.parseColor("#3d5afe") }; 
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors); 
		// Corner radii come in x/y pairs in the order top-left, top-right, bottom-right,
		// bottom-left, so only the bottom two corners of the header are rounded, by 52 px each.
		gd.setCornerRadii(new float[]{ 0, 0, 0, 0, 52, 52, 52, 52 }); 
		// A stroke width of 0 draws no visible border, so the black stroke colour has no effect.
		gd.setStroke(0, Color.parseColor("#000000")); 
		linear1.setElevation(11);
		linear1.setBackground(gd);
		int[] colors1 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1); 
		// All eight values at 35 px round every corner of each white card equally; elevation 12
		// lifts the cards slightly above the header's 11.
		gd1.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd1.setStroke(0, Color.parseColor("#000000")); 
		linear5.setElevation(12);
		linear5.setBackground(gd1);
		int[] colors2 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2); 
		gd2.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd2.setStroke(0, Color.parseColor("#000000")); 
		linear6.setElevation(12);
		linear6.setBackground(gd2);
		int[] colors3 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd3 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors3); 
		gd3.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd3.setStroke(0, Color.parseColor("#000000")); 
		linear8.setElevation(12);
		linear8.setBackground(gd3);
		int[] colors4 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd4 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors4); 
		gd4.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd4.setStroke(0, Color.parseColor("#000000")); 
		linear9.setElevation(12);
		linear9.setBackground(gd4);
		int[] colors5 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd5 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors5); 
		gd5.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd5.setStroke(0, Color.parseColor("#000000")); 
		linear11.setElevation(12);
		linear11.setBackground(gd5);
		int[] colors6 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd6 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors6); 
		gd6.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd6.setStroke(0, Color.parseColor("#000000")); 
		linear28.setElevation(12);
		linear28.setBackground(gd6);
		int[] colors7 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd7 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors7); 
		gd7.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd7.setStroke(0, Color.parseColor("#000000")); 
		linear29.setElevation(12);
		linear29.setBackground(gd7);
		int[] colors8 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd8 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors8); 
		gd8.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd8.setStroke(0, Color.parseColor("#000000")); 
		linear30.setElevation(12);
		linear30.setBackground(gd8);
		int[] colors9 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd9 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors9); 
		gd9.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd9.setStroke(0, Color.parseColor("#000000")); 
		linear33.setElevation(12);
		linear33.setBackground(gd9);
		int[] colors10 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd10 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors10); 
		gd10.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd10.setStroke(0, Color.parseColor("#000000")); 
		linear34.setElevation(12);
		linear34.setBackground(gd10);
		int[] colors11 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd11 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors11); 
		gd11.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd11.setStroke(0, Color.parseColor("#000000")); 
		linear35.setElevation(12);
		linear35.setBackground(gd11);
		int[] colors12 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd12 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors12); 
		gd12.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd12.setStroke(0, Color.parseColor("#000000")); 
		linear36.setElevation(12);
		linear36.setBackground(gd12);
		int[] colors13 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd13 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors13); 
		gd13.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd13.setStroke(0, Color.parseColor("#000000")); 
		linear52.setElevation(12);
		linear52.setBackground(gd13);
		int[] colors14 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd14 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors14); 
		gd14.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd14.setStroke(0, Color.parseColor("#000000")); 
		linear53.setElevation(12);
		linear53.setBackground(gd14);
		int[] colors15 = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ffffff") }; 
		GradientDrawable gd15 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors15); 
		gd15.setCornerRadii(new float[]{ 35, 35, 35, 35, 35, 35, 35, 35 }); 
		gd15.setStroke(0, Color.parseColor("#000000")); 
		linear14.setElevation(12);
		linear14.setBackground(gd15);
		// The Audience Network SDK is initialised before the AdView is created and loaded, and the
		// banner is placed inside the rojabir container at a 50 dp height.
		AudienceNetworkAds.initialize(this);
		myBannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		rojabir.addView(myBannerAd);
		myBannerAd.loadAd();
		// The task body runs on the Timer thread, so all work is posted to the UI thread, because
		// views may only be touched there; the shell read and parsing therefore also happen on the
		// UI thread.
		memoryTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					    @Override
					        public void run() {
						        _execute_shell("cat /proc/meminfo");
						        // Each meminfo line is split on single spaces, so padding produces
						        // empty tokens and the number is always second from last, just
						        // before "kB". For example "MemTotal:        3911236 kB" yields
						        // 3911236.
						        mem_max = Integer.parseInt(out.split("\n")[0].split(" ")[out.split("\n")[0].split(" ").length-2]);
						        // Line index 2 is the third meminfo line (MemAvailable on kernels
						        // that report it); usage is total minus that figure. With 3911236
						        // total and 1500000 available, usage is 2411236 kB.
						        mem_usage = mem_max - Integer.parseInt(out.split("\n")[2].split(" ")[out.split("\n")[2].split(" ").length-2]);
						        // The bar uses raw kilobyte counts as its range, so max and
						        // progress stay in the same unit and the fill ratio equals usage
						        // divided by total.
						        progressbar1.setMax((int)mem_max);
						        progressbar1.setProgress((int)mem_usage);
						        // Casting to long truncates rather than rounds. Tracing the
						        // example: 2411236/1024 gives 2354 MB, 3911236/1024 gives 3819 MB,
						        // and 2411236/3911236*100 ≈ 61.65 gives 61%, so the label reads
						        // "Memory Usage: 2354 MB / 3819 MB (61%)".
						        display.setText("Memory Usage: ".concat(String.valueOf((long)(mem_usage/1024)).concat(" MB / ".concat(String.valueOf((long)(mem_max/1024)).concat(" MB").concat(" (".concat(String.valueOf((long)(mem_usage / mem_max * 100)).concat("%)")))))));
						}
					});
			}
		};
		// Zero delay fires the first update at once, then every 500 ms; with fixed-rate
		// scheduling, late runs are followed by catch-up runs to keep the average rate.
		_timer.scheduleAtFixedRate(memoryTask, 0, 500);
	}
	
	
	/**
	 * Multiplies by the screen density and truncates toward zero, e.g. 16 dp at density 2.75 gives
	 * 44 px.
	 */
	private int dptopx(int _dp) {
		return (int) (_dp * getApplicationContext().getResources().getDisplayMetrics().density);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops future runs of memoryTask so it no longer posts work against a
		// destroyed activity; a run already in progress can still finish.
		_timer.cancel();
	}
	
	public void _execute_shell (final String _cmd) {
		// the command's output is stored in out
		StringBuilder sb = new StringBuilder();
		try{
			// Runtime.exec splits the string on whitespace and starts the program directly without
			// a shell, so pipes or redirections in _cmd would not be interpreted.
			java.lang.Process process = Runtime.getRuntime().exec(_cmd);
			// Only standard output is read; anything the process writes to standard error is
			// ignored. readLine blocks until the process closes its output.
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String currentLine = "";
			while((currentLine=reader.readLine())!=null){
				// The newline is added back to every line so callers can split on "\n" and get the
				// same line indexes as the command's original output.
				sb.append(currentLine+"\n");
			}
			reader.close();
			process.destroy();
			out = sb.toString();
		}
		catch(IOException ex){
			out = "Error occurred";
		}
	}
	
	
	public void _changeActivityFont(final String _fontname) {
		// A name such as "cdb" becomes "fonts/cdb.ttf", resolved relative to the app's assets
		// folder.
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		// Starting from the window's decor view covers every view currently attached to the
		// activity; views added later are not changed.
		overrideFonts(DeviceActivity.this, this.getWindow().getDecorView());
	}
	private void overrideFonts(final Context context, final View v) {
		try
		{
			// The typeface is created again on each recursive call, once per visited view, and a
			// missing or unreadable asset throws here and lands in the catch.
			Typeface tf = Typeface.createFromAsset(getAssets(), fontName);
			// ViewGroups are only descended into, never given a typeface themselves; leaf views
			// are matched against the text widget types in the order shown.
			if ((v instanceof ViewGroup)){                                  
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					overrideFonts(context, vg.getChildAt(i));
				}
			}else if((v instanceof TextView)){
				((TextView)v).setTypeface(tf);
			}else if((v instanceof EditText)){
				((EditText)v).setTypeface(tf);
			}else if((v instanceof Button)){
				((Button)v).setTypeface(tf);
			}
		} catch (Exception e){
			// The failure is reported as a message and the traversal for this view stops; views
			// already changed keep the new typeface.
			SketchwareUtil.showMessage(getApplicationContext(), "Error Loading Font");
		}
	}
	@Deprecated
	public void showMessage(String _s) {
		// A short toast on the application context, so it does not depend on this activity still
		// being in the foreground.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, relative to the window
		// rather than the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bound is max - min + 1, so both ends are included: min 1 and max 6 gives nextInt(6)
		// in 0..5, plus 1, so 1..6. If max is less than min the bound is not positive and nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions whose value is false, so each entry's value is
		// checked and only checked positions are copied, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Unlike dptopx, this returns the exact float without truncation, using the display
		// metrics of the activity's resources.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// The pixel size of the current display metrics, which follows the current orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
