// Stand-in for Minecraft's RayTraceResult.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult
{
    public enum Type
    {
        MISS, BLOCK, ENTITY
    }

    public final Type field_72313_a;
    public final Vec3d field_72307_f;
    public final Entity field_72308_g;

    public RayTraceResult(Type type, Vec3d hitVec, Entity entityHit)
    {
        field_72313_a = type;
        field_72307_f = hitVec;
        field_72308_g = entityHit;
    }
}
