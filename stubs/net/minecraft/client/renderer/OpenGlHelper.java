// Stand-in for Minecraft's OpenGlHelper.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
    public static int field_77476_b = 1;
    public static float lightmapX;

    /**
     * Keeps only x and ignores the unit and y, where the game sets both coordinates on the given
     * texture unit.
     */
    public static void func_77475_a(int unit, float x, float y)
    {
        lightmapX = x;
    }
}
