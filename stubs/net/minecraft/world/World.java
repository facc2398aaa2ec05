// Stand-in for Minecraft's World; prints each sound played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class World
{
    public boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();

    /**
     * Ignores volume, pitch, player and category.
     */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
        System.out.println(String.format("sound %s at %.2f %.2f %.2f", sound.soundName, x, y, z));
    }

    public boolean func_72838_d(Entity entity)
    {
        // Always accepts the entity; Minecraft can refuse it.
        return field_72996_f.add(entity);
    }
}
