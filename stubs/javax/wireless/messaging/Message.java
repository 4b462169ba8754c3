/*
 * Stand-in for the JSR-120 (Wireless Messaging API) interface of the same name, which no package
 * registry serves: a message that a MessageConnection makes and sends.
 */
package javax.wireless.messaging;

public interface Message {
}
