package ralsarix.advancedcompass;

import ralsarix.advancedcompass.events.ChatEvents;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * The class Forge constructs to start the mod.
 */
@Mod("advancedcompass")
public class AdvancedCompass {

    public AdvancedCompass() {
        MinecraftForge.EVENT_BUS.register(new ChatEvents());
    }
}
