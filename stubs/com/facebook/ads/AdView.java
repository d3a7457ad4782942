// Stand-in for the Audience Network ad SDK, which no registry here serves: an empty banner view
// of the ad's height that loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	
	public AdView(Context _context, String _placementId, AdSize _size) {
		super(_context);
		setMinimumHeight((int) (_size.height * _context.getResources().getDisplayMetrics().density));
	}
	
	public void loadAd() {
	}
}
