/*
 * Sends one SMS text on a background thread and reports the outcome through two Button callbacks.
 * send creates an instance and starts a Thread on it; run opens a MessageConnection with
 * Connector.open, sends a TextMessage and fires onSent, or fires onFailed on any exception, then
 * closes the connection.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {
   private final String address;
   private final String text;
   /**
    * send passes address here as well, so recipient only repeats the address in the log line.
    */
   private final String recipient;
   private final Button onSent;
   private final Button onFailed;

   private SmsSender(String address, String text, String recipient, Button onSent, Button onFailed) {
      this.address = address;
      this.text = text;
      this.recipient = recipient;
      this.onSent = onSent;
      this.onFailed = onFailed;
   }

   public final void run() {
      MessageConnection connection = null;
      try {
         connection = (MessageConnection)Connector.open(this.address);
         TextMessage message;
         (message = (TextMessage)connection.newMessage("text")).setAddress(this.address);
         message.setPayloadText(this.text);
         connection.send(message);
         System.out.println(new StringBuffer("SMS data: ").append(this.text).append(", to: ").append(this.recipient).toString());
         this.onSent.fire();
      } catch (Exception e) {
         "".length();
         this.onFailed.fire();
      } finally {
         // The connection stays null when Connector.open fails, so closing is skipped, and an
         // IOException from close is ignored.
         if (connection != null) {
            try {
               connection.close();
            } catch (IOException e) {
               "".length();
            }
         }
      }

   }

   public static void send(String text, String address, Button onSent, Button onFailed) {
      new Thread(new SmsSender(address, text, address, onSent, onFailed)).start();
   }
}
