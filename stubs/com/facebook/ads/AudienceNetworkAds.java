// Stand-in for the Audience Network ad SDK, which no registry here serves: it contacts no ad service.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	
	public static void initialize(Context _context) {
	}
}
