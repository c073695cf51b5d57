/*
 * Base board task: accept passes only Animation messages to an AnimationQueue built around this
 * task, and process runs the prepare and applyEffect hooks before marking the animation accepted.
 * prepare clears done and markDone sets it.
 */
package unnamed;

public class BoardTask extends Task {

    public Board board;
    public boolean done;
    public AnimationQueue queue;

    public BoardTask(Board board) {
        this.board = board;
        queue = new AnimationQueue(this);
    }

    public final Board getBoard() {
        return board;
    }

    public final boolean isDone() {
        return done;
    }

    public final void accept(Message obj) {

        if (obj instanceof Animation) {
            queue.accept((Animation) obj);
        }
    }

    final void process(Animation top, boolean ready) {

        // When not ready, the hooks and the accept event are skipped, but the task still attaches
        // itself for the move phase.
        if (ready) {
            prepare();
            applyEffect(top);
            top.setEvent(Message.EVENT_ACCEPT);
        }
        top.attach(Animation.PHASE_MOVE, this);
    }

    protected void applyEffect(Animation m) {
    }

    protected void prepare() {
        done = false;
    }

    public final void markDone(boolean finished) {
        done = true;
    }

    public long getDelay(Animation top) {
        return 50L;
    }
}
