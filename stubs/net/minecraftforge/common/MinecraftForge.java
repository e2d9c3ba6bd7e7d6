package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

/**
 * Stand-in for the host (Forge 45): holds the bus that game events are posted on.
 */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
