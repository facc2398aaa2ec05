// Stand-in for Minecraft's EntityPlayer, with EntityLivingBase folded in.
package net.minecraft.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPlayer extends Entity
{
    public final ItemStack[] hands = {new ItemStack(null), new ItemStack(null)};
    public final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    public EnumHand activeHand;

    public EntityPlayer(World world)
    {
        super(world);
    }

    /**
     * Replaces any effect of the same potion, where the game first checks that the potion can
     * apply and merges it with one that is already active.
     */
    public void func_70690_d(PotionEffect effect)
    {
        effects.put(effect.potion, effect);
    }

    public void func_184598_c(EnumHand hand)
    {
        activeHand = hand;
    }

    public ItemStack func_184586_b(EnumHand hand)
    {
        return hands[hand.ordinal()];
    }

    public ItemStack func_184614_ca()
    {
        return hands[0];
    }

    public ItemStack func_184592_cb()
    {
        return hands[1];
    }
}
