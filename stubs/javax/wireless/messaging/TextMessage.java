/*
 * Stand-in for the JSR-120 (Wireless Messaging API) interface of the same name, which no package
 * registry serves: a message whose payload is text. Only the members that are called.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

	void setPayloadText(String data);

	String getPayloadText();
}
