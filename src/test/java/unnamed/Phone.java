/*
 * Shared set-up for the tests: game starts the MIDlet once per JVM and brings the navigator back
 * to the game screen, fill writes tile values onto a board, and settle waits for a task's
 * animation thread to end. Tests that use the game screen rely on game having run, because the
 * emulator and the navigator are only there afterwards.
 */
package unnamed;

import com.nvapps.threes.MainMidlet;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in this JVM on MicroEmulator's headless phone.
 */
final class Phone {

    /**
     * The game screen, with any screens above it left.
     */
    static synchronized GameScreen game() throws InterruptedException {
        // The emulator is started only while MainMidlet.instance is unset, so later calls reuse
        // the running phone and its 240x320 device.
        if (MainMidlet.instance == null) {
            Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader",
                    "system", "--propertiesjad", "target/tiles.jad", MainMidlet.class.getName()});
        }
        // Waits at most 100 × 50 ms, about 5 seconds, for the first screen to appear.
        for (int i = 0; i < 100 && Platform.navigator().screens.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Screens that an earlier test left open are popped until only the bottom one, the game
        // screen, remains.
        while (Platform.navigator().screens.size() > 1) {
            Platform.navigator().goBack();
        }
        return (GameScreen) Platform.navigator().top();
    }

    /**
     * Sets the tiles row by row.
     */
    static Board fill(Board board, int[] values) {
        for (int i = 0; i < values.length; i++) {
            // Index i maps to row i / columns and column i % columns; on a 4-column board, i=6
            // sets cell (1, 2).
            board.getCell(i / board.columns, i % board.columns).tile.value = values[i];
        }
        return board;
    }

    /**
     * Waits until the task's animations have all run.
     */
    static void settle(BoardTask task) throws InterruptedException {
        // Polls for at most 200 × 20 ms, about 4 seconds, until the task's queue thread is
        // cleared; it returns silently when time runs out.
        for (int i = 0; i < 200 && task.queue.thread != null; i++) {
            Thread.sleep(20);
        }
    }
}
