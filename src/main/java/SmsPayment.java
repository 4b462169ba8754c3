/*
 * Sends paid text messages to unlock game items and keeps purchase state in a small persisted byte
 * array. loadPaymentInfo reads operator data. startPayment builds the message text and destination
 * from that data, and a new thread then sends the message and reports through the static
 * sendStatus, which drawSendDialog polls each frame. In saveData, slots 0 and 1 are one-time
 * unlocks and slot 4 is a message credit that tryPurchase spends. loadSaveData must run before the
 * methods that index saveData.
 */
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsPayment extends Thread {
	// 0 idle, 1 success, 2 failure, 3 sending
	public static byte sendStatus = 0;
	private static String indexUrl = "http://g.qq.com/g/s?aid=g_index&cid=kjavagame";

	private String destination = "";
	private String payload = "";

	public static String shortCode = "10086";
	public static String commandText = "CXYE";

	private static OperatorInfo operatorLookup;

	public static int channelCode = 86;
	public static String serviceCode = "950";
	public static String productCode = "Z600";
	public static int priceMode = 0;
	public static String[][] priceTable = null;
	public static String[] appInfo = null;
	public static String subscriberId;
	public static String cityCode;
	public static String providerCode;
	public static String carrierName;
	public static String qqId;

	/**
	 * These tables are indexed by item in price mode 0 and by item plus 4 in mode 1. For example,
	 * item 0 needs 2 messages in mode 0 but 1 in mode 1. smsCounts is what tryPurchase charges,
	 * and the other two tables only feed the prompt text.
	 */
	public static final int[] smsCounts = {2, 1, 1, 1, 1, 1, 1, 1};

	public static final int[] smsUnitFee = {2, 2, 2, 2, 4, 2, 2, 2};

	public static final int[] itemPrices = {4, 2, 2, 2, 4, 2, 2, 2};

	public static String[] itemNames = {"激活游戏", "双倍经验", "获得属性点", "获得金钱"};

	public static byte[] saveData = null;

	public static int drawTick = 0;

	private SmsPayment(String dest, String msg) {
		destination = dest;
		payload = msg;
		sendStatus = 0;
	}

	/**
	 * On the vendor path, the blocking send result maps directly to status 1 or 2. Otherwise an
	 * exception from open, newMessage or send sets status 2. A failure to close after a successful
	 * send is only logged and keeps status 1.
	 */
	public final void run() {
		if (Platform.usesVendorSms()) {
			sendStatus = 3;
			sendStatus = VendorSms.send(payload, destination) ? (byte) 1 : (byte) 2;
			return;
		}
		MessageConnection conn = null;
		try {
			sendStatus = 3;
			conn = (MessageConnection) Connector.open(destination);
			TextMessage message = (TextMessage) conn.newMessage("text");
			message.setPayloadText(payload);
			conn.send(message);
			sendStatus = 1;
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			sendStatus = 2;
		}
	}

	public static void startPayment(int priceIndex) {
		final SmsPayment thread;
		byte status;
		if (prepareOrder(priceIndex)) {
			thread = new SmsPayment(
					new StringBuffer(Platform.usesVendorSms() ? "" : "sms://").append(shortCode).toString(),
					commandText);
			sendStatus = 3;
			thread.start();
			return;
		} else {
			status = 2;
		}
		sendStatus = status;
	}

	public static boolean openIndexPage() {
		return openPlatformUrl(indexUrl);
	}

	/**
	 * Returns false if no MIDlet instance exists or the request throws. Otherwise it returns what
	 * platformRequest reports.
	 */
	private static boolean openPlatformUrl(String url) {
		try {
			if (ZYMIDlet.instance == null) {
				return false;
			}
			return ZYMIDlet.instance.platformRequest(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * In price mode 1, four price rows are fetched using keys 1..4 and the channel code. In other
	 * modes a single app-info pair is fetched. Any exception is only logged, so tables can stay
	 * null and prepareOrder then rejects the order.
	 */
	public static void loadPaymentInfo() {
		try {
			operatorLookup = new OperatorInfo(ZYMIDlet.instance);
			priceMode = OperatorInfo.getPriceMode();
			if (priceMode == 1) {
				priceTable = new String[4][2];
				for (int i = 0; i < 4; i++) {
					priceTable[i] = operatorLookup.getPriceTable(i + 1, channelCode);
				}
			} else {
				appInfo = OperatorInfo.getAppInfo(2);
			}
			subscriberId = OperatorInfo.getSubscriberId();
			cityCode = OperatorInfo.getCityCode();
			providerCode = OperatorInfo.getProviderCode();
			carrierName = OperatorInfo.getCarrierName();
			qqId = ((MIDlet) ZYMIDlet.instance).getAppProperty("QQ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * priceIndex must be 0..3 because it indexes billingCodes without a check. The channel suffix
	 * is "0" plus the 1-based index, e.g. index 2 gives "03". In mode 0 the text is a
	 * space-separated field list starting with appInfo[0], and the destination is appInfo[1]. In
	 * mode 1 each price row holds the text and then the destination.
	 */
	private static boolean prepareOrder(int priceIndex) {
		final String channelSuffix =
				new StringBuffer("0").append(priceIndex + 1).toString();
		final String[] billingCodes = {"01", "13", "17", "06"};
		final String billingCode = billingCodes[priceIndex];
		if (priceMode == 0) {
			if (appInfo == null) {
				return false;
			}
			commandText = new StringBuffer(String.valueOf(appInfo[0])).append(" ").append(channelCode).append(" ")
					.append(serviceCode).append(" ").append(productCode).append(" ")
					.append(subscriberId).append(" ").append(cityCode).append(" ")
					.append(providerCode).append(" ").append(carrierName).append(" ").append(qqId)
					.append(" ").append(billingCode).append(" ").append(channelSuffix).append(" ")
					.append(productCode).toString();
			shortCode = appInfo[1];
		} else {
			if (priceTable == null || priceTable[priceIndex] == null) {
				return false;
			}
			commandText = priceTable[priceIndex][0];
			shortCode = priceTable[priceIndex][1];
		}
		return true;
	}

	private static String buildPrompt(int priceIndex) {
		// In mode 1, item 0 reads slot 4, giving a price of 4, 1 message and 4 per message.
		final int slot = priceMode == 0 ? priceIndex : priceIndex + 4;
		return new StringBuffer("只需支付").append(itemPrices[slot]).append("元，发送").append(smsCounts[slot])
				.append("条短信（").append(smsUnitFee[slot]).append("元/条，不含通信费）").toString();
	}

	public static String getItemName(int itemIndex) {
		return itemNames[itemIndex];
	}

	public static String getConfirmText(int itemIndex) {
		String confirmText = "";
		StringBuffer buffer;
		String section;
		switch (itemIndex) {
			case 0 :
				buffer = new StringBuffer(
								"尊敬的用户，感谢您使用《魔界至尊录-封印之章》正版，游戏试玩已结束，")
						.append(buildPrompt(0));
				section = "即可开启后续所有精彩。";
				confirmText = buffer.append(section).toString();
				break;
			case 1 :
				buffer = new StringBuffer(buildPrompt(1));
				section = "即可获得双倍经验，帮您轻松闯关。";
				confirmText = buffer.append(section).toString();
				break;
			case 2 :
				buffer = new StringBuffer(buildPrompt(2));
				section = "即可获得30属性点，帮您轻松闯关。";
				confirmText = buffer.append(section).toString();
				break;
			case 3 :
				buffer = new StringBuffer(buildPrompt(3));
				section = "即可获得1000金币，极品装备轻松到手。";
				confirmText = buffer.append(section).toString();
				break;
		}
		return new StringBuffer(confirmText).append("是否发送？").toString();
	}

	/**
	 * Describes the unlock state only for the one-time items 0 and 1. Items 2 and 3 give an empty
	 * string and other indices give null.
	 */
	public static String getSwitchText(int itemIndex) {
		switch (itemIndex) {
			case 0 :
				if (saveData[itemIndex] < 1) {
					return "未开启";
				}
				return "已开启";
			case 1 :
				if (saveData[itemIndex] < 1) {
					return "未开启";
				}
				return "已开启";
			case 2 :
				return "";
			case 3 :
				return "";
		}
		return null;
	}

	private static int getSmsCount(int coinAmount) {
		final int slot = priceMode == 0 ? coinAmount : coinAmount + 4;
		return smsCounts[slot];
	}

	public static int getPurchaseCount() {
		return saveData[4];
	}

	public static void incrementPurchaseCount() {
		saveData[4]++;
	}

	/**
	 * Credits are spent only when there are enough, e.g. a credit of 2 buying item 0 in mode 0
	 * leaves 0 and sets slot 0. The data is saved whether or not the purchase succeeds.
	 */
	public static boolean tryPurchase(int itemIndex) {
		if (saveData[4] >= getSmsCount(itemIndex)) {
			saveData[4] = (byte) (saveData[4] - getSmsCount(itemIndex));
			applyPurchase(itemIndex);
			saveData();
			return true;
		}
		saveData();
		return false;
	}

	/**
	 * Only items 0 and 1 become unavailable once bought, and items 2 and 3 stay purchasable.
	 */
	public static boolean isAvailable(int itemIndex) {
		switch (itemIndex) {
			case 0 :
				if (saveData[itemIndex] < 1) {
					return true;
				}
				return false;
			case 1 :
				if (saveData[itemIndex] < 1) {
					return true;
				}
				return false;
			case 2 :
				return true;
			case 3 :
				return true;
		}
		return false;
	}

	private static void applyPurchase(int itemIndex) {
		switch (itemIndex) {
			case 0 :
				saveData[itemIndex] = 1;
				break;
			case 1 :
				saveData[itemIndex] = 1;
				break;
			case 2 :
				GameWorld.player.addStatPoints(30);
				break;
			case 3 :
				GameWorld.player.addGold(1000L);
				break;
		}
	}

	/**
	 * Clamps slot 1 plus one into 1..5, and returns 1 before save data is loaded. For example, a
	 * stored 2 gives 3 and a stored 7 gives 5.
	 */
	public static int getStage() {
		if (saveData == null) {
			return 1;
		}
		if (saveData[1] > 4) {
			return 5;
		}
		if (saveData[1] < 0) {
			return 1;
		}
		return saveData[1] + 1;
	}

	/**
	 * Only item 0 can be unlocked, and only while QuestProgress.stage equals 800 and it has not
	 * been bought yet.
	 */
	public static boolean canUnlock(int itemIndex) {
		if (!isAvailable(itemIndex)) {
			return false;
		}
		switch (itemIndex) {
			case 0 :
				if (QuestProgress.stage == 800) {
					return true;
				}
				return false;
			case 1 :
				return false;
			case 2 :
				return false;
			case 3 :
				return false;
		}
		return false;
	}

	public static void loadSaveData() {
		saveData = SaveStore.loadData();
		if (saveData == null) {
			saveData = new byte[5];
		}
	}

	private static void saveData() {
		if (saveData == null) {
			saveData = new byte[5];
		}
		SaveStore.saveData(saveData);
	}

	public static void drawSendDialog(Graphics g) {
		final short width = DialogLayout.width;
		// Success adds a fifth line of height for its two-line message. The box height is capped
		// at the screen height, and the box is centred.
		final int neededHeight = sendStatus == 1 ? GameConfig.fontHeight * 5 : GameConfig.fontHeight * 4;
		final int height = GameConfig.screenHeight > neededHeight ? neededHeight : GameConfig.screenHeight;
		final int x = (GameConfig.screenWidth - width) / 2;
		final int y = (GameConfig.screenHeight - height) / 2;

		g.setFont(GameConfig.smallFont);
		g.setColor(0x400000);
		g.fillRect(x, y, width, height);
		g.setColor(0xf8e868);
		g.drawRoundRect(x, y, width - 1, height - 1, 4, 4);
		g.setColor(0x72302a);
		g.fillRect(x + 1, y + 1, width - 2, height - 2);

		if (sendStatus != 3) {
			g.setColor(0xf3d385);
			g.drawString("任意键返回", x + width / 2, y + height - 3, Graphics.HCENTER
					| Graphics.BOTTOM);
		}

		String statusText = "";
		g.setColor(0xf3d385);
		switch (sendStatus) {
			case 1 :
				g.drawString("发送成功", x + width / 2, y + height / 2 - GameConfig.fontHeight - 2,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("请注意存档", x + width / 2, y + height / 2, Graphics.HCENTER
						| Graphics.TOP);
				return;
			case 2 :
				statusText = "发送失败";
				break;
			case 3 :
				// drawTick advances once per draw, and each 15 draws add a dot. At 60 the counter
				// resets, so the label is empty for that one frame.
				drawTick++;
				final int tick = drawTick / 15;
				if (tick == 0) {
					statusText = "发送中   ";
				} else if (tick == 1) {
					statusText = "发送中.  ";
				} else if (tick == 2) {
					statusText = "发送中.. ";
				} else if (tick == 3) {
					statusText = "发送中...";
				} else {
					drawTick = 0;
				}
				break;
		}
		g.drawString(statusText, x + width / 2, y + height / 2 - GameConfig.halfFontHeight,
				Graphics.HCENTER | Graphics.TOP);
	}
}
