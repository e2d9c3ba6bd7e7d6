package net.minecraft.world.entity;

/**
 * Stand-in for the host (Minecraft 1.19.4): a kind of entity, known here by its name.
 */
public class EntityType<T> {
    private final String name;

    public EntityType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
