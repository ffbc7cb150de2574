/*
 * Checks two things about effects. An effect image missing locally is fetched once, written to
 * RMS, and then served from RMS with the network reset and the memory cache emptied. Requesting an
 * effect's data replaces an animation's three default frames with the server's four.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 11: an effect image and data the client lacks are asked of the server once; the image is
 * kept in RMS ("effect <id>") and the next time comes from there without asking.
 */
public class EffectTest {
	@Test
	public void askOnceThenFromRms() {
		Phone.startOnline(1, 1);
		Phone.enter("eve", "Eve");
		short id = 321;
		assertNull(RecordData.readBytes("effect " + id));
		// The first call returns at once with a TimedImage whose image is still null; the picture
		// fills in when the reply arrives.
		TimedImage first = EffectStore.getImage(id);
		assertNull("nothing yet: the server is asked", first.image);
		Phone.waitFor(() -> EffectStore.getImage(id).image != null);
		assertNotNull("kept in RMS", RecordData.readBytes("effect " + id));

		// Without the server and with the memory cache dropped, RMS still has it.
		NetworkClient.getInstance().reset();
		// The memory cache is keyed by the id as a decimal string, so "321" must be removed for
		// the next call to fall back to RMS.
		EffectStore.imageCache.remove(String.valueOf(id));
		assertNotNull(EffectStore.getImage(id).image);

		// The data of an effect: asked once, then the server's frames replace the default ones.
		Phone.startOnline(1, 1);
		Phone.login("eve", "pw");
		Phone.select("Eve");
		assertEquals(3, GameScreen.animations[77].frames.length);
		EffectStore.getEffect((short) 77);
		Phone.waitFor(() -> GameScreen.animations[77].frames.length == 4);
		// The server's frames for effect 77 start at image index 4000 + 77 * 4 = 4308.
		assertEquals(4000 + 77 * 4, GameScreen.animations[77].frames[0].imageIndex);
	}
}
