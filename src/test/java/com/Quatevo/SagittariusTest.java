/*
 * JUnit 5 tests that load the mod through SagittariusExample and check each behavior the example
 * only prints: registration, drawing and effects, arrow flight, impacts, rendering, sound muting
 * and the asset files. Before each test, start redirects System.out into a buffer, loads the mod
 * on a fresh bus and leaves a player holding the bow with one arrow already fired; stop restores
 * the console. Particles, sounds and renders show up only as printed lines, so most checks read
 * that text through shown(), which also empties the buffer.
 */
package com.Quatevo;

import static example.SagittariusExample.impact;
import static example.SagittariusExample.plays;
import static example.SagittariusExample.shoot;
import static example.SagittariusExample.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import example.SagittariusExample;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SagittariusTest
{
    /**
     * Kept so stop can put the real console back after each test.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private WorldServer world;
    private EntityPlayer player;
    private EntityArrow arrow;

    @BeforeEach
    void start()
    {
        // With autoflush on, each println goes straight into printed.
        System.setOut(new PrintStream(printed, true));
        SagittariusExample.load();
        world = new WorldServer();
        player = SagittariusExample.holder(world);
        // Every test starts with one full-draw arrow already fired and tracked by the mod.
        arrow = shoot(world, player);
        // Throws away the draw and shoot output of setup, so each test sees only its own lines.
        shown();
    }

    @AfterEach
    void stop()
    {
        System.setOut(console);
    }

    @Test
    void loadRegistersTheBowTheSoundsTheHandlersAndTheRenderer()
    {
        assertTrue(SagittariusExample.ITEMS.contains(Sagittarius.SAGITTARIUS));
        // Order matters: the list must hold exactly DRAW, SHOOT and IMPACT, in registration order.
        assertEquals(Arrays.asList(SagittariusSounds.DRAW, SagittariusSounds.SHOOT, SagittariusSounds.IMPACT), SagittariusExample.SOUNDS);
        assertTrue(SagittariusExample.renderer() instanceof RenderSagittariusArrow);
        // The impact handler is on the bus: the shooter is passed through, with no burst.
        assertTrue(impact(arrow, new RayTraceResult(RayTraceResult.Type.ENTITY, null, player)));
        // Empty output confirms that this hit gave no particles and no impact sound.
        assertEquals("", shown());
    }

    @Test
    void rightClickDrawsAndPlaysDrawOnTheServerOnly()
    {
        // The off hand is used to show that the draw starts in whichever hand was clicked.
        Sagittarius.SAGITTARIUS.func_77659_a(world, player, EnumHand.OFF_HAND);
        assertEquals(EnumHand.OFF_HAND, player.activeHand);
        assertTrue(shown().startsWith("sound sagittarius:draw"));
        // On the client neither DRAW nor SHOOT plays, and the client copy of the arrow is not tracked.
        WorldClient client = new WorldClient();
        // A holder in a client world still fires an arrow, but that arrow carries no tag, so the
        // mod does not track it.
        assertTrue(shoot(client, SagittariusExample.holder(client)).func_184216_O().isEmpty());
        assertEquals("", shown());
    }

    @Test
    void heldBowGetsInfinityAndGivesFiveEffectsEvery20Ticks()
    {
        // 40 is a multiple of 20, the interval on which the effects are handed out.
        player.field_70173_aa = 40;
        update(player, true);
        assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, player.func_184614_ca()));
        // Five distinct potions, since the effects map holds one entry per potion.
        assertEquals(5, player.effects.size());
        for (PotionEffect effect : player.effects.values())
        {
            assertEquals(1, effect.amplifier);
            assertEquals(effect.potion == MobEffects.field_76439_r ? 240 : 60, effect.duration);
        }
    }

    @Test
    void noEffectsWhenNotSelectedOnTheClientOrOffTheBeat()
    {
        EntityPlayer remote = SagittariusExample.holder(new WorldClient());
        // 20 is on the interval, so in the first two updates only the unselected flag and the
        // client side hold the effects back.
        player.field_70173_aa = remote.field_70173_aa = 20;
        update(player, false);
        update(remote, true);
        // 21 is not a multiple of 20, so even a selected bow on the server gives nothing.
        player.field_70173_aa = 21;
        update(player, true);
        assertTrue(player.effects.isEmpty() && remote.effects.isEmpty());
        // Infinity is added all the same, on either side and in any slot.
        assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, remote.func_184614_ca()));
    }

    @Test
    void releasedArrowIsTrackedAndACriticalShotHitsHarder()
    {
        // A second shot, so that its SHOOT sound is captured after setup's output was thrown away.
        arrow = shoot(world, player);
        assertTrue(shown().contains("sound sagittarius:shoot"));
        assertTrue(arrow.func_184216_O().contains(SagittariusArrows.TAG));
        assertEquals(SagittariusArrows.RENDER_NAME, arrow.func_95999_t());
        // The mod's arrow is silent, ignores gravity and has its critical flag cleared.
        assertTrue(arrow.silent && arrow.noGravity && !arrow.func_70241_g());
        // A full draw of the emerald bow is critical and does 2 × 1.5; the player faces +z, so the
        // speed is the z motion.
        assertEquals(2 * 1.5 * 1.25 + 0.5 / arrow.field_70179_y, arrow.func_70242_d(), 1e-9);
    }

    @Test
    void arrowKeepsItsSpeedLeavesATrailDrawnAgain30TicksLaterAndIsRemovedAt200()
    {
        // Saved so the test can check that the speed comes back after it is halved.
        double speed = arrow.field_70179_y;
        tick(world);
        String step = shown();
        // The first tick's trail is one END_ROD particle at the launch point, 1.5 above the
        // player.
        assertTrue(step.startsWith("particle END_ROD x1 at 0.00 1.50 0.00"));
        // Halving the speed checks that the mod restores it at a tick's end.
        arrow.field_70179_y = speed / 2;
        for (int tick = 2; tick < 31; tick++)
            tick(world);
        assertEquals(speed, arrow.field_70179_y, 1e-9);
        // The first tick's exact output does not recur in ticks 2 to 30, only on tick 31, 30 ticks
        // later.
        assertFalse(shown().contains(step));
        tick(world);
        assertTrue(shown().contains(step));
        for (int tick = 32; tick < 200; tick++)
            tick(world);
        // Still alive after 199 ticks; the 200th tick kills it.
        assertFalse(arrow.field_70128_L);
        tick(world);
        assertTrue(arrow.field_70128_L);
    }

    @Test
    void startPhaseClientSideAndOtherWorldsLeaveAnArrowAlone()
    {
        double speed = arrow.field_70179_y;
        arrow.field_70179_y = speed / 2;
        // A START phase post must leave the halved speed as it is.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        WorldServer other = new WorldServer();
        // Unloading and ticking a different world must not touch this world's arrow.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(other));
        tick(other);
        // While this world is remote, both its unload and its tick are ignored, so the arrow stays
        // tracked.
        world.field_72995_K = true;
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
        tick(world);
        assertEquals(speed / 2, arrow.field_70179_y);
        world.field_72995_K = false;
        // Back on the server side, one tick restores the speed, which proves the unload above was
        // ignored.
        tick(world);
        assertEquals(speed, arrow.field_70179_y, 1e-9);
    }

    @Test
    void bouncedArrowFallsAndADeadArrowIsDropped()
    {
        // A reversed z motion counts as a bounce: after the tick the arrow has gravity again.
        arrow.field_70179_y = -1;
        tick(world);
        assertFalse(arrow.noGravity);
        arrow.field_70179_y = 0.5;
        tick(world);
        // A bounced arrow is no longer brought back to speed.
        assertEquals(0.5, arrow.field_70179_y);

        EntityArrow dead = shoot(world, player);
        dead.func_70106_y();
        tick(world);
        // One tick after being killed, the arrow is out of the mod's tracking: even revived and
        // slowed, its speed is not restored.
        dead.field_70128_L = false;
        dead.field_70179_y = 0.5;
        tick(world);
        assertEquals(0.5, dead.field_70179_y);
    }

    @Test
    void restingArrowGlowsEveryFourthTick()
    {
        // A stopped arrow counts as resting; with no x or y motion either, it stays at the launch
        // point.
        arrow.field_70179_y = 0;
        for (int tick = 1; tick < 4; tick++)
            tick(world);
        assertEquals("", shown());
        // The fourth tick prints two particles, so the glow appears once every four ticks.
        tick(world);
        assertEquals("particle END_ROD x2 at 0.00 1.50 0.00", shown().trim());
    }

    @Test
    void blockHitBurstsAndKeepsTheArrowAliveAndLanded()
    {
        // Killer kills every impacting arrow, as the game does on an entity hit; the assertions
        // show that the mod's arrow survives a block hit anyway.
        MinecraftForge.EVENT_BUS.register(new Killer());
        impact(arrow, new RayTraceResult(RayTraceResult.Type.BLOCK, new Vec3d(1, 2, 3), null));
        String burst = shown();
        // 25 particles and the impact sound, both placed at the hit point rather than at the
        // arrow.
        assertTrue(burst.contains("particle END_ROD x25 at 1.00 2.00 3.00"));
        assertTrue(burst.contains("sound sagittarius:impact at 1.00 2.00 3.00"));
        assertFalse(arrow.field_70128_L || arrow.noGravity);
        // A landed arrow is not sped up.
        arrow.field_70179_y = 0.5;
        tick(world);
        assertEquals(0.5, arrow.field_70179_y);
    }

    @Test
    void impactIgnoresOtherArrowsBurstsAtTheArrowWithoutAHitPointAndKeepsNoEntityHitAlive()
    {
        MinecraftForge.EVENT_BUS.register(new Killer());
        // A plain arrow never fired from the bow: the mod ignores it, so Killer kills it and
        // nothing is printed.
        EntityArrow plain = new EntityTippedArrow(world, player);
        impact(plain, new RayTraceResult(RayTraceResult.Type.BLOCK, new Vec3d(1, 2, 3), null));
        assertTrue(plain.field_70128_L);
        assertEquals("", shown());
        // An entity hit with no hit vector, so the burst is placed at the arrow's own position, 0,
        // 1.5, 0, and the arrow is not kept alive.
        impact(arrow, new RayTraceResult(RayTraceResult.Type.ENTITY, null, new EntityPlayer(world)));
        assertTrue(shown().startsWith("particle END_ROD x25 at 0.00 1.50 0.00"));
        assertTrue(arrow.field_70128_L);
    }

    @Test
    void worldUnloadDropsThatWorldsArrows()
    {
        // After the unload the speed is no longer restored, so the mod has stopped tracking this
        // arrow.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
        arrow.field_70179_y = 0.5;
        tick(world);
        assertEquals(0.5, arrow.field_70179_y);
    }

    @Test
    void trackedArrowRendersFullBrightWithItsOwnTextureAndNoShadow()
    {
        SagittariusExample.render(SagittariusExample.renderer(), (EntityTippedArrow) arrow);
        // The tracked arrow uses the mod's texture, draws with lighting off and prints no shadow
        // line.
        assertEquals("render sagittarius:textures/entity/sagittarius_arrow.png, lighting off", shown().trim());
        // Afterwards lighting is back on and the lightmap x is left at 240.
        assertTrue(GlStateManager.lighting && OpenGlHelper.lightmapX == 240);
        SagittariusExample.render(SagittariusExample.renderer(), new EntityTippedArrow(world, player));
        // A plain arrow falls back to the vanilla texture, lighting and shadow, so the change
        // applies only to tracked arrows.
        assertEquals("render minecraft:textures/entity/projectiles/arrow.png, lighting on" + System.lineSeparator() + "shadow at 0.00 0.00 0.00", shown().trim());
    }

    @Test
    void vanillaShootSoundIsMutedBesideAHolderOfTheBowInEitherHand()
    {
        loadClientWorld();
        // 1.9 from the main-hand holder at the origin, and 1 from the off-hand holder at x = 10:
        // both are muted.
        assertFalse(plays("entity.arrow.shoot", 1.9, 0, 0));
        assertFalse(plays("entity.arrow.shoot", 10, 1, 0));
    }

    @Test
    void vanillaShootSoundPlaysFarAwayBesideOthersForOtherSoundsAndWithNoWorld()
    {
        loadClientWorld();
        // 2 above the origin holder is not muted, and x = 20 is next to only the unarmed player.
        assertTrue(plays("entity.arrow.shoot", 0, 2, 0));
        assertTrue(plays("entity.arrow.shoot", 20, 0, 0));
        // Only the vanilla arrow shoot sound is ever muted.
        assertTrue(plays("entity.generic.explode", 0, 0, 0));
        Minecraft.func_71410_x().field_71441_e = null;
        // With no client world the sound always plays.
        assertTrue(plays("entity.arrow.shoot", 0, 0, 0));
    }

    @Test
    void assetsStandWhereTheCodeNamesThem()
    {
        // The renderer's texture location must resolve to a file under /assets.
        assertNotNull(asset(((RenderSagittariusArrow) SagittariusExample.renderer()).func_110775_a((EntityTippedArrow) arrow).toString()));
        // The \A delimiter makes next() return the whole stream as one string.
        String json = new Scanner(SagittariusTest.class.getResourceAsStream("/assets/sagittarius/sounds.json"), "UTF-8").useDelimiter("\\A").next();
        // Each "sounds" key marks one entry, so splitting on it yields one more piece than there
        // are entries, and the entry count must equal the registered sounds.
        assertEquals(SagittariusExample.SOUNDS.size(), json.split("\"sounds\"").length - 1);
        for (SoundEvent sound : SagittariusExample.SOUNDS)
        {
            // The registry name without its domain is both the JSON key and the .ogg file name.
            String path = sound.soundName.toString().replace("sagittarius:", "");
            // The match is textual, so the JSON must use exactly this spacing and layout.
            assertTrue(json.contains("\"" + path + "\": {\"sounds\": [\"" + sound.soundName + "\"]}"));
            assertNotNull(asset("sagittarius:sounds/" + path + ".ogg"));
        }
    }

    /** Kills an arrow on impact, as the game does on an entity hit. */
    public static class Killer
    {
        /**
         * Runs on any arrow impact, the mod's or not; it is registered on the fresh bus that start
         * created.
         */
        @SubscribeEvent
        public void kill(ProjectileImpactEvent.Arrow event)
        {
            // Only sets the dead flag; the entity stays in the world's list until the start of the
            // next tick removes it.
            event.getEntity().func_70106_y();
        }
    }

    /** What the stand-ins printed since the last look. */
    private String shown()
    {
        String text = printed.toString();
        // reset empties the buffer, so each call returns only the text printed since the previous
        // call.
        printed.reset();
        return text;
    }

    private static void update(EntityPlayer holder, boolean selected)
    {
        // Runs the bow's per-tick update once, in the holder's own world and in slot 0, as the
        // game does for a held item.
        ItemStack stack = holder.func_184614_ca();
        stack.func_77973_b().func_77663_a(stack, holder.field_70170_p, holder, 0, selected);
    }

    /** A client world with the bow's holder at 0, a holder in the off hand at 10 and an unarmed player at 20. */
    private void loadClientWorld()
    {
        WorldClient client = new WorldClient();
        EntityPlayer offHand = new EntityPlayer(client);
        EntityPlayer unarmed = new EntityPlayer(client);
        // The same ItemStack object goes into the off hand, so both players hold the one bow
        // stack.
        offHand.hands[1] = player.hands[0];
        offHand.field_70165_t = 10;
        unarmed.field_70165_t = 20;
        // player is setup's holder at the origin, now listed in this client world as well.
        client.field_73010_i.addAll(Arrays.asList(player, offHand, unarmed));
        // Becomes the current client world, which the sound muting reads.
        Minecraft.func_71410_x().field_71441_e = client;
    }

    /** The mod's asset named domain:path, or null. */
    private static URL asset(String location)
    {
        // Every colon is replaced, so domain:path becomes /assets/domain/path; getResource returns
        // null when no such file is on the classpath.
        return SagittariusTest.class.getResource("/assets/" + location.replace(':', '/'));
    }
}
