/**
 * Particle bursts at a hit point: the effect's animation played there, mirrored for a negative
 * flip, for duration loops (once when negative).
 */
public final class Particles {
	/**
	 * The layer argument is not passed on. A duration of 0 or less becomes 1, so the effect always
	 * plays.
	 */
	public static void spawn(short id, int x, int y, byte layer, short duration, int flip) {
		AnimationEffect.spawn(id, x, y, duration > 0 ? duration : 1, (byte) flip);
	}
}
