// Stand-in for the Audience Network ad SDK, which no registry here serves: a banner's height in dp.
package com.facebook.ads;

public class AdSize {
	
	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
	
	final int height;
	
	private AdSize(int _height) {
		height = _height;
	}
}
