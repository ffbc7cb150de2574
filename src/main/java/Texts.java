/**
 * The interface texts in the two languages the language screen offers: 0 Vietnamese, 1 English.
 * load() fills the fields for the current language.
 */
public final class Texts {
	/**
	 * Only 0 selects Vietnamese; every other value selects English. Set it before calling load().
	 */
	public static int language;
	// The text of the next MessageDialog.
	public static String message = "";

	/**
	 * This and every other text field below are null until load() runs.
	 */
	public static String charName;
	public static String create;
	public static String back;
	public static String leftButtonLabel;
	public static String rightButtonLabel;
	public static String languageTitle;
	public static String confirmLabel;
	public static String cancelLabel;
	public static String sendLabel;
	public static String deleteLabel;
	public static String newTabNotice;
	public static String okLabel;
	public static String noticeText;
	public static String selectLabel;
	public static String waitMessage;
	public static String tooFewUnitsMessage;
	public static String triggerHost;
	public static String noTime;
	public static String monthUnit;
	public static String weekUnit;
	public static String dayUnit;
	public static String hourUnit;
	public static String minuteUnit;
	public static String loginLabel;
	public static String menuLabel;
	public static String stopLabel;
	public static String doneLabel;
	public static String cannotRun;
	public static String accountLabel;
	public static String passwordLabel;
	public static String reconnectMessage;
	public static String connectFailed;
	public static String connectionLost;
	public static String[] genders;
	public static String[] createCharItems;
	/**
	 * Fixed, and not set by load(): index 0 is Vietnamese and index 1 is English, matching the
	 * language codes, so the language screen can list both names whatever language is current.
	 */
	public static String[] languageNames = { "Tiếng Việt", "English" };
	public static String[] systemTabTexts;
	public static String[] globalTabTexts;
	public static String[] tellTabTexts;
	public static String[] partyTabTexts;
	public static String[] scriptTexts;
	public static String[] rankNames;
	public static String[] statLabels;
	public static String[][] hairStyles;

	public static void load() {
		// One test decides every text below, so all the fields change together and never end up in
		// mixed languages.
		boolean vi = language == 0;
		charName = vi ? "Tên nhân vật" : "Character name";
		create = vi ? "Tạo" : "Create";
		back = vi ? "Trở về" : "Back";
		leftButtonLabel = vi ? "Chọn" : "Select";
		rightButtonLabel = vi ? "Thoát" : "Exit";
		languageTitle = vi ? "Ngôn ngữ" : "Language";
		confirmLabel = vi ? "Đồng ý" : "OK";
		cancelLabel = vi ? "Hủy" : "Cancel";
		sendLabel = vi ? "Gửi" : "Send";
		deleteLabel = vi ? "Xóa" : "Delete";
		newTabNotice = vi ? "Trò chuyện riêng" : "Private chat";
		// The same in both languages.
		okLabel = "OK";
		noticeText = vi ? "Kéo bên trái để di chuyển" : "Drag on the left to move";
		selectLabel = vi ? "Chọn" : "Select";
		waitMessage = vi ? "Xin chờ..." : "Please wait...";
		// The count is part of the text, so changing the required amount means changing both
		// strings.
		tooFewUnitsMessage = vi ? "Cần đủ 20 vật phẩm" : "You need 20 items";
		triggerHost = vi ? "Tiếp" : "Next";
		noTime = vi ? "Hết hạn" : "Expired";
		monthUnit = vi ? "tháng" : "months";
		weekUnit = vi ? "tuần" : "weeks";
		dayUnit = vi ? "ngày" : "days";
		hourUnit = vi ? "giờ" : "hours";
		minuteUnit = vi ? "phút" : "minutes";
		loginLabel = vi ? "Đăng nhập" : "Log in";
		// Also the same in both languages.
		menuLabel = "Menu";
		stopLabel = vi ? "Dừng" : "Stop";
		doneLabel = vi ? "Xong" : "Done";
		cannotRun = vi ? "Không thể chạy" : "Cannot run now";
		accountLabel = vi ? "Tài khoản" : "Account";
		passwordLabel = vi ? "Mật khẩu" : "Password";
		reconnectMessage = vi ? "Mất kết nối, đang kết nối lại..." : "Connection lost, reconnecting...";
		connectFailed = vi ? "Không kết nối được máy chủ" : "Cannot reach the server";
		connectionLost = vi ? "Mất kết nối với máy chủ" : "Connection to the server lost";
		// Each load builds new arrays, so any array reference taken before a language change keeps
		// the old language; read these fields again after calling load().
		genders = vi ? new String[] { "Nam", "Nữ" } : new String[] { "Male", "Female" };
		createCharItems = vi ? new String[] { "Tên", "Giới tính", "Kiểu tóc" } : new String[] { "Name", "Gender", "Hair" };
		// Two rows of four style names, one row for each of the two entries in genders.
		hairStyles = vi ? new String[][] { { "Tóc ngắn", "Tóc dựng", "Tóc xoăn", "Tóc dài" }, { "Tóc ngắn", "Tóc buộc", "Tóc xoăn", "Tóc dài" } }
				: new String[][] { { "Short", "Spiky", "Curly", "Long" }, { "Short", "Ponytail", "Curly", "Long" } };
		systemTabTexts = vi ? new String[] { "Hệ thống", "Thông báo của máy chủ" } : new String[] { "System", "Server notices" };
		globalTabTexts = vi ? new String[] { "Thế giới", "Mọi người trong khu vực đều đọc được" } : new String[] { "Global", "Everyone in the zone reads this" };
		// This tab has four texts, while the other tabs have two, so code that reads them by index
		// must allow for the different lengths.
		tellTabTexts = vi ? new String[] { "Mật", "Gõ tên người nhận", "rồi gõ tin nhắn", "Tin riêng" } : new String[] { "Tell", "Type the name of the reader", "then the message", "Private lines" };
		partyTabTexts = vi ? new String[] { "Nhóm", "Chỉ nhóm của bạn đọc được" } : new String[] { "Party", "Only your party reads this" };
		// Seven pieces used to build script lines; entries 1 and 5 carry their own leading colon,
		// so the others need any separator supplied by the caller.
		scriptTexts = vi ? new String[] { "x", ": bán", "mua", "đổi", "nhận", ": tặng", "mất" } : new String[] { "x", ": sells", "buys", "trades", "gets", ": gives", "loses" };
		rankNames = vi ? new String[] { "", "Tinh anh", "Thủ lĩnh", "Trùm" } : new String[] { "", "Elite", "Leader", "Boss" };
		// Two column labels, in the same order in both languages.
		statLabels = vi ? new String[] { "Tên", "Cấp" } : new String[] { "Name", "Level" };
	}
}
