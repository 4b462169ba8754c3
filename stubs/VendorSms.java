/**
 * Stand-in for the handset maker's own SMS API, which is not to be had here: no message is sent,
 * so every send answers false.
 */
public final class VendorSms {

	public static boolean send(String text, String destination) {
		return false;
	}
}
