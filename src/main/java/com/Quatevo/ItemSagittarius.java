package com.Quatevo;

import me.marnic.extrabows.common.items.BasicBow;
import me.marnic.extrabows.common.items.BowSettings;
import me.marnic.extrabows.common.items.CustomBowSettings;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * A bow that gives itself Infinity and, while held, keeps Resistance II,
 * Speed II, Jump Boost II, Regeneration II and Night Vision II on the holder.
 * Its arrows are tracked by {@link SagittariusArrows}.
 */
public class ItemSagittarius extends BasicBow
{
    /**
     * Effects are refreshed every 20 ticks, so each duration must exceed this interval or the
     * effect lapses between refreshes.
     */
    private static final int REFRESH_INTERVAL = 20;
    /**
     * 3 * 20 = 60 ticks, leaving two missed refreshes of slack before an effect runs out.
     */
    private static final int EFFECT_DURATION = 3 * REFRESH_INTERVAL;
    /**
     * 12 * 20 = 240 ticks for Night Vision.
     */
    private static final int NIGHT_VISION_DURATION = 12 * REFRESH_INTERVAL;

    public ItemSagittarius()
    {
        super(new CustomBowSettings("sagittarius")
                .copy(BowSettings.EMERALD)
                .setType(BowSettings.EMERALD.getType()));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
    {
        // Starts drawing the bow, so the release is handled by the bow's own release path.
        player.func_184598_c(hand);

        // The sound is played only on the server, with a null player, so every nearby client hears
        // it once.
        if (!world.field_72995_K)
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SagittariusSounds.DRAW, SoundCategory.PLAYERS, 1.0F, 1.0F);

        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    // The bow adds Infinity to itself if it is missing.
    //
    // While selected, the holder's effects are refreshed once per
    // REFRESH_INTERVAL ticks, each lasting longer than the interval.
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
    {
        // Runs on both sides and for any slot, so the bow gains Infinity even when it is not
        // selected.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) <= 0)
            stack.func_77966_a(Enchantments.field_185312_x, 1);

        // Effects are applied only on the server, for a player holding the bow selected, and on
        // ticks where the entity's tick count is a multiple of 20.
        if (world.field_72995_K || !isSelected || !(entity instanceof EntityPlayer) || entity.field_70173_aa % REFRESH_INTERVAL != 0)
            return;

        EntityPlayer player = (EntityPlayer) entity;
        // Amplifier 1 is level II; the two flags make the effects ambient and hide their
        // particles.
        player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, EFFECT_DURATION, 1, true, false));
        player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, EFFECT_DURATION, 1, true, false));
        player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, EFFECT_DURATION, 1, true, false));
        player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, EFFECT_DURATION, 1, true, false));
        player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, NIGHT_VISION_DURATION, 1, true, false));
    }

    // Called for each arrow fired from this bow.
    public void onArrowCreate(EntityArrow arrow)
    {
        // Client copies of the arrow are skipped, so tracking and the shoot sound happen once, on
        // the server.
        if (arrow.field_70170_p.field_72995_K)
            return;

        SagittariusArrows.track(arrow);

        arrow.field_70170_p.func_184148_a(null, arrow.field_70165_t, arrow.field_70163_u, arrow.field_70161_v, SagittariusSounds.SHOOT, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }
}
