import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 9: each task of the auto menu, started on a character that meets its rule, does its first
 * steps against the stand-in (travels, attacks, picks up, calls its NPC) and stops when told; a
 * task whose rule refuses the character does not start; a quest step whose items run out ends.
 */
public class AutoPlayTest {
	private static boolean mobHurtOn(int map) {
		if (TileMap.mapId != map) {
			return false;
		}
		for (int i = 0; i < GameScreen.mobs.size(); i++) {
			Actor mob = (Actor) GameScreen.mobs.elementAt(i);
			if (mob.hp < mob.maxHp) {
				return true;
			}
		}
		return false;
	}

	private static void start(int index) {
		Phone.key(-6); // the menu key
		// Each wait holds the next index change until the popup of the expected level is showing,
		// so the index is never set on the previous popup.
		Phone.waitFor(() -> GameScreen.popup != null && GameScreen.popup.level == 3);
		GameScreen.popupIndex = GameScreen.popup.entries.size() - 1; // "Auto"
		Phone.key(-5);
		Phone.waitFor(() -> GameScreen.popup != null && GameScreen.popup.level == 2);
		GameScreen.popupIndex = index;
		Phone.key(-5);
		Phone.waitFor(() -> GameScreen.popup == null);
	}

	private static void stop() {
		start(AutoController.tasks().size());
		Phone.waitFor(() -> !AutoController.running());
	}

	@Test
	public void theSixTasks() {
		Phone.startOnline(1, 20);
		Phone.enter("low", "Low");
		GameChar me = GameChar.getInstance();
		start(0);
		Phone.frames(3);
		assertFalse("below defense 100 the quest task is refused", AutoController.running());

		Phone.server().level = 100;
		Phone.login("bot", "pw");
		Phone.createCharacter("Bot");
		Phone.server().quest = 17;
		CharacterSelectScreen select = CharacterSelectScreen.getInstance();
		Phone.waitFor(() -> GameCanvas.currentScreen == select);
		select.selectedIndex = 1;
		select.handleCommand(1000, null);
		Phone.createCharacter("Kid");
		Phone.select("Bot");

		// The main quest (step 20): to map 50, fighting its mobs.
		start(0);
		assertTrue(AutoController.running());
		Phone.waitFor(() -> mobHurtOn(50));
		stop();

		// The cave: to map 157, fighting the cave's mobs.
		start(1);
		Phone.waitFor(() -> mobHurtOn(157));
		stop();

		// The pig hunt (step 20): to map 74, pigs (type 69) fought and item 221 picked up.
		start(2);
		Phone.waitFor(() -> mobHurtOn(74) && GameChar.indexOfKey(221) >= 0);
		stop();

		// The auto attack: fights where it was started.
		start(5);
		Phone.waitFor(() -> mobHurtOn(74));
		stop();

		// Returning a quest: only once the quest has moved on since play started.
		start(4);
		Phone.frames(3);
		assertFalse(AutoController.running());
		// Raising count by one makes the quest count as having moved on, so the second start is
		// accepted.
		me.count++;
		start(4);
		assertTrue(AutoController.running());
		stop();

		// The escort (step 17) on another character: to map 33, calling NPC 17 for the child.
		Phone.login("bot", "pw");
		Phone.select("Kid");
		assertEquals(17, me.count);
		start(3);
		Phone.waitFor(() -> TileMap.mapId == 33 && me.leader != null);
		assertEquals("Child", me.leader.label);
		stop();

		// The water step (19, its second part) on map 63 uses the bottles the character holds;
		// with none left its pass ends, so a stop ends the task's thread.
		Phone.server().quest = 19;
		Phone.login("bot", "pw");
		Phone.waitFor(() -> GameCanvas.currentScreen == select);
		select.selectedIndex = 2;
		select.handleCommand(1000, null);
		Phone.createCharacter("Well");
		Phone.select("Well");
		((AutoTask) AutoController.tasks().elementAt(0)).goToMap(63, -1, -1, -1);
		Phone.waitFor(() -> TileMap.mapId == 63);
		me.control.stateCode = 1;
		start(0);
		Phone.frames(10);
		// The thread is captured before stop so the test can wait until it has actually ended, not
		// only until running() turns false.
		Thread worker = (Thread) Phone.field(AutoController.class, AutoController.instance, "thread");
		stop();
		Phone.waitFor(() -> !worker.isAlive());
	}
}
