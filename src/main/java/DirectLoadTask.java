/**
 * Runnable that passes its constructor value to Loader.load and prints any Exception instead of
 * letting it leave run, then requests garbage collection, calls Screens.refresh only when the
 * Settings instance is enabled, always calls Screens.update, and finally sets Screens.busy from a
 * fixed constant.
 */
final class DirectLoadTask implements Runnable {

    private static int[] constants;
    private final int value;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0xD2 ^ 0xC0) & ~(0xCD ^ 0x97) & ~(0x4D ^ 0x72) & ~(0x1E ^ 0xB);
    }

    DirectLoadTask(int value) {
        this.value = value;
    }

    public final void run() {
        try {
            Loader.load(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Settings instance = Settings.getInstance();
        if (instance.enabled) {
            Screens.refresh();
        }
        Screens.update();
        Screens.busy = constants[0] != 0;
    }
}
