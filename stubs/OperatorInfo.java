import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the publisher's billing SDK, which is not to be had here. It holds no billing data:
 * every look-up answers nothing, so SmsPayment cannot prepare an order and billing stays unpaid.
 */
public final class OperatorInfo {

	public OperatorInfo(MIDlet midlet) {
	}

	public static int getPriceMode() {
		return 0;
	}

	public String[] getPriceTable(int row, int channel) {
		return null;
	}

	public static String[] getAppInfo(int key) {
		return null;
	}

	public static String getSubscriberId() {
		return null;
	}

	public static String getCityCode() {
		return null;
	}

	public static String getProviderCode() {
		return null;
	}

	public static String getCarrierName() {
		return null;
	}
}
