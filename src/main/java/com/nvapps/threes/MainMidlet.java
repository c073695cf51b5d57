/*
 * Starts the MIDlet: it records itself, makes the one shared canvas current and pushes a new game
 * screen onto it.
 */
package com.nvapps.threes;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;
import unnamed.Platform;

/**
 * Starts the game: the full-screen canvas with the game screen on it.
 */
public class MainMidlet extends MIDlet {

    /**
     * Set first in startApp; Navigator.goBack and Vibration reach the display through it, so
     * neither may run before start.
     */
    public static MainMidlet instance;

    protected void startApp() {
        instance = this;
        Display.getDisplay(this).setCurrent(Platform.navigator());
        Platform.navigator().show(new GameScreen());
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
