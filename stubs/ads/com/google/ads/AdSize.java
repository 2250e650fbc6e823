// Stand-in for the ad SDK's banner size.
package com.google.ads;

public class AdSize {
	/**
	 * BANNER carries no width or height here, unlike the ad SDK's, which is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
