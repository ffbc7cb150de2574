/**
 * Visits zones 15 through 29 in turn, stopping at the first ranged mob it finds with positive hp
 * and a nonzero state. For each zone other than the current one, it looks up character 13 and, if
 * found, moves near it, requests the zone change, waits for the map to load, then scans the mob
 * list. The static initializer fills the constants before run can execute.
 */
final class SlotCycler implements Runnable {

    private static int[] constants;

    static {
        initConstants();
    }

    @Override
    public final void run() {
        int exIndex = 0;

        // The upper bound is exclusive, so 15 zones are tried.
        for (int unit = constants[0]; unit < constants[5]; unit++) {
            GameChar goal;
            if(TileMap.zoneId != unit && (goal = GameScreen.findChar(constants[1])) != null) {
                // move next to the target first when it is too far away on either axis
                if(Math.abs(goal.posX - GameChar.getInstance().posX) > constants[2] || Math.abs(goal.posY - GameChar.getInstance().posY) > constants[2]) {
                    GameChar.teleport(goal.posX, goal.posY);
                }
                PacketSender.getInstance().sendChangeZone(unit, constants[3]);

                TileMap.waitLoad();
                try {
                    // This short pause follows the load wait and comes before the mob list is
                    // read.
                    Thread.sleep(100L);
                } catch (InterruptedException e) {}
            }

            for (; exIndex < GameScreen.mobs.size(); exIndex++) {
                Actor mob;
                if ((mob = (Actor) GameScreen.mobs.elementAt(exIndex)).ranged) {
                    // stop as soon as an active entry has a positive hp and a nonzero state
                    if (mob.hp > 0 && mob.state != 0) {
                        return;
                    }
                }
            }

            // This resets the scan start to 0, so the next zone's mob list is read from its first
            // entry.
            exIndex = constants[4];
        }

    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 15;
        constants[1] = 13;
        constants[2] = 22;
        constants[3] = -1;
        constants[4] = 0;
        constants[5] = 30;
    }

    SlotCycler(Controller controller) {
    }
}
