public final class Platform {

	/**
	 * Set when the handset sends SMS through its maker's own API instead of JSR-120.
	 */
	public static boolean vendorSms = GameSettings.flag("Vendor-SMS", false);

	public static boolean usesVendorSms() {
		return vendorSms;
	}
}
