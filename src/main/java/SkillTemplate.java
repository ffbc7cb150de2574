/**
 * Public data fields describing a skill template and its Skill sprites.
 */
public final class SkillTemplate
{
    public int id;
    public byte type;
    public int effectType;
    public String name;
    public int price;
    public int weight;
    public Skill[] sprites;
    public String[] options;
}
