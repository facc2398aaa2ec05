// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.World;

public class Entity
{
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public int field_70173_aa;
    public boolean field_70128_L;
    public boolean noGravity;
    public boolean silent;
    private String customName = "";
    private final Set<String> tags = new HashSet<>();

    public Entity(World world)
    {
        field_70170_p = world;
    }

    public void func_70106_y()
    {
        field_70128_L = true;
    }

    /**
     * No limit here, unlike the game, which refuses a new tag once an entity holds 1024.
     */
    public boolean func_184211_a(String tag)
    {
        return tags.add(tag);
    }

    public Set<String> func_184216_O()
    {
        return tags;
    }

    public void func_189654_d(boolean noGravity)
    {
        this.noGravity = noGravity;
    }

    public void func_174810_b(boolean silent)
    {
        this.silent = silent;
    }

    public void func_96094_a(String name)
    {
        customName = name;
    }

    public String func_95999_t()
    {
        return customName;
    }
}
