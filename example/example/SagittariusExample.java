/*
 * Boots the Sagittarius mod the way Forge would on a client, then plays one scripted session
 * through it and prints what each step yields. load must run first: it swaps in a new event bus
 * and empties both registries, and every later helper only posts events onto
 * MinecraftForge.EVENT_BUS and counts on the handlers registered there. main holds the bow for 40
 * ticks, fires an arrow into a block 20 blocks ahead and ticks the world until that arrow dies,
 * then checks impacts, rendering and the vanilla shoot sound. The static helpers keep no state
 * beyond ITEMS and SOUNDS and are reused by the tests.
 */
package example;

import java.util.ArrayList;
import java.util.List;

import com.Quatevo.Sagittarius;
import com.Quatevo.SagittariusClientSounds;
import com.Quatevo.SagittariusSounds;

import me.marnic.extrabows.common.items.BasicBow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Does the part of Forge and the game, on the stand-ins of stubs/, so that the mod runs here.
 */
public class SagittariusExample
{
    /** The item registry, as Forge fills it. */
    public static final List<Item> ITEMS = new ArrayList<>();
    /** The sound registry, as Forge fills it. */
    public static final List<SoundEvent> SOUNDS = new ArrayList<>();

    public static void main(String[] args)
    {
        // This must come first, because load replaces the bus and any handler registered before it
        // would be lost.
        load();
        for (Item item : ITEMS)
            System.out.println("item registry holds " + item.registryName);
        for (SoundEvent sound : SOUNDS)
            System.out.println("sound registry holds " + sound.soundName);

        // A server world, since the tests show that a client world gets neither the bow's effects
        // nor its draw and shoot sounds.
        WorldServer world = new WorldServer();
        EntityPlayer player = holder(world);
        // This is the very object in hands[0], so whatever the update changes on it, such as
        // enchantments, shows on the held bow.
        ItemStack stack = player.func_184614_ca();
        // The game counts the player's ticks and updates each stack it carries once a tick.
        for (int tick = 0; tick < 40; tick++)
        {
            // The counter rises before the update, so the passes see 1 to 40; the tests show that
            // 20 and 40, the multiples of 20, are the ticks on which the bow hands out effects.
            player.field_70173_aa++;
            // The last argument is the selected flag, as the test's update helper names it; with
            // false no effects are given.
            stack.func_77973_b().func_77663_a(stack, world, player, 0, true);
        }
        // Expected to print 1, because holding the bow adds Infinity at level 1.
        System.out.println("bow Infinity level " + EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack));
        for (PotionEffect effect : player.effects.values())
            System.out.println("player has " + effect.potion.name + ", amplifier " + effect.amplifier + ", " + effect.duration + " ticks");

        EntityArrow arrow = shoot(world, player);
        // The test expects the mod's tag and render name, no gravity, the critical flag cleared
        // and a damage above the 3 the bow itself set.
        System.out.println("arrow tags " + arrow.func_184216_O() + ", name " + arrow.func_95999_t() + ", no gravity " + arrow.noGravity + ", critical " + arrow.func_70241_g() + ", damage " + arrow.func_70242_d());

        // ticks counts world ticks from the shot and keeps running through both loops below, so
        // the printed figure covers the arrow's whole life.
        int ticks = 0;
        // A block stands 20 blocks ahead: the arrow hits it and the block holds it.
        for (; arrow.field_70161_v < 20; ticks++)
            tick(world);
        // The hit point is the block face at z = 20, at the arrow's current height; the cancel
        // result is not needed here.
        impact(arrow, new RayTraceResult(RayTraceResult.Type.BLOCK, new Vec3d(0, arrow.field_70163_u, 20), null));
        // The arrow is put back on the face and stopped, as a block would hold it; without this it
        // would keep its z speed and fly past z = 20.
        arrow.field_70161_v = 20;
        arrow.field_70179_y = 0;
        // The block hit turns gravity back on, so the y motion is reset after each tick to undo
        // the 0.05 fall and keep the arrow resting until the mod kills it.
        for (; !arrow.field_70128_L; ticks++, arrow.field_70181_x = 0)
            tick(world);
        System.out.println("arrow removed at tick " + ticks);

        EntityArrow second = shoot(world, player);
        // true means the hit was canceled and passes through, so an arrow does not stop on its own
        // shooter.
        System.out.println("hit on its shooter canceled: " + impact(second, new RayTraceResult(RayTraceResult.Type.ENTITY, null, player)));
        // The same arrow against a different player at (0, 1, 5), for comparison with the shooter
        // case.
        System.out.println("hit on another player canceled: " + impact(second, new RayTraceResult(RayTraceResult.Type.ENTITY, new Vec3d(0, 1, 5), new EntityPlayer(world))));

        // The cast holds because the bow's release builds an EntityTippedArrow; the fresh arrow
        // below was never fired from the bow, so it draws as a plain arrow.
        render(renderer(), (EntityTippedArrow) second);
        render(renderer(), new EntityTippedArrow(world, player));
        // The client world lists only the player, at the origin, and becomes Minecraft's current
        // world, which the muting reads; the test shows that with no world the sound always plays.
        WorldClient client = new WorldClient();
        client.field_73010_i.add(player);
        Minecraft.func_71410_x().field_71441_e = client;
        // The same height as the arrow launch point, 1.5 above the player's feet.
        System.out.println("vanilla shoot sound at the player plays: " + plays("entity.arrow.shoot", 0, 1.5, 0));
        System.out.println("vanilla shoot sound 5 blocks away plays: " + plays("entity.arrow.shoot", 0, 1.5, 5));

        // Unloading the server world lets the mod drop the arrows it tracks there.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
    }

    /** Loads the mod as Forge does on a client, on a new bus and empty registries. */
    public static void load()
    {
        // Clearing and replacing everything lets load be called once per test without registering
        // a handler twice or keeping old entries.
        ITEMS.clear();
        SOUNDS.clear();
        MinecraftForge.EVENT_BUS = new EventBus();
        Sagittarius mod = new Sagittarius();
        // Classes are registered rather than instances, so only their static handlers receive
        // events, as Forge does with automatic subscribers.
        MinecraftForge.EVENT_BUS.register(SagittariusSounds.class);
        MinecraftForge.EVENT_BUS.register(SagittariusClientSounds.class);
        MinecraftForge.EVENT_BUS.register(BasicBow.class);
        // load as a whole leaves the arrow renderer registered for EntityTippedArrow, which
        // renderer() later looks up.
        mod.preInit(new FMLPreInitializationEvent(Side.CLIENT));
        // Registration events come after preInit, as in Forge; each register call goes into the
        // matching list, and the test expects DRAW, SHOOT and IMPACT in that order.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ITEMS::add));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, SOUNDS::add));
    }

    public static EntityPlayer holder(World world)
    {
        // The player stands at the origin; only the main hand, hands[0], gets the bow and the off
        // hand keeps an empty stack.
        EntityPlayer player = new EntityPlayer(world);
        player.hands[0] = new ItemStack(Sagittarius.SAGITTARIUS);
        return player;
    }

    /** Right-clicks the bow in the main hand and releases it after a full draw. */
    public static EntityArrow shoot(World world, EntityPlayer player)
    {
        ItemStack stack = player.func_184614_ca();
        // Right-clicking first lets the mod start its draw before the release.
        stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
        ((BasicBow) stack.func_77973_b()).func_77615_a(stack, world, player, BasicBow.USE_DURATION - 20);
        // The new arrow is taken as the last entity in the world's list, which assumes the release
        // appended exactly one.
        return (EntityArrow) world.field_72996_f.get(world.field_72996_f.size() - 1);
    }

    /** One tick of a world: the dead go, each entity moves, then the tick's end is posted. */
    public static void tick(World world)
    {
        // Entities killed during the last tick are dropped before anything moves, so an arrow
        // killed at a tick's end stays listed until the next tick begins.
        world.field_72996_f.removeIf(entity -> entity.field_70128_L);
        for (Entity entity : world.field_72996_f)
        {
            // Previous positions are saved before the move, so handlers at the tick's end can see
            // where each entity came from.
            entity.field_70169_q = entity.field_70165_t;
            entity.field_70167_r = entity.field_70163_u;
            entity.field_70166_s = entity.field_70161_v;
            // Motion is applied as it stands, with no drag or collision; only the gravity step
            // below changes it.
            entity.field_70165_t += entity.field_70159_w;
            entity.field_70163_u += entity.field_70181_x;
            entity.field_70161_v += entity.field_70179_y;
            // Arrows fall by 0.05 a tick.
            if (!entity.noGravity)
                entity.field_70181_x -= 0.05;
        }
        // Only the END phase reaches the mod's arrow handling; in the test a START post leaves the
        // arrow alone.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }

    public static boolean impact(EntityArrow arrow, RayTraceResult hit)
    {
        // Returns the post result, which is true when a handler canceled the hit.
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Arrow(arrow, hit));
    }

    @SuppressWarnings("unchecked")
    public static Render<EntityTippedArrow> renderer()
    {
        // Builds a renderer from the factory registered for EntityTippedArrow, so load must have
        // run; the factory's type is unchecked, hence the suppressed warning.
        return (Render<EntityTippedArrow>) RenderingRegistry.entityRenderers.get(EntityTippedArrow.class).createRenderFor(new RenderManager());
    }

    /** Draws an arrow as the game does: the entity, then its shadow and fire. */
    public static void render(Render<EntityTippedArrow> renderer, EntityTippedArrow arrow)
    {
        // The entity pass runs before the shadow and fire pass, so the printed render line comes
        // before any shadow line.
        renderer.func_76986_a(arrow, 0, 0, 0, 0, 1);
        renderer.func_76979_b(arrow, 0, 0, 0, 0, 1);
    }

    /** Posts a sound about to play on the client; true if it still plays. */
    public static boolean plays(String name, double x, double y, double z)
    {
        // The name tells the vanilla shoot sound apart from others, such as entity.generic.explode
        // in the test; the position is what the muting measures against.
        PlaySoundEvent event = new PlaySoundEvent(name, new ISound((float) x, (float) y, (float) z));
        MinecraftForge.EVENT_BUS.post(event);
        // A handler mutes a sound by setting the result sound to null, so a non-null result means
        // it still plays.
        return event.getResultSound() != null;
    }
}
