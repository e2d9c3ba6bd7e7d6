package net.minecraftforge.api.distmarker;

/**
 * Stand-in for the host (Forge 45): marks what exists on one side only.
 */
public @interface OnlyIn {
    Dist value();
}
