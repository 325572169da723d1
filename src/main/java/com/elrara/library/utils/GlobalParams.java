/*
 * Holds a single process-wide debug flag that is true by default and that any code can change.
 */
package com.elrara.library.utils;

public class GlobalParams {
    public static boolean isDebug = true;
}
