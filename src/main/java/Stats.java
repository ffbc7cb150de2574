/**
 * Plain record of level, experience, hit points and combat attribute values, with no behaviour.
 */
public final class Stats
{
    public int level;
    public int experience;
    public int hitPoints;
    public int maxHitPoints;
    public int attack;
    public int defense;
    public int magic;
    public int speed;
    public int agility;
    public int accuracy;
    public int evasion;
    public int armor;
    public int luck;
}
