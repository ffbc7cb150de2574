/*
 * Puts a raw socket player in zone 0 first, so the emulated player entering next finds it there.
 * The test checks what arrived on entry and walks right until the move reaches the other client.
 * It then walks into a wall, jumps over it, and uses NPC 13's popup to change zone.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 6: entering the world shows the zone the stand-in sent (map, the player, NPCs, ground
 * items); the arrows walk and jump, a wall of ground tiles stops the player, the position goes
 * out and a second player in the zone sees it; NPC 13's zone list changes zone.
 */
public class WorldTest {
	@Test
	public void enterWalkAndChangeZone() throws Exception {
		Phone.startOnline(1, 1);
		RawClient other = new RawClient(Phone.port);
		other.enter("rae", "Rae");
		Phone.enter("wes", "Wes");
		GameChar me = GameChar.getInstance();
		assertEquals(1, TileMap.mapId);
		assertEquals(0, TileMap.zoneId);
		assertTrue(TileMap.columns > 0);
		assertEquals(192, me.posY);
		assertNotNull(GameScreen.findChar(13));
		assertTrue(GameScreen.mapItems.size() > 0);
		Phone.waitFor(() -> GameScreen.mobs.size() == 4);
		// Waits for entity -1 to be gone and exactly one other character, which must be the raw
		// client's Rae.
		Phone.waitFor(() -> EntityRegistry.findEntity(-1) == null && GameScreen.chars.size() == 1);
		assertEquals("Rae", ((GameChar) GameScreen.chars.elementAt(0)).label);

		// Right walks and the other player is told.
		int startX = me.posX;
		other.clear();
		GameCanvas.instance.keyPressed(-4);
		Phone.waitFor(() -> me.posX > startX + 20);
		GameCanvas.instance.keyReleased(-4);
		DataInputStream move = other.await(GameMessages.CHAR_MOVE);
		// The move message starts with an int, skipped here, followed by the new x as a short.
		move.readInt();
		assertTrue(move.readShort() > startX);

		// The wall two tiles high at column 20 stops the walk; a jump clears it.
		Phone.hold(-4, 150);
		// Tiles are 24 wide, so column 20 starts at x 480; the player stops between 468 and 473.
		assertTrue(me.posX < 20 * 24 - 6 && me.posX >= 20 * 24 - 12);
		GameCanvas.instance.keyPressed(-4);
		// Right stays held through the jump and 20 frames, so the player ends past 480 and then
		// lands back at y 192.
		Phone.key(-1);
		Phone.frames(20);
		GameCanvas.instance.keyReleased(-4);
		assertTrue(me.posX > 20 * 24);
		Phone.waitFor(() -> me.posY == 192);

		// NPC 13: its zone list, then zone 1.
		GameChar keeper = GameScreen.findChar(13);
		GameChar.teleport(keeper.posX, keeper.posY);
		Phone.key(-5);
		// The zone list is the level-1 popup with three entries; one row down and fire pick the
		// second, zone 1.
		Phone.waitFor(() -> GameScreen.popup != null && GameScreen.popup.level == 1);
		assertEquals(3, GameScreen.popup.entries.size());
		Phone.key(-2);
		Phone.key(-5);
		Phone.waitFor(() -> TileMap.zoneId == 1);
		Phone.waitFor(() -> GameScreen.npcs.size() > 0);
		// Zone 1 holds no other characters, and the player is placed at x 60.
		assertEquals(0, GameScreen.chars.size());
		assertEquals(60, me.posX);
		other.close();
	}
}
