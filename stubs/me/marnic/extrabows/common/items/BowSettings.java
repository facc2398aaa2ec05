// Stand-in for ExtraBows' BowSettings.
package me.marnic.extrabows.common.items;

public class BowSettings
{
    public static final BowSettings EMERALD = new BowSettings("emerald", 1.2F, 1.5);

    public String type;
    public float velocity;
    public double damage;

    public BowSettings(String type, float velocity, double damage)
    {
        this.type = type;
        this.velocity = velocity;
        this.damage = damage;
    }

    public String getType()
    {
        return type;
    }
}
