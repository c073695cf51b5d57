/*
 * Starts the game through Phone.game, checks that the screen is the 240x320 size the emulator was
 * given, and checks that key -10 pressed on the game screen empties the navigator's screen stack.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MidletTest {

    @Test
    public void startsOnTheGameScreenAndTheBackKeyLeaves() throws InterruptedException {
        GameScreen game = Phone.game();
        assertTrue(game.getWidth() == 240 && game.getHeight() == 320);
        Platform.navigator().keyPressed(-10);
        assertTrue(Platform.navigator().screens.isEmpty());
    }
}
