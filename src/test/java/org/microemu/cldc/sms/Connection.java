package org.microemu.cldc.sms;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;
import org.microemu.microedition.io.ConnectionImplementation;

/**
 * Test only, in place of MicroEmulator's closed JSR-120 connection: it opens "sms://" addresses,
 * records the address and the text sent, and holds each send until the test releases it. The
 * connection is its own text message.
 */
public class Connection implements ConnectionImplementation, MessageConnection, TextMessage {

	public static String address;

	public static String sentText;

	public static final CountDownLatch release = new CountDownLatch(1);

	private String text;

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
		address = name;
		return this;
	}

	public Message newMessage(String type) {
		return this;
	}

	public Message newMessage(String type, String to) {
		return this;
	}

	public void setPayloadText(String data) {
		text = data;
	}

	public String getPayloadText() {
		return text;
	}

	public void send(Message message) {
		try {
			release.await();
		} catch (InterruptedException e) {
			return;
		}
		sentText = ((TextMessage) message).getPayloadText();
	}

	public int numberOfSegments(Message message) {
		return 1;
	}

	public Message receive() {
		return null;
	}

	public void setMessageListener(MessageListener listener) {
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String to) {
		address = to;
	}

	public Date getTimestamp() {
		return null;
	}

	public void close() {
	}
}
