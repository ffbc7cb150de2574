/**
 * An effect that plays on a mob (an EffectGroup child): an Animation drawn at the mob's position
 * under it (render) or over it (renderOverlay), finished after its frames have played.
 */
public final class AttachedEffect {
	/**
	 * Steps an Animation one frame per update() call and draws the current frame centred on the
	 * given point plus the frame's offset. The overlay flag decides which of render and
	 * renderOverlay draws, so a caller can run both passes and the effect still draws once.
	 */
	public boolean finished;
	private final Animation animation;
	private final boolean overlay;
	private int frame;

	public AttachedEffect(Animation animation, boolean overlay) {
		this.animation = animation;
		this.overlay = overlay;
	}

	public final void update() {
		// A null animation or frame list finishes the effect at once. Otherwise frame 0 shows
		// before the first update, so three frames show 0, 1 and 2, and the third update finishes.
		if (animation == null || animation.frames == null || ++frame >= animation.frames.length) {
			finished = true;
		}
	}

	public final void render(ScaledGraphics g, int x, int y) {
		if (!overlay) {
			draw(g, x, y);
		}
	}

	public final void renderOverlay(ScaledGraphics g, int x, int y) {
		if (overlay) {
			draw(g, x, y);
		}
	}

	private void draw(ScaledGraphics g, int x, int y) {
		if (!finished && animation != null && animation.frames != null && frame < animation.frames.length) {
			AnimationFrame f = animation.frames[frame];
			ImageUtil.drawImage(g, f.imageIndex, x + f.x, y + f.y, 0, Anchor.CENTER);
		}
	}
}
