// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.util;

public class ResourceLocation
{
    private final String id;

    public ResourceLocation(String domain, String path)
    {
        // No lowercasing, unlike Minecraft.
        id = domain + ":" + path;
    }

    @Override
    public String toString()
    {
        return id;
    }
}
