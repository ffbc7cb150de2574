/**
 * Tracks a dropped item's current point against an origin, with its Definition found by template
 * id. The four-argument constructor sets the point at the origin and phase 1; the six-argument one
 * leaves phase 0 and derives a horizontal step. moveTo sets a new point, recomputes both steps and
 * sets phase 2.
 */
public final class ItemDrop {
	public int x;
	public int y;
	public int originX;
	public int originY;
	public int halfDeltaX;
	public int halfDeltaY;
	public boolean active;
	public byte phase;
	public Definition curve;
	public int kind;
	public Sprite sprite;
	public long elapsed;
	public ItemDrop(short kind, short templateId, int startX, int originY, int originX, int y) {
		this.active = false;
		this.elapsed = 0L;
		this.kind = kind;
		this.curve = DefinitionRegistry.find(templateId);
		this.originX = originX;
		this.originY = originY;
		this.x = originX;
		this.y = y;
		// Quarter of the gap via arithmetic shift: originX 100, startX 60 gives 10, and a gap of
		// -10 gives -3.
		this.halfDeltaX = originX - startX >> 2;
		this.halfDeltaY = 5;
	}
	public final void moveTo(int x, int y) {
		this.x = x;
		this.y = y;
		this.halfDeltaX = x - this.originX >> 2;
		this.halfDeltaY = y - this.originY >> 2;
		this.phase = 2;
	}
	public ItemDrop(short kind, short templateId, int x, int y) {
		this.active = false;
		this.elapsed = 0L;
		this.kind = kind;
		this.curve = DefinitionRegistry.find(templateId);
		this.originX = (this.x = x);
		this.originY = (this.y = y);
		this.phase = 1;
	}
}
