/*
 * Holds the package's custom permission name as a string constant that code can reference.
 */
package com.ah.drumpad;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ah.drumpad.permission.C2D_MESSAGE";
  }
}
