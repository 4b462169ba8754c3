/*
 * Tests SmsPayment's SMS billing on a booted emulator and a fresh game: without billing data a
 * payment fails and nothing is bought, with appInfo set an order goes out as a text message
 * through Connection, stored credit is spent per item, and unlocking depends on quest stage and
 * ownership.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class PaymentTest {

	@Before
	public void boot() throws Exception {
		Emulator.boot();
		GameWorld.newGame();
		// A fresh five-byte buffer for each test keeps credit and ownership set by one test out of
		// the next.
		SmsPayment.saveData = new byte[5];
	}

	@Test
	public void withoutBillingDataEveryPaymentFailsUnpaid() throws Exception {
		assertEquals("0", SmsPayment.qqId);
		SmsPayment.startPayment(0);
		assertEquals(2, SmsPayment.sendStatus);
		assertEquals(0, SmsPayment.getPurchaseCount());
		assertFalse(SmsPayment.tryPurchase(0));
		assertTrue(SmsPayment.isAvailable(0));

		// The handset maker's SMS API answers false here, so a prepared order still fails.
		SmsPayment.appInfo = new String[] {"ZY", "1066"};
		Platform.vendorSms = true;
		SmsPayment.startPayment(1);
		// Polls up to 40 times at 50 ms, about two seconds, for the status to reach 2.
		for (int i = 0; i < 40 && SmsPayment.sendStatus != 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(2, SmsPayment.sendStatus);
		// Both are statics shared by every test, so they are put back.
		Platform.vendorSms = false;
		SmsPayment.appInfo = null;
	}

	@Test
	public void aPreparedOrderIsSentAsATextMessage() throws Exception {
		// Billing data that only a test sets; the stand-in SDK has none.
		SmsPayment.appInfo = new String[] {"ZY", "1066"};
		SmsPayment.startPayment(1);
		// Status 3 holds while Connection.send waits on its latch.
		assertEquals(3, SmsPayment.sendStatus);
		SmsPayment.drawSendDialog(Emulator.paint().getGraphics());
		// The latch counts from one and is static, so after this any later send goes through at
		// once.
		Connection.release.countDown();
		for (int i = 0; i < 40 && SmsPayment.sendStatus == 3; i++) {
			Thread.sleep(50);
		}
		assertEquals(1, SmsPayment.sendStatus);
		assertEquals("sms://1066", Connection.address);
		assertEquals("ZY 86 950 Z600 null null null null 0 13 02 Z600", Connection.sentText);
		SmsPayment.appInfo = null;
	}

	@Test
	public void creditIsSpentPerItemAppliedToThePlayerAndKept() {
		SmsPayment.saveData[4] = 3;
		// With byte 4 at 3, item 2 leaves a count of 2 and 30 stat points, item 0 then takes the
		// other 2, and item 3 is refused with gold still 0.
		assertTrue(SmsPayment.tryPurchase(2));
		assertEquals(2, SmsPayment.getPurchaseCount());
		assertEquals(30, GameWorld.player.statPoints);
		assertTrue(SmsPayment.tryPurchase(0));
		assertEquals(0, SmsPayment.getPurchaseCount());
		assertFalse(SmsPayment.isAvailable(0));
		assertEquals("已开启", SmsPayment.getSwitchText(0));
		assertFalse(SmsPayment.tryPurchase(3));
		assertEquals(0, GameWorld.player.gold);

		final byte[] kept = SmsPayment.saveData;
		// Reloading must give back the same bytes, so purchases are kept.
		SmsPayment.loadSaveData();
		assertArrayEquals(kept, SmsPayment.saveData);
	}

	@Test
	public void onlyTheUnownedActivationUnlocksAndOnlyAtStage800() {
		QuestProgress.stage = 800;
		assertTrue(SmsPayment.canUnlock(0));
		assertFalse(SmsPayment.canUnlock(1));
		// Stage 801 fails, so the check is for exactly 800.
		QuestProgress.stage = 801;
		assertFalse(SmsPayment.canUnlock(0));
		QuestProgress.stage = 800;
		// Marking activation 0 as owned blocks it again.
		SmsPayment.saveData[0] = 1;
		assertFalse(SmsPayment.canUnlock(0));
	}
}
