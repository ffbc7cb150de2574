public final class CellReference {
	public Entity sheet;
	public int index;
	public Table table;
	public boolean active;
	public Frame frame;

	/**
	 * Throws if table is null or index falls outside table.cells.
	 */
	public final int getCellValue() {
		return table.cells[index].value;
	}
}
