/*
 * Base of queued work: deliver records the owning TaskQueue and setEvent forwards an event code to
 * it. deliver must come first, or setEvent finds queue null and throws NullPointerException.
 */
package unnamed;

/**
 * Work handed to a TaskQueue; reports its events back to that queue.
 */
public class Message {

    public static final int EVENT_SHOW = 0;
    public static final int EVENT_HIDE = 1;
    public static final int EVENT_ACCEPT = 2;

    public TaskQueue queue;

    public final void deliver(TaskQueue queue) {
        this.queue = queue;
    }

    public final void setEvent(int event) {
        queue.onEvent(this, event);
    }
}
