// Stand-in for Forge's WorldEvent.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event
{
    public static class Unload extends WorldEvent
    {
        private final World world;

        public Unload(World world)
        {
            this.world = world;
        }

        public World getWorld()
        {
            return world;
        }
    }
}
