import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 7: the player targets a mob and hits it with the current skill; its HP drops with a hit
 * effect, a skill still cooling down is refused, the mob dies at 0, drops an item the player
 * picks up, and comes back; a mob within reach hurts the player.
 */
public class CombatTest {
	@Test
	public void fightDropPickUpRespawn() {
		Phone.startOnline(1, 1);
		Phone.enter("fay", "Fay");
		GameChar me = GameChar.getInstance();
		Phone.waitFor(() -> GameScreen.mobs.size() == 4);
		Actor mob = PacketHandler.findMob(1);
		int hp = mob.hp;
		int myHp = me.hp;
		// Teleporting 20 to the mob's left makes it the nearest mob for the fire key and keeps the
		// player next to it, where the test expects it to cause damage.
		GameChar.teleport(mob.posX - 20, 192);

		// Fire picks the nearest mob and hits it.
		Phone.key(-5);
		Phone.waitFor(() -> me.target == mob && mob.hp < hp);
		assertTrue("a hit effect plays", Effect.activeTasks.size() > 0 || mob.children.size() > 0);
		assertEquals(7, mob.state);
		assertFalse("the skill is cooling down", GameScreen.attack(me, mob));

		while (mob.hp > 0) {
			Phone.waitFor(() -> !AutoTask.currentSkill.isRunning());
			GameScreen.attack(me, mob);
			Phone.frames(4);
		}
		Phone.waitFor(() -> mob.state == 1 || mob.state == 0);
		Phone.waitFor(() -> GameScreen.mapItems.size() == 3);
		// The drop is taken to be the third map item, after the two that were there before the
		// kill.
		ItemDrop drop = (ItemDrop) GameScreen.mapItems.elementAt(2);
		GameChar.teleport(drop.x, drop.y);
		Phone.key(-5);
		Phone.waitFor(() -> GameScreen.mapItems.size() == 2);
		assertTrue("the drop is in the inventory", GameChar.indexOfKey(drop.curve.code) >= 0);

		// The respawned mob is a new object under id 1 with full HP.
		Phone.waitFor(() -> PacketHandler.findMob(1) != mob && PacketHandler.findMob(1).hp == hp);
		assertTrue("the player was hurt while next to the mob", me.hp < myHp);
	}
}
