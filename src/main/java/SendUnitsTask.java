/**
 * Runnable that resets GameScreen state, gathers GameChar's items of type 454 and, when at least
 * 20 exist, sends 20 of them to PacketSender together with the given item and the partner's label.
 * It records the chosen items in GameScreen.pendingUnits and GameScreen.sendingUnits, clears their
 * character slots, then sleeps two seconds on its thread.
 */
public final class SendUnitsTask implements Runnable {
    private final Item world;
    private static int[] constants;

    @Override
    public final void run() {
        try {
            GameScreen.getInstance().resetState();
            final SyncVector units = GameChar.findItemsByType(constants[0]);
            final int size = units.size();
            // pendingUnit is set even when there are too few items and nothing is sent.
            GameScreen.pendingUnit = this.world;
            if (isAtLeast(size, constants[1])) {
                GameScreen.sendingUnits = (constants[2] != 0);
                // The array holds 24 entries but only the first 20 are filled; the rest stay null.
                GameScreen.pendingUnits = new Item[constants[3]];
                int index = constants[4];
                int count = constants[4];
                // take units from the end of the list and clear their slots
                while (isBelow(count, constants[1])) {
                    final Item unit = (Item)units.elementAt(units.size() - constants[2]);
                    GameScreen.pendingUnits[index++] = unit;
                    GameChar.getInstance().slots[unit.depth] = null;
                    units.removeElementAt(units.size() - constants[2]);
                    ++count;
                    "".length();
                    if (((0xA3 ^ 0x84 ^ (0x57 ^ 0x5D)) & (58 + 112 - 168 + 231 ^ 108 + 98 - 56 + 46 ^ -" ".length())) != 0x0) {
                        return;
                    }
                }
                PacketSender.getInstance().sendUnitIdsWithCount(GameScreen.pendingUnit, GameScreen.pendingUnits);
                PacketSender.getInstance().sendUtfZeta(GameChar.getInstance().partner.label);
                Thread.sleep(2000L);
            }
        }
        catch (Exception e) {
            TouchJoystick.showMessage("L\u1ed7i");
            "".length();
            if (((0xC5 ^ 0xA0) & (0xC6 ^ 0xA3 ^ -" ".length())) > "  ".length()) {
                return;
            }
        }
    }
    
    SendUnitsTask(final Item world) {
        this.world = world;
    }
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (SendUnitsTask.constants = new int[5])[0] = 454;
        SendUnitsTask.constants[1] = 20;
        SendUnitsTask.constants[2] = 1;
        SendUnitsTask.constants[3] = 24;
        SendUnitsTask.constants[4] = 0;
    }
    
    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }
    
    private static boolean isBelow(final int a, final int b) {
        return a < b;
    }
}
