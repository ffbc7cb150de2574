/**
 * Plain mutable holder for three integer coordinates, each starting at zero.
 */
public final class Point3
{
    public int x;
    public int y;
    public int z;
}
