package com.Quatevo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Tracks the arrows shot by the Sagittarius.
 *
 * <p>They fly without gravity at their launch speed until they bounce back or
 * hit a block, leave a particle trail that is drawn again a while later, and
 * burst into particles with a sound on impact. Tracked arrows are removed
 * after {@link #MAX_AGE} ticks.
 */
public class SagittariusArrows
{
    /** Entity tag marking arrows shot by this bow. */
    public static final String TAG = "sagittarius_arrow";

    /** The custom name the renderer keys on. */
    public static final String RENDER_NAME = "sagittarius_arrow";

    /** Ticks before a tracked arrow is removed. */
    private static final int MAX_AGE = 200;

    /** Ticks between particle bursts while the arrow is not moving. */
    private static final int GLOW_INTERVAL = 4;

    /** All arrows shot by the Sagittarius that are still around. */
    private static final List<Tracked> ARROWS = new ArrayList<>();

    /** Start tracking an arrow as it leaves the bow. */
    public static void track(EntityArrow arrow)
    {
        // onImpact and onImpactKeepAlive recognise the arrow by this tag, not by ARROWS.
        arrow.func_184211_a(TAG);        // marks the arrow as ours
        arrow.func_189654_d(true);       // no gravity
        arrow.func_174810_b(true);       // silent
        arrow.func_96094_a(RENDER_NAME);   // lets the renderer identify the arrow

        // Launch speed, which the tick handler keeps in use while the arrow flies straight.
        double speed = Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70181_x * arrow.field_70181_x + arrow.field_70179_y * arrow.field_70179_y);

        // A critical shot loses its crit and gets extra damage instead.
        if (arrow.func_70241_g())
        {
            arrow.func_70243_d(false);
            // Guarding speed > 0 keeps 0.5 / speed finite. Example: base damage 2 at speed 3 gives
            // 2 * 1.25 + 0.5 / 3 ≈ 2.67.
            if (speed > 0)
                arrow.func_70239_b(arrow.func_70242_d() * 1.25 + 0.5 / speed);
        }

        // ARROWS is static and shared across all worlds; entries leave it only on age, death or
        // world unload.
        ARROWS.add(new Tracked(arrow, speed));
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event)
    {
        // Runs once per world per tick, so each arrow ages once per tick in its own world.
        if (event.world.field_72995_K || event.phase != TickEvent.Phase.END)
            return;

        World world = event.world;
        Iterator<Tracked> it = ARROWS.iterator();
        while (it.hasNext())
        {
            Tracked t = it.next();
            EntityArrow arrow = t.arrow;

            if (arrow.field_70170_p != world)
                continue;

            // Age is counted from tracking, so an arrow lives at most MAX_AGE = 200 ticks, about
            // 10 seconds.
            if (++t.age >= MAX_AGE || arrow.field_70128_L)
            {
                arrow.func_70106_y();
                it.remove();
                continue;
            }

            // Velocity pointing against the launch direction means the arrow
            // bounced; from then on it falls normally.
            if (!t.bounced)
            {
                // The dot product with the launch unit vector turns negative once the velocity has
                // reversed.
                double dot = arrow.field_70159_w * t.dirX + arrow.field_70181_x * t.dirY + arrow.field_70179_y * t.dirZ;
                if (dot < 0)
                {
                    t.bounced = true;
                    // Once bounced stays true, gravity is never switched off again for this arrow.
                    arrow.func_189654_d(false);
                }
            }

            // Keep gravity off while still in straight flight.
            if (!t.bounced && !t.landed)
                arrow.func_189654_d(true);

            // Particle trail.
            if (world instanceof WorldServer)
            {
                WorldServer ws = (WorldServer) world;
                double dx = arrow.field_70165_t - arrow.field_70169_q;
                double dy = arrow.field_70163_u - arrow.field_70167_r;
                double dz = arrow.field_70161_v - arrow.field_70166_s;
                // 0.01 is a squared distance, so this means a step of at least 0.1 blocks.
                boolean moving = dx * dx + dy * dy + dz * dz >= 0.01;

                if (moving)
                {
                    // Draw this tick's step and remember it for the replay.
                    drawSegment(ws, arrow.field_70169_q, arrow.field_70167_r, arrow.field_70166_s, arrow.field_70165_t, arrow.field_70163_u, arrow.field_70161_v);
                    // Layout is {age, x0, y0, z0, x1, y1, z1}; the replay loop below reads it by
                    // these indices.
                    t.history.addLast(new double[]{t.age, arrow.field_70169_q, arrow.field_70167_r, arrow.field_70166_s, arrow.field_70165_t, arrow.field_70163_u, arrow.field_70161_v});
                }
                else if (t.age % GLOW_INTERVAL == 0)
                {
                    // A resting arrow glows now and then.
                    ws.func_175739_a(EnumParticleTypes.END_ROD, arrow.field_70165_t, arrow.field_70163_u, arrow.field_70161_v, 2, 0.15, 0.15, 0.15, 0);
                }

                // Draw each segment again REPLAY_DELAY ticks after it was first drawn.
                while (!t.history.isEmpty() && t.history.peekFirst()[0] <= t.age - REPLAY_DELAY)
                {
                    double[] s = t.history.pollFirst();
                    drawSegment(ws, s[1], s[2], s[3], s[4], s[5], s[6]);
                }
            }

            // Hold the arrow at its launch speed, keeping its heading.
            if (!t.bounced && !t.landed)
            {
                double len = Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70181_x * arrow.field_70181_x + arrow.field_70179_y * arrow.field_70179_y);
                // Near-stationary velocities are not rescaled, which avoids dividing by a tiny
                // length.
                if (len > 0.05)
                {
                    double k = t.speed / len;
                    arrow.field_70159_w *= k;
                    arrow.field_70181_x *= k;
                    arrow.field_70179_y *= k;
                }
            }
        }
    }

    @SubscribeEvent
    public void onImpact(ProjectileImpactEvent.Arrow event)
    {
        Entity entity = event.getEntity();
        // Every arrow impact reaches this handler, so other arrows are filtered out first.
        if (entity.field_70170_p.field_72995_K || !(entity instanceof EntityArrow))
            return;

        if (!entity.func_184216_O().contains(TAG))      // not one of ours
            return;

        if (!(entity.field_70170_p instanceof WorldServer))
            return;

        RayTraceResult hit = event.getRayTraceResult();

        // An arrow never hits its own shooter.
        if (hit != null && hit.field_72313_a == RayTraceResult.Type.ENTITY)
        {
            // Cancelling lets the arrow pass through its shooter instead of hitting them.
            if (hit.field_72308_g == ((EntityArrow) entity).field_70250_c)
            {
                event.setCanceled(true);
                return;
            }
        }

        double x = entity.field_70165_t, y = entity.field_70163_u, z = entity.field_70161_v;
        // The hit point is preferred over the entity position, which is used when no hit vector is
        // given.
        if (hit != null && hit.field_72307_f != null)
        {
            x = hit.field_72307_f.field_72450_a;
            y = hit.field_72307_f.field_72448_b;
            z = hit.field_72307_f.field_72449_c;
        }

        // A puff of sparks and a sound at the impact point.
        ((WorldServer) entity.field_70170_p).func_175739_a(EnumParticleTypes.END_ROD, x, y, z, 25, 0.1, 0.1, 0.1, 0.12);
        entity.field_70170_p.func_184148_a(null, x, y, z, SagittariusSounds.IMPACT, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * LOWEST priority makes this run after other handlers, so a kill set by them is undone on
     * block hits.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onImpactKeepAlive(ProjectileImpactEvent.Arrow event)
    {
        Entity entity = event.getEntity();
        if (entity.field_70170_p.field_72995_K || !(entity instanceof EntityArrow) || !entity.func_184216_O().contains(TAG))
            return;

        RayTraceResult hit = event.getRayTraceResult();
        if (hit == null || hit.field_72313_a != RayTraceResult.Type.BLOCK)
            return;

        // A block hit marks the arrow as landed, gives it back its gravity and keeps it alive.
        for (Tracked t : ARROWS)
        {
            if (t.arrow == entity)
            {
                t.landed = true;
                entity.func_189654_d(false);
                break;
            }
        }
        // Clearing the dead flag keeps the arrow in the world after a block hit; the MAX_AGE check
        // still removes it later.
        if (entity.field_70128_L)
            entity.field_70128_L = false;
    }

    /** Drop the arrows of a world that is unloading. */
    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event)
    {
        if (event.getWorld().field_72995_K)
            return;

        // Dropping these entries stops an unloaded world from being held through ARROWS.
        ARROWS.removeIf(t -> t.arrow.field_70170_p == event.getWorld());
    }

    private static final int SEGMENT_PARTICLES = 4;
    private static final int REPLAY_DELAY = 30;

    private static void drawSegment(WorldServer world, double x0, double y0, double z0, double x1, double y1, double z1)
    {
        double dx = x1 - x0;
        double dy = y1 - y0;
        double dz = z1 - z0;
        for (int i = 0; i < SEGMENT_PARTICLES; i++)
        {
            // f runs over 0, 0.25, 0.5 and 0.75, so the end point is left for the next segment to
            // start from.
            double f = i / (double) SEGMENT_PARTICLES;
            world.func_175739_a(EnumParticleTypes.END_ROD, x0 + dx * f, y0 + dy * f, z0 + dz * f, 1, 0, 0, 0, 0);
        }
    }

    private static class Tracked
    {
        final EntityArrow arrow;
        final double speed;
        final double dirX, dirY, dirZ;
        int age = 0;
        boolean bounced = false;        // turned back against its launch direction; gravity is on again

        // Hit a block.
        boolean landed = false;

        final ArrayDeque<double[]> history = new ArrayDeque<>();

        Tracked(EntityArrow arrow, double speed)
        {
            this.arrow = arrow;
            this.speed = speed;
            // A zero speed falls back to dividing by 1, so the direction stays finite and bounce
            // detection simply never fires.
            double s = speed > 0 ? speed : 1;
            this.dirX = arrow.field_70159_w / s;
            this.dirY = arrow.field_70181_x / s;
            this.dirZ = arrow.field_70179_y / s;
        }
    }
}
