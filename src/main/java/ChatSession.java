/**
 * The chat the input line belongs to. A line goes out with its channel: "#" and the id of a
 * default tab (0 system, 1 global, 3 tell, 4 party), or the name of a private partner.
 */
public final class ChatSession {
	/**
	 * Sends the input line on its channel and names channel tabs. closeChat clears both the canvas
	 * chat flag and the input's active flag.
	 */
	public final void sendChat(String text, String channel) {
		if (text.length() == 0) {
			return;
		}
		Tab tab = TabBook.getInstance().findTab(channel);
		// With no tab found, or the tab with id 2, the channel goes out as given. Any other tab is
		// sent as "#" plus its id, so tab 4 sends "#4".
		String key = tab == null || tab.id == 2 ? channel : "#" + tab.id;
		PacketSender.getInstance().sendChat(key, text);
	}

	public final void closeChat() {
		GameCanvas.chatOpen = false;
		ChatInput.getInstance().active = false;
	}

	// The title of a channel's tab in the current language.
	public static String tabTitle(String channel) {
		if (channel.equals("#0")) {
			return Texts.systemTabTexts[0];
		}
		if (channel.equals("#1")) {
			return Texts.globalTabTexts[0];
		}
		if (channel.equals("#3")) {
			return Texts.tellTabTexts[0];
		}
		if (channel.equals("#4")) {
			return Texts.partyTabTexts[0];
		}
		return channel;
	}
}
