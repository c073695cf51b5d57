/*
 * The single full-screen canvas, holding a stack of screens of which only the top one is painted
 * and receives input. show lays a screen out and pushes it, goBack pops it and ends the MIDlet
 * when none remain, and the key and pointer callbacks turn raw events into TileRenderer commands
 * or PointerEvents for the top screen.
 */
package unnamed;

import com.nvapps.threes.MainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas: a stack of screens, the top one painted and given the keys and pointer.
 */
public final class Navigator extends Canvas {

    public Vector screens = new Vector();

    Navigator() {
        setFullScreenMode(true);
    }

    /**
     * Requires at least one screen; lastElement throws NoSuchElementException on an empty stack.
     */
    final Screen top() {
        return (Screen) screens.lastElement();
    }

    public final void show(Screen screen) {
        // Laid out at the canvas size before it is pushed, so the first paint finds it sized.
        screen.layout(getWidth(), getHeight());
        screens.addElement(screen);
        repaint();
    }

    /**
     * Leaving the last screen leaves the MIDlet.
     */
    public final void goBack() {
        screens.removeElementAt(screens.size() - 1);
        if (screens.isEmpty()) {
            // Relies on MainMidlet.instance, which startApp sets.
            MainMidlet.instance.notifyDestroyed();
        } else {
            repaint();
        }
    }

    protected final void paint(Graphics g) {
        if (screens.isEmpty()) {
            return;
        }
        Screen screen = top();
        // The screen is laid out again whenever its size no longer matches the canvas.
        if (screen.getWidth() != getWidth() || screen.getHeight() != getHeight()) {
            screen.layout(getWidth(), getHeight());
        }
        screen.paint(g);
    }

    protected final void keyPressed(int k) {
        TileRenderer cmd = new TileRenderer(1, k, getGameAction(k));
        // A soft key taken by the screen's row is not also dispatched.
        if (!top().softKey(cmd.getCode(), true)) {
            top().dispatch(cmd);
        }
    }

    protected final void keyReleased(int k) {
        // Releases matter only to soft keys; other key releases are dropped.
        top().softKey(new TileRenderer(1, k, getGameAction(k)).getCode(), false);
    }

    protected final void pointerPressed(int x, int y) {
        // Points go in canvas coordinates; Container routing makes them relative at each level
        // down.
        top().onPointer(new PointerEvent(0, x, y));
    }

    protected final void pointerDragged(int x, int y) {
        top().onPointer(new PointerEvent(1, x, y));
    }

    protected final void pointerReleased(int x, int y) {
        top().onPointer(new PointerEvent(2, x, y));
    }
}
