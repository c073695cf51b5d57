/*
 * Gives merge feedback through the MIDlet's Display: it vibrates and plays the confirmation alert
 * sound, does nothing while Sound is off, and needs MainMidlet.instance set.
 */
package unnamed;

import com.nvapps.threes.MainMidlet;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

/**
 * Merge feedback: a buzz of the given milliseconds and a short beep, while sound is on.
 */
public final class Vibration {

    public static void vibrate(int type, int millis) {
        if (Sound.isOn()) {
            Display display = Display.getDisplay(MainMidlet.instance);
            display.vibrate(millis);
            AlertType.CONFIRMATION.playSound(display);
        }
    }
}
