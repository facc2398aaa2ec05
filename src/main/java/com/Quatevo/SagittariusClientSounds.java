/*
 * Listens on the client for sounds about to play. For the vanilla arrow-shoot sound it walks every
 * player in the loaded world and cancels the sound when one stands near it holding the bow in
 * either hand. Setting the result sound to null is what stops it.
 */
package com.Quatevo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Mutes the vanilla arrow shoot sound when it plays within two blocks of a
 * player holding the Sagittarius, which plays its own shoot sound.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = Sagittarius.MOD_ID)
public class SagittariusClientSounds
{
    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event)
    {
        ISound sound = event.getSound();
        if (sound == null)
            return;

        if (!"entity.arrow.shoot".equals(event.getName()))
            return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null)
            return;

        for (EntityPlayer player : mc.field_71441_e.field_73010_i)
        {
            double dx = player.field_70165_t - sound.func_147649_g();
            double dy = player.field_70163_u - sound.func_147654_h();
            double dz = player.field_70161_v - sound.func_147651_i();

            // Squared distances are compared to avoid a square root. A player 1.5 blocks away
            // gives 2.25, which is under 4, so the sound is dropped. A player exactly 2 blocks
            // away gives 4, and the sound plays.
            if (dx * dx + dy * dy + dz * dz < 2 * 2 && holdsSagittarius(player))
            {
                event.setResultSound(null);
                return;
            }
        }
    }

    private static boolean holdsSagittarius(EntityPlayer player)
    {
        return player.func_184614_ca().func_77973_b() instanceof ItemSagittarius
                || player.func_184592_cb().func_77973_b() instanceof ItemSagittarius;
    }
}
