package org.microemu.cldc.sms;

import java.util.concurrent.CountDownLatch;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;
import org.microemu.microedition.io.ConnectionImplementation;

/**
 * Test only: MicroEmulator opens "sms://" addresses through this class. It records the address and
 * the text sent, and holds each send until the test releases it.
 */
public class Connection implements ConnectionImplementation, MessageConnection {

	public static String address;

	public static String sentText;

	public static final CountDownLatch release = new CountDownLatch(1);

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
		address = name;
		return this;
	}

	public Message newMessage(String type) {
		return new TextMessage() {
			private String text;

			public void setPayloadText(String data) {
				text = data;
			}

			public String getPayloadText() {
				return text;
			}
		};
	}

	public void send(Message message) {
		try {
			release.await();
		} catch (InterruptedException e) {
			return;
		}
		sentText = ((TextMessage) message).getPayloadText();
	}

	public void close() {
	}
}
