// Stand-in for the AWS Android SDK's com.amazonaws.regions.RegionUtils: looks a region up by its name.
package com.amazonaws.regions;

public final class RegionUtils {
    private RegionUtils() {}

    /** The region of that name, or null for a name that is no region. */
    public static Region getRegion(String regionName) {
        for (Regions r : Regions.values()) {
            if (r.getName().equals(regionName)) return new Region(regionName);
        }
        return null;
    }
}
