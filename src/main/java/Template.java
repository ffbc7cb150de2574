/**
 * Plain mutable record: three integer indexes, a name, an integer kind and a string grid.
 */
public final class Template {
	
	public int thirdIndex;
	public int firstIndex;
	public int secondIndex;
	
	public String name;
	public int kind;
	public String[][] cells;
}
