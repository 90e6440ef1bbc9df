package com.google.ads;

/**
 * Stand-in for the AdMob SDK's banner size, which is not served here.
 */
public class AdSize {

	/**
	 * Keeps neither width nor height, unlike the SDK's AdSize.
	 */
	public AdSize(int width, int height) {
	}
}
