// Stand-in for Forge's RenderingRegistry.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderingRegistry
{
    public static final Map<Class<?>, IRenderFactory<?>> entityRenderers = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory)
    {
        entityRenderers.put(entityClass, factory);
    }
}
