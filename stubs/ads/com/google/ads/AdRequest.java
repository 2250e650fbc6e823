// Stand-in for the ad SDK's request; it carries nothing, since no ad is loaded.
package com.google.ads;

public class AdRequest {
	/**
	 * This enum has no constants here, unlike the ad SDK's, which names the reasons a load failed.
	 */
	public enum ErrorCode {
	}
}
