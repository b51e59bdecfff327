// Stand-in for the AWS Android SDK's com.amazonaws.regions.Region.
package com.amazonaws.regions;

public final class Region {
    private final String name;

    Region(String name) { this.name = name; }

    public String getName() { return name; }
}
