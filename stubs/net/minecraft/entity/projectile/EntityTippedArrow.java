// Stand-in for Minecraft's EntityTippedArrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTippedArrow extends EntityArrow
{
    /**
     * No potion or color, unlike the game's tipped arrow.
     */
    public EntityTippedArrow(World world, EntityPlayer shooter)
    {
        super(world, shooter);
    }
}
