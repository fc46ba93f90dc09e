// Stand-in for the old AdMob SDK's ad request, which no registry serves: it asks for nothing.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * The device is dropped here, whereas the SDK's request records it as a test device.
	 */
	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
