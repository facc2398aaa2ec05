/*
 * Draws the bow's arrows with the mod's own texture, no shadow or fire, and at full brightness,
 * while other tipped arrows fall through to the parent renderer. Every check goes through
 * isSagittarius, which compares the custom name that SagittariusArrows.track gives the arrow with
 * RENDER_NAME. The render entry point hands off to doRender, which wraps the parent's drawing in
 * lighting changes.
 */
package com.Quatevo;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderTippedArrow;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Renders arrows named by SagittariusArrows with their own texture at full
// brightness; all other tipped arrows render as usual.
@SideOnly(Side.CLIENT)
public class RenderSagittariusArrow extends RenderTippedArrow
{
    /**
     * The texture is looked up under the mod's domain.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(Sagittarius.MOD_ID, "textures/entity/sagittarius_arrow.png");

    public RenderSagittariusArrow(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * An arrow counts as the bow's only if its custom name equals RENDER_NAME exactly. Renaming
     * the arrow, or changing that constant, makes it render as a plain tipped arrow.
     */
    private static boolean isSagittarius(EntityTippedArrow entity)
    {
        return SagittariusArrows.RENDER_NAME.equals(entity.func_95999_t());
    }

    @Override
    protected ResourceLocation func_110775_a(EntityTippedArrow entity)
    {
        return isSagittarius(entity) ? TEXTURE : super.func_110775_a(entity);
    }

    // Sagittarius arrows get no shadow and no fire.
    @Override
    public void func_76979_b(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        if (entity instanceof EntityTippedArrow && isSagittarius((EntityTippedArrow) entity))
            return;

        super.func_76979_b(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * This calls super rather than this class's func_76986_a, because that override comes straight
     * back here and would recurse.
     */
    public void doRender(EntityTippedArrow entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        if (!isSagittarius(entity))
        {
            super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
            return;
        }

        // Full-bright, independent of the world's lighting.
        GlStateManager.func_179140_f();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        // Lighting is switched back on so that later entities are lit normally.
        GlStateManager.func_179145_e();
    }

    @Override
    public void func_76986_a(EntityTippedArrow entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        doRender(entity, x, y, z, entityYaw, partialTicks);
    }
}
