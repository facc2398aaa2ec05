// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;

public class ItemStack
{
    private final Item item;
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item)
    {
        this.item = item;
    }

    public Item func_77973_b()
    {
        return item;
    }

    public void func_77966_a(Enchantment enchantment, int level)
    {
        // A repeat overwrites the level; Minecraft appends another entry.
        enchantments.put(enchantment, level);
    }
}
