/*
 * Holds the permission name string for C2D messages as a constant.
 */
package com.garrelin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.garrelin.permission.C2D_MESSAGE";
    }
}
