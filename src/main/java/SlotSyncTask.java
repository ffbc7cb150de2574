final class SlotSyncTask implements Runnable {
	
	public final void run() {
		// An exception on any slot ends the loop; remaining slots go unsent and it is only
		// printed.
		try {
			GameDataTable gdt = GameDataTable.getInstance();
			
			for (int i = 0; i < gdt.slots.length; i++) {
				GameData gameData = gdt.slots[i];
				
				if (GameDao.needsSync(gameData)) {
					Connection.getInstance().sendIntAndOptional(
						gameData.depth, 1);
				}
			}
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	// the owning GameDao is not kept
	SlotSyncTask(final GameDao gameDAO) {
	}
}
