/**
 * Goes through every slot of the player's character and, for each item that needsSync reports
 * dirty, sends its depth with 1; any exception is printed and stops the pass.
 */
final class SlotSyncTask implements Runnable {
	
	public final void run() {
		try {
			GameChar gdt = GameChar.getInstance();
			
			for (int i = 0; i < gdt.slots.length; i++) {
				Item gameData = gdt.slots[i];
				
				if (GameScreen.needsSync(gameData)) {
					PacketSender.getInstance().sendByteAndOptionalIntB(
						gameData.depth, 1);
				}
			}
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	// the owning GameDao is not kept
	SlotSyncTask(final GameScreen gameDAO) {
	}
}
