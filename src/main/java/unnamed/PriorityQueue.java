package unnamed;

import java.util.NoSuchElementException;

/**
 * A queue of strings, each with a priority; the lowest priority comes out first, ties in arrival
 * order. The insert job has two names, add and offer: an implementer overrides one, and each hands
 * on to the other.
 */
public abstract class PriorityQueue {
    public void add(String value, int priority) {
        offer(value, priority);
    }

    public void offer(String value, int priority) {
        add(value, priority);
    }

    public abstract void updatePriority(String value, int priority);

    public abstract void clear();

    public abstract String poll();

    public abstract String peek();

    public abstract int peekPriority();

    public abstract int size();

    protected final void checkNotEmpty() {
        if (size() == 0)
            throw new NoSuchElementException("Error: The priority queue is empty");
    }
}
