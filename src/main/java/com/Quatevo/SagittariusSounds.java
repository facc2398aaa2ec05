/*
 * Builds the draw, shoot and impact sound events when the class loads, each using the same mod-id
 * name as both sound and registry name. All three go to the SoundEvent registry when Forge fires
 * its registration event. ItemSagittarius plays DRAW and SHOOT, and SagittariusArrows plays
 * IMPACT.
 */
package com.Quatevo;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The bow's draw, shoot and impact sounds.
 */
@Mod.EventBusSubscriber(modid = Sagittarius.MOD_ID)
public class SagittariusSounds
{
    public static final SoundEvent DRAW = create("draw");
    public static final SoundEvent SHOOT = create("shoot");
    public static final SoundEvent IMPACT = create("impact");

    private static SoundEvent create(String name)
    {
        ResourceLocation id = new ResourceLocation(Sagittarius.MOD_ID, name);
        return new SoundEvent(id).setRegistryName(id);
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
    {
        event.getRegistry().registerAll(DRAW, SHOOT, IMPACT);
    }
}
