package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host (Minecraft 1.19.4): finds assets/namespace/path on the classpath, where
 * the mod's jar puts its resources.
 */
public class ResourceManager {
    public Optional<Resource> m_213713_(ResourceLocation location) {
        URL url = ResourceManager.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return Optional.ofNullable(url).map(Resource::new);
    }
}
