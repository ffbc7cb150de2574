/**
 * Holds scene data as public arrays of Rect frames, short indices and ShapeLayers, recording its
 * creation time in startTime while lastTime starts at 0.
 */
public final class Scene {
   public long startTime;
   public Rect[] frames;
   public short[] indices;
   public ShapeLayer[] layers;
   public long lastTime;

   public Scene() {
      this.lastTime = 0L;
      this.startTime = System.currentTimeMillis();
   }
}
