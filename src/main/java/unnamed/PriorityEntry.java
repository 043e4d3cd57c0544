package unnamed;

/**
 * A value in a PriorityQueue with its priority.
 */
final class PriorityEntry implements Comparable<PriorityEntry> {
    final String value;
    int priority;

    PriorityEntry(String value, int priority) {
        this.value = value;
        this.priority = priority;
    }

    /**
     * The lower priority comes first.
     */
    @Override
    public int compareTo(PriorityEntry other) {
        return Integer.compare(priority, other.priority);
    }

    @Override
    public String toString() {
        return "(" + value + ", " + priority + ")";
    }
}
