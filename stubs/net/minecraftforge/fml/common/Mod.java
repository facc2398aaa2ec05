// Stand-in for Forge's Mod annotations.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

/**
 * Not kept at runtime, unlike Forge's.
 */
public @interface Mod
{
    String modid();

    String name();

    String version();

    String dependencies();

    String acceptedMinecraftVersions();

    @interface EventHandler
    {
    }

    @interface EventBusSubscriber
    {
        Side[] value() default {Side.CLIENT, Side.SERVER};

        String modid();
    }
}
