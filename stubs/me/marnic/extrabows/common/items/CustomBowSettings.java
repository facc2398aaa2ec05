// Stand-in for ExtraBows' CustomBowSettings.
package me.marnic.extrabows.common.items;

public class CustomBowSettings extends BowSettings
{
    public final String name;

    public CustomBowSettings(String name)
    {
        super(null, 1, 1);
        this.name = name;
    }

    public CustomBowSettings copy(BowSettings settings)
    {
        velocity = settings.velocity;
        damage = settings.damage;
        return this;
    }

    public CustomBowSettings setType(String type)
    {
        this.type = type;
        return this;
    }
}
