// Stand-in for the old ad SDK's AdSize (no registry serves that SDK; ad services are not rebuilt).
package com.google.ads;

/**
 * The size of an ad slot in dp.
 */
public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
