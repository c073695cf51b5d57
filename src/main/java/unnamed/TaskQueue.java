/*
 * Feeds queued messages to a Task one at a time: enqueue appends, and processNext hands the head
 * to the task only while no message is current. onEvent clears the current slot, forwards accepted
 * messages to the listener, asks the task whether it is done, and then starts the next message.
 * The listener receives onFinished when the task first reports done or when finish is called.
 */
package unnamed;

import java.util.Vector;

public class TaskQueue {

    public Task task;
    public Message current;
    public Vector queue = new Vector();
    public Listener listener;
    public boolean finished;

    public void onEvent(Message source, int event) {

        if (event == Message.EVENT_SHOW) {

        } else if (event == Message.EVENT_HIDE) {

        } else if (event == Message.EVENT_ACCEPT) {
            listener.onMessage(source);
        }

        current = null;
        if (finished) {
            processNext();
        } else {
            finished = task.isDone();
            if (finished) {
                listener.onFinished();
            }
            processNext();
        }
    }

    public void onEventData(Message source, int event, Object data) {
        listener.onCode(event);
    }

    public TaskQueue(Task t, Listener listener) {
        task = t;
        this.listener = listener;
    }

    public Task getTask() {
        return task;
    }

    public void enqueue(Message m) {
        synchronized (this) {
            queue.addElement(m);
        }

        processNext();
    }

    private void processNext() {

        if (finished) {
            return;
        }

        synchronized (this) {
            // Only one message is handled at a time; an enqueue while a message is current only
            // adds it to the queue.
            if (current != null || queue.size() == 0) return;
            current = (Message) queue.elementAt(0);
            queue.removeElementAt(0);
        }

        if (finished) {
            return;
        }

        current.deliver(this);
        task.accept(current);
    }

    public void finish(boolean forced) {
        finished = true;
        listener.onFinished();
    }
}
