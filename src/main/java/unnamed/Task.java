/*
 * The minimal contract for a message consumer that can also report when it is done.
 */
package unnamed;

public abstract class Task {

    public abstract boolean isDone();

    public abstract void accept(Message m);
}
