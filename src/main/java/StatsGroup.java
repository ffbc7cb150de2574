/**
 * Pairs two Stats arrays with a count and holds no logic.
 */
public final class StatsGroup
{
    public Stats[] items;
    public Stats[] backups;
    public int count;
}
