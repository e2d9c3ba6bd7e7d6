/*
 * Declares a Forge event-bus handler for chat messages received on the client.
 */
package ralsarix.advancedcompass.events;

import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ChatEvents {

    @SubscribeEvent
    public void onChatMessage(ClientChatReceivedEvent e) {
    }
}
