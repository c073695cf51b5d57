/*
 * Frames of a queued animation: step advances one frame and reports its end, and attach repaints
 * the running task's board.
 */
package unnamed;

/**
 * A message played frame by frame by an AnimationQueue.
 */
public abstract class Animation extends Message {

    public static final int PHASE_MOVE = 0;

    /**
     * One frame; true when the animation is over.
     */
    public abstract boolean step();

    /**
     * Shows the frame.
     */
    public final void attach(int phase, BoardTask task) {
        task.getBoard().repaint();
    }
}
