/**
 * Runnable that clamps its index into Loader.items before calling Loader.loadAt: a negative index
 * becomes 0 and one at or past the end becomes size minus 1, so with 5 items an index of 9 loads
 * 4, and an empty list gives -1. It then runs the same gc, refresh and update steps and sets
 * Screens.busy to false, since constants[0] is 0.
 */
final class IndexedLoadTask implements Runnable {

    private static int[] constants;
    private final int index;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    IndexedLoadTask(int index) {
        this.index = index;
    }

    public final void run() {
        try {
            int pos;
            if ((pos = index) < constants[0])
                pos = constants[0];
            if (pos >= Loader.items.size())
                pos = Loader.items.size() - constants[1];
            Loader.loadAt(pos);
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
