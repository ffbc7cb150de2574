/**
 * One cell of a Table.
 */
public final class TableCell {
	public int value;
}
