/*
 * Tests the game rules: how SlideMover merges tiles in each direction and scores them, that a
 * probe leaves the board unchanged, when MoveStep reports the game over, and how TaskQueue reports
 * messages to a Listener and stops after the task is done. Boards are written and read row by row
 * through Phone.fill and the local values helper, so expected arrays read as the grid.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class RulesTest {

    /**
     * Reads the board back in the same row-by-row order that Phone.fill writes it.
     */
    private static int[] values(Board board) {
        int[] v = new int[board.rows * board.columns];
        for (int i = 0; i < v.length; i++) {
            v[i] = board.getCell(i / board.columns, i % board.columns).tile.value;
        }
        return v;
    }

    @Test
    public void slideMergesOneWithTwoAndEqualPairsOfThreeAndMore() {
        Board board = Phone.fill(new Board(), new int[] {
                1, 2, 0, 0,
                2, 1, 2, 2,
                3, 3, 3, 3,
                1, 1, 6, 6});
        SlideMover mover = new SlideMover(board);

        assertTrue(mover.slideInDirection(true, 5));
        // Each pair merges into its left cell and the others stay put: 1+2 gives 3, 2+1 gives 3
        // with the 2,2 pair beyond it untouched, 3,3,3,3 gives 6,0,6,0, and 6+6 gives 12, while
        // 1,1 does not merge.
        assertArrayEquals(new int[] {
                3, 0, 0, 0,
                3, 0, 2, 2,
                6, 0, 6, 0,
                1, 1, 12, 0}, values(board));
        // The score is the sum of the new tile values: 3+3+6+6+12 = 30.
        assertEquals(3 + 3 + 6 + 6 + 12, mover.getScore());
    }

    @Test
    public void eachDirectionMergesIntoTheCellOnItsSide() {
        int[] dirs = {5, 6, 2, 1};
        // into holds row*4+column of the cell where the 6 should land: 5 ends in the left cell of
        // a horizontal pair, 6 in the right, 2 in the upper cell of a vertical pair and 1 in the
        // lower.
        int[] into = {5, 6, 5, 9};
        for (int i = 0; i < dirs.length; i++) {
            Board board = new Board();
            board.getCell(1, 1).tile.value = 3;
            // Directions below 5 pair (1,1) with the cell beneath it, and the others pair it with
            // the cell to its right.
            board.getCell(dirs[i] < 5 ? 2 : 1, dirs[i] < 5 ? 1 : 2).tile.value = 3;
            assertTrue(new SlideMover(board).slideInDirection(true, dirs[i]));
            int[] expected = new int[16];
            expected[into[i]] = 6;
            assertArrayEquals("direction " + dirs[i], expected, values(board));
        }
    }

    @Test
    public void probeChangesNothing() {
        Board board = Phone.fill(new Board(), new int[] {3, 3, 0, 0});
        // With false as the first argument, the call only reports whether a merge is possible: the
        // 3,3 pair can merge for direction 6 but not for direction 1.
        assertTrue(new SlideMover(board).slideInDirection(false, 6));
        assertFalse(new SlideMover(board).slideInDirection(false, 1));
        assertArrayEquals(new int[] {3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                values(board));
    }

    @Test
    public void gameIsOverOnlyWhenTheBoardIsFullAndNothingMerges() {
        // A checkerboard of 3s and 6s with a 1 in the corner has no empty cell and no neighbours
        // that can merge.
        int[] full = {
                3, 6, 3, 6,
                6, 3, 6, 3,
                3, 6, 3, 6,
                6, 3, 6, 1};
        MoveStep step = new MoveStep(Phone.fill(new Board(), full));
        step.prepare();
        assertTrue(step.isDone());

        full[15] = 0;
        step = new MoveStep(Phone.fill(new Board(), full));
        step.prepare();
        assertFalse("an empty cell is left", step.isDone());

        full[15] = 2;
        // The 1 is now next to a 2, and they could merge into a 3.
        full[14] = 1;
        step = new MoveStep(Phone.fill(new Board(), full));
        step.prepare();
        assertFalse("1 and 2 can merge", step.isDone());
    }

    private static Listener recorder(final Vector heard) {
        return new Listener() {
            public void onMessage(Message m) {
                heard.addElement(m);
            }

            public void onFinished() {
                heard.addElement("finished");
            }

            public void onCode(int code) {
            }
        };
    }

    @Test
    public void taskQueueReportsAcceptedMessagesAndFinishesOnce() {
        final boolean[] done = {false};
        final Vector heard = new Vector();
        Task task = new Task() {
            public boolean isDone() {
                return done[0];
            }

            public void accept(Message m) {
                // The first message is only shown, because nothing has been heard yet; every later
                // one is accepted.
                m.setEvent(heard.isEmpty() ? Message.EVENT_SHOW : Message.EVENT_ACCEPT);
            }
        };
        TaskQueue queue = new TaskQueue(task, recorder(heard));

        queue.enqueue(new Message());
        // A shown message is not passed to the listener.
        assertTrue("a shown message is not accepted", heard.isEmpty());
        heard.addElement("start");
        Message accepted = new Message();
        done[0] = true;
        // Once done is true, the accepted message is reported and then onFinished runs, and the
        // message enqueued after that is never reported.
        queue.enqueue(accepted);
        queue.enqueue(new Message());

        assertTrue(queue.finished);
        assertEquals(3, heard.size());
        assertEquals(accepted, heard.elementAt(1));
        assertEquals("finished", heard.elementAt(2));
    }

    @Test
    public void taskQueueHandsOnTheNextMoveOnlyOnceTheLastIsOver() throws InterruptedException {
        Phone.game(); // each frame repaints the phone
        Vector heard = new Vector();
        MoveStep step = new MoveStep(Phone.fill(new Board(), new int[] {
                3, 6, 3, 6,
                6, 3, 6, 3,
                3, 6, 3, 6,
                6, 3, 6, 6}));
        TaskQueue queue = new TaskQueue(step, recorder(heard));
        // Each move is a SlideAnimation over the step's own board, so the queue plays the moves
        // against the board that the step judges.
        Message last = new SlideAnimation(step.getBoard(), 1);
        Message[] moves = {new SlideAnimation(step.getBoard(), 6),
                new SlideAnimation(step.getBoard(), 5), new SlideAnimation(step.getBoard(), 5), last};
        for (int i = 0; i < moves.length; i++) {
            if (i == 2) {
                // the merge left (3, 2) empty; filled, nothing can merge any more
                step.getBoard().getCell(3, 2).tile.value = 24;
            }
            queue.enqueue(moves[i]);
            // After every second enqueue the test waits for the animations, expecting one heard
            // entry per move so far, with finished counted as the fourth.
            if (i % 2 == 1) {
                Phone.settle(step);
                assertEquals("moves played", i + 1, heard.size());
            }
        }

        assertEquals("finished", heard.elementAt(3));
        // The move enqueued after the game ended is still waiting in the queue and never reaches
        // the step.
        assertTrue("no move after the game is over", queue.queue.contains(last));
    }
}
