/*
 * Immutable: advance returns the running flag given at construction on every call, and getCount
 * the count.
 */
package unnamed;

/**
 * A slide's tick: running for the whole slide; its count is the slide's direction.
 */
public final class Timer {

    public final boolean running;
    public final int count;

    public Timer(Board board, boolean running, int count) {
        this.running = running;
        this.count = count;
    }

    public final boolean advance() {
        return running;
    }

    public final int getCount() {
        return count;
    }
}
