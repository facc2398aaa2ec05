// Stand-in for Forge's TickEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event
{
    public enum Phase
    {
        START, END
    }

    public static class WorldTickEvent extends TickEvent
    {
        public final Phase phase;
        public final World world;

        public WorldTickEvent(Phase phase, World world)
        {
            this.phase = phase;
            this.world = world;
        }
    }
}
