// Stand-in for Minecraft's Render; prints what it draws.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity>
{
    protected Render(RenderManager renderManager)
    {
    }

    protected abstract ResourceLocation func_110775_a(T entity);

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        System.out.println("render " + func_110775_a(entity) + ", lighting " + (GlStateManager.lighting ? "on" : "off"));
    }

    /**
     * Prints a shadow on every call, where the game draws one only with shadows enabled and a
     * shadow size above zero, and also draws fire on burning entities.
     */
    public void func_76979_b(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        System.out.println(String.format("shadow at %.2f %.2f %.2f", x, y, z));
    }
}
