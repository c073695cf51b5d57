/*
 * Two static, writable settings shared across the program: the back key switch and the title shown
 * for the game.
 */
package com.nvapps.threes;

public final class AppConfig {

    // false: the screens get a BACK soft key, for phones without a back key of their own
    public static boolean backEnabled = false;
    public static String title = "Number Tiles";
}
