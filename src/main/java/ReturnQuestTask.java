/**
 * Saves the character's count when the task is built and allows running only after a target's
 * count rises above it; events are ignored.
 */
public final class ReturnQuestTask extends AutoTask {

	private int threshold = GameChar.getInstance().count;
	private static int[] flags;

	static {
		ReturnQuestTask.initFlags();
	}

	private static boolean isGreater(int current, int limit) {
		return current > limit;
	}

	public final void handleEvent(GameChar target, byte defenceCount, byte hitCount) {
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0] = " ".length();
		// The two XORs both yield 0x25, so the mask clears every bit and this is 0, read as false.
		flags[1] = (0xAC ^ 0x89) & ~(0x26 ^ 0x3);
	}

	public final boolean canRun(GameChar target) {
		if (ReturnQuestTask.isGreater(target.count, this.threshold)) {
			return ReturnQuestTask.flags[0] != 0;
		}
		return ReturnQuestTask.flags[1] != 0;
	}

	public final String toString() {
		return "Trả NV";
	}

}
