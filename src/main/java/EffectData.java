/**
 * Marks an effect whose data has been asked for; the data itself lands in GameScreen.animations.
 */
public final class EffectData {
}
