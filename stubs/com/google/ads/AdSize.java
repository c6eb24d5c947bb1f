// Stand-in for the ad SDK's AdSize: only the banner size that the activity asks for.
package com.google.ads;

public final class AdSize {
	/**
	 * No width or height, unlike the real BANNER.
	 */
	public static final AdSize BANNER = new AdSize();
}
