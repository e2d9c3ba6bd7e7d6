/*
 * Turns VoxelMap's waypoints into compass waypoints, filtered by the ModWPType setting. getAll
 * takes the list from the VoxelMap instance's waypoint manager and drops any waypoint whose
 * inWorld or inDimension flag is false. It keeps each remaining one that the visibility mode
 * allows, along with its position, icon and RGB colour.
 */
package ralsarix.advancedcompass.gui.renderers;

import com.mamiyaotaru.voxelmap.interfaces.AbstractVoxelMap;
import com.mamiyaotaru.voxelmap.util.Waypoint;

import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.enums.ModWPType;
import ralsarix.advancedcompass.utils.waypoints.ModdedWaypoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class VoxemapWPCollector extends ModWaypointCollector {

    public VoxemapWPCollector(Minecraft mc, SettingsValues settings) {
        super(mc, settings);
    }

    @Override
    public Collection<ModdedWaypoint> getAll() {

        List<ModdedWaypoint> result = new ArrayList<>();
        if (settings.modWPType.equals(ModWPType.HIDE_ALL)) return result;

        List<Waypoint> waypoints = AbstractVoxelMap.getInstance().getWaypointManager().getWaypoints();
        // A null list yields an empty result instead of failing in forEach.
        if (waypoints == null) return result;

        waypoints.forEach(waypoint -> {
            // Returning here leaves the lambda for this waypoint only, so the loop goes on.
            if (!waypoint.inWorld || !waypoint.inDimension) return;
            // HIDE_ALL has already returned early. With SHOW_ENABLED, an enabled waypoint passes
            // the third clause, while a disabled one fails all three and is skipped. The icon path
            // is built from the waypoint's imageSuffix, so a suffix S gives
            // images/waypoints/waypointS.png in the voxelmap namespace.
            if (settings.modWPType.equals(ModWPType.SHOW_ALL)
                    || (settings.modWPType.equals(ModWPType.SHOW_DISABLED) && !waypoint.enabled)
                    || (settings.modWPType.equals(ModWPType.SHOW_ENABLED) && waypoint.enabled))
                result.add(new ModdedWaypoint(new Vector3d(waypoint.getX(), waypoint.getY(), waypoint.getZ()),
                        new ResourceLocation("voxelmap", "images/waypoints/waypoint" + waypoint.imageSuffix + ".png"),
                        new Color(waypoint.red, waypoint.green, waypoint.blue), true));
        });
        return result;
    }

}
