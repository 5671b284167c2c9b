/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a constant string.
 */
package com.velbenia.hindipanchangcalendar;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.velbenia.hindipanchangcalendar.permission.C2D_MESSAGE";
    }
}
