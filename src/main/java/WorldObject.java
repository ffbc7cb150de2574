public final class WorldObject extends BaseObject {
	// per-type byte tables, indexed by the object's type minus a base offset
	private static byte[][] animationSets;
	private static int[] constants;
	public int column;
	private int totalFrames;
	public static SpriteData[] infos;
	public int frameIndex;
	private Actor altTarget;
	public short mode;
	private Actor fallback;
	public boolean active4;
	public int tilePosition;
	public short code;
	//------------------------------------------------------------------------
	// read a byte from this object's type table, the index wraps around the table length
	private int getOffset(int index) {
		// Java's remainder keeps the sign of the index, so a negative index gives a negative i and
		// the array read throws. An empty table throws ArithmeticException here.
		int i = index % animationSets[frameIndex - constants[55]].length;
		// For these six type values the table is not read and constants[1] is returned instead.
		if (isNotEqual(frameIndex, constants[141]) && isNotEqual(frameIndex, constants[142]) && isNotEqual(frameIndex, constants[143])
				&& isNotEqual(frameIndex, constants[144]) && isNotEqual(frameIndex, constants[81]) && isNotEqual(frameIndex, constants[80]))
			return animationSets[frameIndex - constants[55]][i];
		return constants[1];
	}
	//------------------------------------------------------------------------
	private static boolean getPos(Object o) {
		return o == null;
	}
	// scans the object list from the end for the object with the given slot
	public static WorldObject findBySlot(int i) {
		// Walks from the back, so the most recently added match wins. Null entries are skipped,
		// and an empty list returns null.
		int j = GameScreen.mobs.size() - constants[4];
		"".length();
		if ("  ".length() == 0) {
			return null;
		}
		for (; !isNegative(j); --j) {
			WorldObject worldObject;
			if (
				isNotNull(worldObject = (WorldObject) GameScreen.mobs.elementAt(j)) &&
				isEqual(worldObject.mode, i)
			)
				return worldObject;
		}
		return null;
	}
	//------------------------------------------------------------------------
	// spawns what belongs to this object's type, at the current actor or at the fallback actor
	public final void reportFailure() {
		if (isEqual(frameIndex, constants[121])) {
			AnimationEffect.spawn(constants[122], Actor.getInstance(), constants[4]);
			return;
		}
		if (isEqual(frameIndex, constants[123])) {
			AnimationEffect.spawn(constants[124], Actor.getInstance(), constants[4]);
			return;
		}
		if (isEqual(frameIndex, constants[125])) {
			AnimationEffect.spawn(constants[126], Actor.getInstance(), constants[4]);
			return;
		}
		if (isEqual(frameIndex, constants[82])) {
			AnimationEffect.spawn(constants[127], Actor.getInstance(), constants[4]);
			return;
		}
		// The first matching type wins. Types with no branch spawn nothing.
		if (isNotEqual(frameIndex, constants[100]) && isNotEqual(frameIndex, constants[128])) {
			if (!isNotEqual(frameIndex, constants[84]) || !isNotEqual(frameIndex, constants[129])) {
				AnimationEffect.spawn(constants[139], Actor.getInstance(), constants[4]);
				return;
			}
			if (!isNotEqual(frameIndex, constants[130]) || !isNotEqual(frameIndex, constants[131])) {
				AnimationEffect.spawn(constants[139], Actor.getInstance(), constants[4]);
				return;
			}
			if (isEqual(frameIndex, constants[83])) {
				AnimationEffect.spawn(constants[132], Actor.getInstance(), constants[4]);
				return;
			}
			if (!isNotEqual(frameIndex, constants[133]) || !isNotEqual(frameIndex, constants[134])) {
				// These types spawn at the fallback actor rather than the current one.
				AnimationEffect.spawn(constants[138], fallback, constants[4]);
				return;
			}
			if (isEqual(frameIndex, constants[135])) {
				AnimationEffect.spawn(constants[136], fallback, constants[4]);
				return;
			}
			if (isEqual(frameIndex, constants[135])) {
				AnimationEffect.spawn(constants[137], fallback, constants[4]);
				return;
			}
		} else {
			AnimationEffect.spawn(constants[140], Actor.getInstance(), constants[5]);
		}
	}
	public final void setOwner(Actor actor) {
		this.altTarget = actor;
	}
	//------------------------------------------------------------------------
	private static boolean getNeg(int i) {
		// Zero counts as not positive here.
		return i > 0;
	}
	// scans the object list from the end for an object with the given code whose flag is not set
	public static WorldObject findByCode(int i) {
		// As in findBySlot, the highest-index match is returned.
		int j = GameScreen.mobs.size() - constants[4];
		"".length();
		if (((132 + 98 - 209 + 116 ^ 63 + 18 - 66 + 170) & (0x39 ^ 0x43 ^ (0xc8 ^ 0x82) ^ -" ".length()))
				<= -" ".length()) {
			return null;
		}
		for (; !isNegative(j); j--) {
			WorldObject worldObject;
			if (isNotNull(worldObject = (WorldObject) GameScreen.mobs.elementAt(j)) && isEqual(worldObject.code, i)
					&& getNegation(worldObject.active4 ? 1 : 0))
				return worldObject;
		}
		return null;
	}
	//------------------------------------------------------------------------
	private static int compare16(long l1, long l2) {
		// Compares directly instead of subtracting, so extreme values cannot overflow.
		// Long.MIN_VALUE against 1 still gives -1.
		return l1 < l2 ? -1 : l1 == l2 ? 0 : 1;
	}
}
