/*
 * Declares the mod, which loads only after extrabows, the mod whose BasicBow the item extends.
 * During pre-initialization it creates the bow and registers a SagittariusArrows instance on the
 * Forge event bus, since that class's handlers are instance methods. It registers arrow renderers
 * on the client only.
 */
package com.Quatevo;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = Sagittarius.MOD_ID, name = Sagittarius.MOD_NAME, version = Sagittarius.VERSION,
        dependencies = "required-after:extrabows",
        acceptedMinecraftVersions = "[1.12.2]")
public class Sagittarius
{
    public static final String MOD_ID = "sagittarius";
    public static final String MOD_NAME = "Sagittarius";
    public static final String VERSION = "1.0";

    public static ItemSagittarius SAGITTARIUS;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e)
    {
        SAGITTARIUS = new ItemSagittarius();

        MinecraftForge.EVENT_BUS.register(new SagittariusArrows());

        if (e.getSide().isClient())
            SagittariusClient.registerRenderers();
    }
}
