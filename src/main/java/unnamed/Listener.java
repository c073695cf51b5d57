/*
 * The callbacks through which a TaskQueue reports back, implemented by GameScreen.
 */
package unnamed;

/**
 * Told by a TaskQueue of each accepted message, of the task's end, and of codes.
 */
public interface Listener {

    void onMessage(Message m);

    void onFinished();

    void onCode(int code);
}
