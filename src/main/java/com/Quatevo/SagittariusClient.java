/*
 * Registers RenderSagittariusArrow for every tipped arrow, so that renderer has to hand arrows
 * that are not the bow's to its parent.
 */
package com.Quatevo;

import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class SagittariusClient
{
    public static void registerRenderers()
    {
        RenderingRegistry.registerEntityRenderingHandler(EntityTippedArrow.class, RenderSagittariusArrow::new);
    }
}
