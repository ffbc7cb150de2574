/*
 * Drives one Actor's update loop directly, tick by tick, with no server. It checks the states it
 * passes through: 2 resting, 5 wandering, 7 hurt, 1 knocked up after a kill, and 0 unplaced once
 * it leaves the map. mob builds the minimal sprite data the Actor needs for its type, setUp loads
 * an empty tile map and gives the player a Skill, and run bumps GameCanvas.ticks before each
 * update.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The rules of the mob's state machine that the fight rests on: rest then wander, the hurt
 * state, the knock-back of a kill, leaving the map back to the unplaced state with full HP, and
 * the types whose pose rows are empty.
 */
public class MobTest {
	/**
	 * Registers a SpriteData for the type in the shared static table before building the Actor,
	 * creating the table on first use; a second call for the same type replaces the earlier data.
	 */
	private static Actor mob(int type) {
		if (Actor.animationSets == null) {
			Actor.animationSets = new SpriteData[256];
		}
		SpriteData data = new SpriteData();
		data.id = 1;
		data.width = 60;
		data.height = 1;
		data.images = new Image[16];
		for (int i = 0; i < data.images.length; i++) {
			data.images[i] = Images.blank(16, 16, 0);
		}
		data.palettes = new byte[][] { { 0, 1, 2, 3 }, { 4, 5, 6, 7 } };
		data.pixels = new byte[] { 0, 1 };
		Actor.animationSets[type] = data;
		Actor mob = new Actor((short) 1, false, false, false, false, false, type, 0, 30, 1, 30, (short) 200, (short) 192, (byte) 2, (byte) 0, false, false);
		mob.setStyle((short) -1, (byte) 0, (byte) 0);
		return mob;
	}

	private static void setUp() {
		Phone.start();
		TileMap.load(1, 0, 40, 10, new byte[400]);
		GameChar.getInstance().controller.action = new Skill();
	}

	private static void run(Actor mob, int ticks) {
		for (int i = 0; i < ticks; i++) {
			GameCanvas.ticks++;
			mob.update();
		}
	}

	@Test
	public void restWanderHurtDieAndLeaveTheMap() {
		setUp();
		Actor mob = mob(3);
		run(mob, 11);
		assertEquals("it rests first", 2, mob.state);
		// The rest length is not fixed here, so the loop steps at most 20 more ticks until the
		// state leaves 2.
		for (int i = 0; i < 20 && mob.state == 2; i++) {
			run(mob, 1);
		}
		assertEquals("after its rest the mob wanders", 5, mob.state);

		GameChar attacker = new GameChar();
		attacker.facing = 1;
		mob.output = attacker;
		// HP 20 of the 30 the mob was built with, so checkStage sees a hit that does not kill.
		mob.hp = 20;
		int x = mob.posX;
		mob.checkStage();
		assertEquals("a hit that leaves HP puts it in the hurt state", 7, mob.state);
		run(mob, 1);
		// With the attacker's facing set to 1, the push increases posX.
		assertTrue("pushed away from the attacker", mob.posX > x);

		mob.output = null;
		// With no attacker set, reset drops HP to 0 and starts the knock-back.
		mob.reset();
		assertEquals(0, mob.hp);
		assertEquals("a kill knocks it up and away", 1, mob.state);
		int y = mob.posY;
		run(mob, 3);
		assertTrue(mob.posY < y);
		run(mob, 200);
		assertEquals("off the map it waits unplaced", 0, mob.state);
		assertEquals(30, mob.hp);
		// After 200 more ticks the mob is back in state 0 with HP restored to 30 and posX at 0.
		assertEquals(0, mob.posX);
	}

	@Test
	public void typesWithEmptyPoseRowsLeaveTheMapToo() {
		setUp();
		// Type 170's empty pose rows must not stall the cycle: the same reset and 200 ticks end in
		// state 0 with currentFrame 0.
		Actor mob = mob(170);
		mob.reset();
		run(mob, 200);
		assertEquals(0, mob.state);
		assertEquals(0, mob.currentFrame);
	}
}
