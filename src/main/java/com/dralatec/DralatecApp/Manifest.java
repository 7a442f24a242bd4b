/*
 * Holds the C2D_MESSAGE permission name as a constant.
 */
package com.dralatec.DralatecApp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.app.xmaterial.permission.C2D_MESSAGE";
    }
}
