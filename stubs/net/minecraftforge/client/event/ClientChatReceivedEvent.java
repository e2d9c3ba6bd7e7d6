package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for the host (Forge 45): posted when the client receives a chat message.
 */
public class ClientChatReceivedEvent extends Event {
    private final String message;

    public ClientChatReceivedEvent(String message) {
        this.message = message;
    }
}
