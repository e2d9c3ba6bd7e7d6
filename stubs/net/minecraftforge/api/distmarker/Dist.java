package net.minecraftforge.api.distmarker;

/**
 * Stand-in for the host (Forge 45): the two sides a class can be loaded on.
 */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
