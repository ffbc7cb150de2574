/*
 * Caches effect images and effect data in two shared static SyncTables, keyed by the decimal
 * string of the id. getImage fills an image entry lazily from a record, then a bundled resource,
 * then a server request, and it rate-limits the fallbacks with the entry's time. storeImage
 * decodes incoming bytes into the same TimedImage object that getImage stores, so a reference that
 * getImage already returned sees the new image. getEffect registers an empty EffectData before it
 * asks the server for it.
 */
import javax.microedition.lcdui.Image;

public final class EffectStore
{
    /**
     * Keys are String.valueOf(id), so id 12 is stored under "12". Both storeImage and getImage
     * read and write the entry under that key.
     */
    public static SyncTable imageCache;
    public static SyncTable effectCache;
    
    
    /**
     * Holds the offset passed to createImage. The static block runs initLookupTable before the
     * caches are built, so this is set to 0 before any method can use it.
     */
    private static int[] zeroIndex;
    
    static {
        initLookupTable();
        EffectStore.imageCache = new SyncTable();
        EffectStore.effectCache = new SyncTable();
    }
    
    private static boolean isPositive(final int p0) {
        return p0 > 0;
    }
    
    public static void storeImage(final short id, final byte[] data) {
        try {
            TimedImage effectImage;
            if (isNull(effectImage = (TimedImage)EffectStore.imageCache.get(String.valueOf(id)))) {
                effectImage = new TimedImage();
            }
            // The entry is stored before decoding, so it exists even if createImage or a null
            // data throws; every exception here is swallowed.
            EffectStore.imageCache.put(String.valueOf(id), effectImage);
            "".length();
            if (isPositive(data.length)) {
                // Decodes the whole array from offset 0 and replaces any image the entry already
                // held.
                effectImage.image = Image.createImage(data, zeroIndex[0], data.length);
                "".length();
                if (-(76 + 37 - 5 + 91 ^ 187 + 49 - 57 + 15) >= 0) {
                    return;
                }
            }
            else {
                // Empty data: remember when the image was last asked for
                effectImage.time = (int)(System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        }
        catch (Exception ex) {
            "".length();
        }
    }
    
    private static void initLookupTable() {
        zeroIndex = new int[1];
        zeroIndex[0] = 0;
    }
    
    private static int compareLong(final long p0, final long p1) {
        return (p0 < p1) ? -1 : ((p0 == p1) ? 0 : 1);
    }
    
    /**
     * The placeholder is put in the cache before the request is sent, so later calls for the same
     * id return that same object and send no second request.
     */
    public static EffectData getEffect(final short id) {
        EffectData effectData;
        if (isNull(effectData = (EffectData)EffectStore.effectCache.get(String.valueOf(id)))) {
            effectData = new EffectData();
            EffectStore.effectCache.put(String.valueOf(id), effectData);
            "".length();
            PacketSender.getInstance().sendEffectDataRequest(id);
        }
        return effectData;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    /**
     * Lookup order is cache, then record "effect <id>", then the bundled /eff_auto/<id>.png, then
     * a server request. Returns null only when an exception is thrown.
     */
    public static TimedImage getImage(final short id) {
        try {
            TimedImage effectImage;
            // An entry that exists but still has a null image is retried on every call. Only the
            // fallback branch below is rate-limited.
            if (!isNotNull(effectImage = (TimedImage)EffectStore.imageCache.get(String.valueOf(id))) || (isNotNull(effectImage) && isNull(effectImage.image))) {
                if (isNull(effectImage)) {
                    effectImage = new TimedImage();
                    EffectStore.imageCache.put(String.valueOf(id), effectImage);
                    "".length();
                }
                effectImage.image = ImageUtil.decode(RecordData.readBytes(new StringBuffer().append("effect ").append(id).toString()));
                // Fall back at most once every 10 seconds
                if (isNull(effectImage.image) && isPositive(compareLong(System.currentTimeMillis() / 1000L - effectImage.time, 10L))) {
                    effectImage.time = (int)(System.currentTimeMillis() / 1000L);
                    // Negative ids never try the bundled resource.
                    if (isNonNegative(id)) {
                        effectImage.image = ImageUtil.loadImage(new StringBuffer().append("/eff_auto/").append(id).append(".png").toString());
                    }
                    // The server is asked only while the client is connected (busy).
                    if (isNull(effectImage.image) && isNonZero(NetworkClient.getInstance().busy ? 1 : 0)) {
                        PacketSender.getInstance().sendImageRequest(id);
                        // Resetting the time after sending makes the next request wait at least
                        // another 10 seconds.
                        effectImage.time = (int)(System.currentTimeMillis() / 1000L);
                    }
                    System.currentTimeMillis();
                }
            }
            return effectImage;
        }
        catch (Exception ex) {
            "".length();
            // Callers must handle null here, unlike the normal path, which always returns an
            // entry.
            return null;
        }
    }
}
