// Stand-in for ExtraBows' BasicBow, a small working replacement.
package me.marnic.extrabows.common.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "extrabows")
public class BasicBow extends Item
{
    public static final int USE_DURATION = 72000;
    private static final List<BasicBow> BOWS = new ArrayList<>();
    private final BowSettings settings;

    public BasicBow(CustomBowSettings settings)
    {
        this.settings = settings;
        registryName = new ResourceLocation("extrabows", settings.name);
        BOWS.add(this);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        for (BasicBow bow : BOWS)
            event.getRegistry().register(bow);
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer shooter, int timeLeft)
    {
        float drawn = (USE_DURATION - timeLeft) / 20.0F;
        float power = Math.min((drawn * drawn + drawn * 2) / 3, 1);
        if (power < 0.1F)
            return;
        EntityTippedArrow arrow = new EntityTippedArrow(world, shooter);
        double speed = power * 3 * settings.velocity;
        double yaw = Math.toRadians(shooter.field_70177_z);
        double pitch = Math.toRadians(shooter.field_70125_A);
        arrow.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * speed;
        arrow.field_70181_x = -Math.sin(pitch) * speed;
        arrow.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * speed;
        arrow.func_70243_d(power == 1);
        arrow.func_70239_b(arrow.func_70242_d() * settings.damage);
        onArrowCreate(arrow);
        world.func_72838_d(arrow);
    }

    public void onArrowCreate(EntityArrow arrow)
    {
    }
}
