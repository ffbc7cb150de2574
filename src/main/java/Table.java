/**
 * A table of numeric cells.
 */
public final class Table {
	public TableCell[] cells;
}
