// Stand-in for Minecraft's ISound.
package net.minecraft.client.audio;

/**
 * The game's ISound is an interface; this class holds nothing but a fixed position.
 */
public class ISound
{
    private final float x, y, z;

    public ISound(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float func_147649_g()
    {
        return x;
    }

    public float func_147654_h()
    {
        return y;
    }

    public float func_147651_i()
    {
        return z;
    }
}
