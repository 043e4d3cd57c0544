/*
 * Runs both PriorityQueue implementations through the same checks: the lowest priority leaves
 * first, equal priorities leave in arrival order, updatePriority may only keep or lower a known
 * value's priority, and an empty queue throws NoSuchElementException. add and offer each hand on
 * to the other in the base class, so calling both here exercises whichever one an implementation
 * overrides.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;

import org.junit.Test;

public class PriorityQueueTest {
    private static PriorityQueue[] queues() {
        return new PriorityQueue[] {new ListPriorityQueue(), new StringPriorityQueue()};
    }

    @Test
    public void givesTheLowestPriorityFirstTiesInArrivalOrder() {
        for (PriorityQueue queue : queues()) {
            queue.add("c", 3);
            queue.offer("a", 1);
            // "a" and "b" share priority 1, so "a", which arrived first, must leave before "b".
            queue.add("b", 1);
            assertEquals(3, queue.size());
            // toString lists the entries in arrival order in PriorityEntry's "(value, priority)"
            // form, not in the order they would be polled.
            assertEquals("{(c, 3), (a, 1), (b, 1)}", queue.toString());
            assertEquals("a", queue.peek());
            assertEquals(1, queue.peekPriority());
            assertEquals("a", queue.poll());
            assertEquals("b", queue.poll());
            assertEquals("c", queue.poll());
            assertEquals(0, queue.size());
        }
    }

    @Test
    public void updatePriorityOnlyLowersAKnownValue() {
        for (PriorityQueue queue : queues()) {
            queue.add("a", 2);
            queue.add("b", 5);
            // Setting a priority to its current value is accepted; only a higher value is refused.
            queue.updatePriority("b", 5);
            // Lowering "b" from 5 to 1 puts it ahead of "a" at 2.
            queue.updatePriority("b", 1);
            assertEquals("b", queue.peek());
            assertRefused(queue, "a", 3, "Error: new priority cannot be greater than old priority");
            // A value that is not in the queue is refused whatever the new priority.
            assertRefused(queue, "z", 0, "Error: The given value is not found in this priority queue");
        }
    }

    @Test
    public void emptyQueueThrows() {
        for (PriorityQueue queue : queues()) {
            queue.add("a", 1);
            // After clear the queue is empty, so peek fails through checkNotEmpty with its fixed
            // message.
            queue.clear();
            try {
                queue.peek();
                fail();
            } catch (NoSuchElementException e) {
                assertEquals("Error: The priority queue is empty", e.getMessage());
            }
            try {
                queue.poll();
                fail();
            } catch (NoSuchElementException expected) {
            }
        }
    }

    private static void assertRefused(PriorityQueue queue, String value, int priority, String message) {
        try {
            queue.updatePriority(value, priority);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
