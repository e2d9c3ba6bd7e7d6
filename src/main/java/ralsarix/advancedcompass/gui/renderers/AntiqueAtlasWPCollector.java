/*
 * Gathers Antique Atlas markers into compass waypoints. getAll first checks the HIDE_ALL setting,
 * then picks which atlas IDs to read: every atlas from AtlasAPI when allAtlases is set, otherwise
 * only the IDs getAtlasId finds on the two stacks it checks. Each marker of those atlases in the
 * current dimension becomes a white waypoint with its marker type's icon.
 */
package ralsarix.advancedcompass.gui.renderers;

import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.enums.Colors;
import ralsarix.advancedcompass.utils.enums.ModWPType;
import ralsarix.advancedcompass.utils.waypoints.ModdedWaypoint;

import hunternif.mc.api.AtlasAPI;
import hunternif.mc.impl.atlas.AntiqueAtlasMod;
import hunternif.mc.impl.atlas.item.AtlasItem;
import hunternif.mc.impl.atlas.marker.Marker;
import hunternif.mc.impl.atlas.registry.MarkerType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;

public class AntiqueAtlasWPCollector extends ModWaypointCollector {


    public AntiqueAtlasWPCollector(Minecraft mc, SettingsValues settings) {
        super(mc, settings);
    }

    /**
     * Gives null instead of an ID when the stack fails the first check or its item is not an
     * AtlasItem, so getAll can skip that stack.
     */
    private Integer getAtlasId(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77973_b() instanceof AtlasItem ? AtlasItem.getAtlasID(stack) : null;
    }

    @Override
    public Collection<ModdedWaypoint> getAll() {
        List<ModdedWaypoint> result = new ArrayList<>();
        // Only HIDE_ALL is checked, so SHOW_ENABLED and SHOW_DISABLED both show every marker.
        if (settings.modWPType.equals(ModWPType.HIDE_ALL)) return result;

        // Starts as a mutable list so the held-stack branch can add to it; the allAtlases branch
        // replaces it with the list AtlasAPI returns.
        List<Integer> list = new ArrayList<>();

        if (settings.allAtlases) {
            list = AtlasAPI.getPlayerAtlases(mc.field_71439_g);
        } else {
            Integer mainHandId = getAtlasId(mc.field_71439_g.func_184614_ca());
            if (mainHandId != null)
                list.add(mainHandId);
            Integer offHandId = getAtlasId(mc.field_71439_g.func_184592_cb());
            if (offHandId != null)
                list.add(offHandId);
        }

        // With no atlas found, this returns early without reading any marker data.
        if (list.size() == 0) return result;

        // A marker held by two of the listed atlases is added twice, because nothing removes
        // duplicates.
        list.forEach(integer -> {
            // Atlas markers carry no height, so a fixed Y is used
            for (Marker marker : AntiqueAtlasMod.markersData.getMarkersData(integer, mc.field_71441_e).getMarkersInWorld(mc.field_71441_e.func_234923_W_())) {
                result.add(new ModdedWaypoint(new Vector3d(marker.getX(), 64, marker.getZ()), ((MarkerType) MarkerType.REGISTRY.func_82594_a(marker.getType())).getIcon(), Colors.WHITE.color, false));
            }
        });
        return result;
    }

}
