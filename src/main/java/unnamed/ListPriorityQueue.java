/*
 * Keeps value and priority pairs in an unsorted list, so add is a plain append and peek,
 * peekPriority and poll each scan linearly for the minimum entry by PriorityEntry.compareTo.
 * updatePriority edits the first entry matching a value and may only lower its priority. Reads on
 * an empty queue fail through checkNotEmpty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * @see PriorityQueue
 *
 */
public final class ListPriorityQueue extends PriorityQueue {
    /**
     * Raw list of PriorityEntry objects in insertion order; add never checks for an existing
     * value, so duplicates are kept.
     */
    private List items = new ArrayList();

    @Override
    public final void updatePriority(String value, int priority) {
        boolean was_there = false;

        for (Object e : items) {
            PriorityEntry entry = (PriorityEntry) e;
            if (entry.value.equals(value)) {
                was_there = true;

                //oldPriority < newPriority: error
                //oldPriority = newPriority: nothing happen
                //oldPriority > newPriority: update
                if (entry.priority < priority)
                    throw new IllegalArgumentException
                    ("Error: new priority cannot be greater than old priority");
                if (entry.priority != priority) {
                    entry.priority = priority;
                }

                // Stops at the first match, so only the earliest-added entry with this value
                // changes.
                break;
            }
        }

        // This is reached only when no entry matches, including on an empty queue.
        if (!was_there)
            throw new IllegalArgumentException
            ("Error: The given value is not found in this priority queue");
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final String poll() {
        checkNotEmpty();

        return ((PriorityEntry) items.remove(findMinIndex())).value;
    }

    @Override
    public final void add(String value, int priority) {
        items.add(new PriorityEntry(value, priority));
    }

    @Override
    public final String peek() {
        checkNotEmpty();

        return ((PriorityEntry) items.get(findMinIndex())).value;
    }

    /**
     * @return returns the highest priority
     */
    @Override
    public final int peekPriority() {
        checkNotEmpty();

        return ((PriorityEntry) items.get(findMinIndex())).priority;
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final String toString() {
        // Swaps list brackets for braces, so "[a, b]" becomes "{a, b}".
        return items.toString().replace('[', '{').replace(']', '}');
    }

    /**
     * @return the index of the entry whose priority is minimum
     */
    private int findMinIndex() {
        checkNotEmpty();

        int min = 0;
        // Only a strictly smaller comparison moves min, so ties keep the earlier index: if entries
        // 1 and 2 tie as least, index 1 is returned.
        for (int i=1; i<items.size(); i++)
            if (((PriorityEntry) items.get(i)).compareTo
                    ((PriorityEntry) items.get(min)) < 0)
                min = i;

        return min;
    }
}
