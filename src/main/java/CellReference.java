/**
 * Reads the value of the cell at index in the referenced table's cells array.
 */
public final class CellReference {
	public GameChar sheet;
	public int index;
	public Table table;
	public boolean active;
	public SpriteData frame;

	public final int getCellValue() {
		return table.cells[index].value;
	}
}
