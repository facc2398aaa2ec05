// Stand-in for Minecraft's WorldServer; prints each particle burst.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World
{
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... args)
    {
        // Offsets, speed and extra arguments are ignored.
        System.out.println(String.format("particle %s x%d at %.2f %.2f %.2f", type, count, x, y, z));
    }
}
