/**
 * Keeps one shared chat text field with send and delete soft buttons, built on the first
 * getInstance call. Both open methods set channel and title, and the key-code form binds the
 * session only if the key left some text. Button presses come back through handleCommand: send
 * passes the text to the bound session, and delete removes a character and closes the chat once
 * the text is empty. paint draws the field only while active.
 */
public final class ChatInput implements ActionHandler {
    private static ChatInput instance;
    public InputField input;
    private long lastSendTime;
    public boolean active = false;
    public Button sendButton;
    public Button optionButton;
    public Button backButton;
    public String channel;
    public ChatSession session;

    /**
     * Activates only when no dialog is showing, but the channel and title are set either way; a
     * session bound by an earlier call stays in place.
     */
    public final void open(String channel) {
        this.backButton.label = Texts.cancelLabel;
        this.channel = channel;
        if (GameCanvas.activeDialog == null) {
            this.active = true;
            if (GameCanvas.nativeInput) {
                this.input.activate();
            }
        }
        this.input.title = channel;
    }

    public final void handleCommand(int id, Object obj) {
        switch (id) {
            case 8000:
                if (this.session != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // at most one message per second
                    if (currentTimeMillis - this.lastSendTime < 1000L) {
                        // Example: a send at 5000 ms and then a press at 5800 ms gives 800, so the
                        // press is dropped and the text is kept.
                        return;
                    }
                    this.lastSendTime = currentTimeMillis;
                    this.session.sendChat(this.input.getText(), this.channel);
                    this.input.setText("");
                    this.backButton.label = Texts.cancelLabel;
                    return;
                }
                break;
            case 8001:
                // Emptying the text closes the chat, through session when one is bound.
                this.input.deleteChar();
                if (this.input.getText().equals("")) {
                    this.active = false;
                    if (this.session != null) {
                        this.session.closeChat();
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void paint(ScaledGraphics painter) {
        if (this.active) {
            this.input.paint(painter);
        }
    }

    protected ChatInput() {
        this.lastSendTime = 0L;
        // Ids 8000 and 8001 are the two cases of handleCommand; both buttons sit one pixel below
        // the top of the soft-key bar.
        this.sendButton = new Button(Texts.sendLabel, this, 8000, null, 1, GameCanvas.screenHeight - Layout.softKeyBarHeight + 1);
        this.backButton = new Button(Texts.deleteLabel, this, 8001, null, GameCanvas.screenWidth - 53,
                GameCanvas.screenHeight - Layout.softKeyBarHeight + 1);
        this.optionButton = null;
        this.input = new InputField();
        this.input.name = "chat";
        this.input.x = 16;
        this.input.width = GameCanvas.screenWidth - 32;
        this.input.height = Layout.fontHeight + 2;
        this.input.enabled = true;
        this.input.setY(40);
    }

    public final void open(int keyCode, ChatSession session, String channel) {
        this.backButton.label = Texts.cancelLabel;
        this.channel = channel;
        this.input.keyPressed(keyCode);
        // A key that inserts nothing leaves the chat closed and the session unbound.
        if (!this.input.getText().equals("") && GameCanvas.activeDialog == null) {
            this.session = session;
            this.active = true;
        }
        this.input.title = channel;
    }

    public static ChatInput getInstance() {
        if (instance == null) {
            return instance = new ChatInput();
        }
        return instance;
    }
}
