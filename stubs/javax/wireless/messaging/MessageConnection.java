/*
 * Stand-in for the JSR-120 (Wireless Messaging API) interface of the same name, which no package
 * registry serves: the connection that Connector.open("sms://...") answers. Only the members that
 * are called.
 */
package javax.wireless.messaging;

import java.io.IOException;
import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

	Message newMessage(String type);

	void send(Message msg) throws IOException;
}
