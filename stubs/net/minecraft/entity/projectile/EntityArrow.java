// Stand-in for Minecraft's EntityArrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityArrow extends Entity
{
    public Entity field_70250_c;
    private boolean critical;
    private double damage = 2.0;

    public EntityArrow(World world, EntityPlayer shooter)
    {
        super(world);
        field_70250_c = shooter;
        field_70165_t = shooter.field_70165_t;
        // 1.5 above the feet, where the game starts an arrow at the shooter's eye height less 0.1.
        field_70163_u = shooter.field_70163_u + 1.5;
        field_70161_v = shooter.field_70161_v;
    }

    public boolean func_70241_g()
    {
        return critical;
    }

    public void func_70243_d(boolean critical)
    {
        this.critical = critical;
    }

    public double func_70242_d()
    {
        return damage;
    }

    public void func_70239_b(double damage)
    {
        this.damage = damage;
    }
}
