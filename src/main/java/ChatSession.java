/**
 * The chat the input line belongs to: sends its lines on their channel and closes the input.
 */
public final class ChatSession {
	public final void sendChat(String text, String channel) {
		if (text.length() == 0) {
			return;
		}
		PacketSender.getInstance().sendTwoUtf(channel, text);
	}

	public final void closeChat() {
		GameCanvas.chatOpen = false;
		ChatInput.getInstance().active = false;
	}
}
