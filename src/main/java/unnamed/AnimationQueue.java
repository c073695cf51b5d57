/*
 * Runs a task's animations one after another on a worker thread. accept appends and starts a
 * thread when none is running; run sleeps the task's delay for the head animation, steps it,
 * passes the frame to task.process, and drops the head only once step reports it over. The thread
 * ends itself when the vector is empty.
 */
package unnamed;

import java.util.Vector;

/**
 * Plays a task's animations in order, on a thread of its own that runs while any are queued.
 */
public final class AnimationQueue implements Runnable {

    public final BoardTask task;
    public final Vector animations = new Vector();
    public Thread thread;

    public AnimationQueue(BoardTask task) {
        this.task = task;
    }

    public final synchronized void accept(Animation animation) {
        animations.addElement(animation);
        // One worker at a time: thread is cleared under the same lock as the empty check in run,
        // so an animation added just after that check starts a fresh thread instead of being left
        // behind.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public final void run() {
        while (true) {
            Animation head;
            synchronized (this) {
                if (animations.isEmpty()) {
                    thread = null;
                    return;
                }
                head = (Animation) animations.firstElement();
            }
            try {
                // Sleeping outside the lock keeps accept from blocking during a frame; an
                // interrupt only cuts the wait short.
                Thread.sleep(task.getDelay(head));
            } catch (InterruptedException e) {
            }
            boolean over = head.step();
            task.process(head, over);
            // The head stays queued until it is over, so step runs on the same animation every
            // frame and later ones wait their turn.
            if (over) {
                synchronized (this) {
                    animations.removeElementAt(0);
                }
            }
        }
    }
}
