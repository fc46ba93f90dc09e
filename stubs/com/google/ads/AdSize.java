// Stand-in for the old AdMob SDK's banner size, which no registry serves.
package com.google.ads;

public class AdSize {
	/**
	 * It carries no width or height, unlike the SDK's banner size.
	 */
	public static final AdSize BANNER = new AdSize();
}
