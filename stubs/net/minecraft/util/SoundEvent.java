// Stand-in for Minecraft's SoundEvent.
package net.minecraft.util;

public class SoundEvent
{
    public final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName)
    {
        this.soundName = soundName;
    }

    public SoundEvent setRegistryName(ResourceLocation name)
    {
        // Ignores the name; Forge stores it.
        return this;
    }
}
