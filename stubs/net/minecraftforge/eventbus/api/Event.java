package net.minecraftforge.eventbus.api;

/**
 * Stand-in for the host (Forge 45): the base of every event posted on a bus.
 */
public class Event {
}
