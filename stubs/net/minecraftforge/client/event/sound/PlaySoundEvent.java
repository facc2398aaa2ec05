// Stand-in for Forge's PlaySoundEvent.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlaySoundEvent extends Event
{
    private final String name;
    private final ISound sound;
    private ISound result;

    public PlaySoundEvent(String name, ISound sound)
    {
        this.name = name;
        this.sound = sound;
        result = sound;
    }

    public String getName()
    {
        return name;
    }

    public ISound getSound()
    {
        return sound;
    }

    public ISound getResultSound()
    {
        return result;
    }

    public void setResultSound(ISound result)
    {
        this.result = result;
    }
}
