// Stand-in for Minecraft's RenderTippedArrow.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.util.ResourceLocation;

public class RenderTippedArrow extends Render<EntityTippedArrow>
{
    public RenderTippedArrow(RenderManager renderManager)
    {
        super(renderManager);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityTippedArrow entity)
    {
        // Always the plain arrow texture, where the game picks the tipped texture for arrows that
        // have a color.
        return new ResourceLocation("minecraft", "textures/entity/projectiles/arrow.png");
    }
}
