/**
 * Copies the levels of a few known slot ids into static fields.
 */
public final class LevelUpdater implements Runnable {
    public static int firstValue;
    public static int secondValue;
    public static int thirdValue;
    public static int fourthValue;
    public static int fifthValue;
    public static int sixthValue;
    public static int seventhValue;
    public static int eighthValue;
    
    /**
     * Finds the level of the first slot whose state id matches.
     * @param register id to look for
     * @return the slot's level, or -1 if no slot matches
     */
    public static int findEntryValue(final int register) {
        // Scans from slot 0, so if several slots share the id, the lowest index wins. Null slots
        // are skipped.
        for (int i = 0; i < GameChar.getInstance().slots.length; ++i) {
            final Item slotEntry = GameChar.getInstance().slots[i];
            if (slotEntry != null && slotEntry.state.code == register) {
                return slotEntry.level;
            }
        }
        return -1;
    }
    
    /**
     * Updates the static copies of the slot levels.
     */
    @Override
    public final void run() {
        for (int i = 0; i < GameChar.getInstance().slots.length; ++i) {
            final Item slotEntry = GameChar.getInstance().slots[i];
            // The checks run independently to the end of the array, so a later slot with the same
            // id overwrites an earlier one. A field keeps its old value when no slot matches.
            if (slotEntry != null && slotEntry.state.code == 454) {
                LevelUpdater.firstValue = slotEntry.level;
            }
            if (slotEntry != null && slotEntry.state.code == 455) {
                LevelUpdater.secondValue = slotEntry.level;
            }
            if (slotEntry != null && slotEntry.state.code == 456) {
                LevelUpdater.thirdValue = slotEntry.level;
            }
            if (slotEntry != null && slotEntry.state.code == 457) {
                LevelUpdater.fourthValue = slotEntry.level;
            }
        }
    }
}
