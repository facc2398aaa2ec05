// Stand-in for Forge's ProjectileImpactEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ProjectileImpactEvent extends Event
{
    public static class Arrow extends ProjectileImpactEvent
    {
        private final EntityArrow arrow;
        private final RayTraceResult ray;

        public Arrow(EntityArrow arrow, RayTraceResult ray)
        {
            this.arrow = arrow;
            this.ray = ray;
        }

        public EntityArrow getEntity()
        {
            return arrow;
        }

        public RayTraceResult getRayTraceResult()
        {
            return ray;
        }
    }
}
