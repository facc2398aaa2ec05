// Stand-in for Minecraft's GlStateManager.
package net.minecraft.client.renderer;

public class GlStateManager
{
    public static boolean lighting = true;

    /**
     * Only a flag changes here; the game also switches OpenGL lighting.
     */
    public static void func_179140_f()
    {
        lighting = false;
    }

    public static void func_179145_e()
    {
        lighting = true;
    }
}
