/*
 * Checks SortedMixedFactory as a ListMultimap: duplicate key-value pairs are kept, keys come back
 * sorted, values are grouped by key in the order they were put, and a key whose last value is
 * removed disappears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

public class ListMultimapTest {
    @Test
    public void holdsSeveralValuesForAKey() {
        ListMultimap map = new SortedMixedFactory();
        assertTrue(map.put("b", 2));
        assertTrue(map.put("a", 1));
        // Putting an existing pair again still returns true and adds a second copy, which brings
        // the size to 4.
        assertTrue(map.put("b", 2));
        assertTrue(map.put("b", 3));

        assertEquals(4, map.size());
        assertEquals(Arrays.asList(2, 2, 3), map.get("b"));
        assertTrue(map.containsKey("a"));
        assertTrue(map.containsEntry("b", 3));
        assertFalse(map.containsEntry("a", 3));
        assertFalse(map.containsEntry("c", 3));
        assertTrue(map.containsValue(3));
        assertFalse(map.containsValue(4));
        // Keys come back sorted, although "b" was put before "a".
        assertEquals(Arrays.asList("a", "b"), new ArrayList(map.keySet()));
        // Values run in key order and, within a key, in the order they were put: 1 for "a", then
        // 2, 2 and 3 for "b".
        assertEquals(Arrays.asList(1, 2, 2, 3), new ArrayList(map.values()));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void valuesAreUnmodifiable() {
        ListMultimap map = new SortedMixedFactory();
        map.put("a", 1);
        // The values view cannot be modified, so clear throws.
        map.values().clear();
    }

    @Test
    public void removalDropsAKeyLeftEmpty() {
        ListMultimap map = new SortedMixedFactory();
        map.put("a", 1);
        map.put("a", 2);
        map.put("b", 3);
        assertTrue(map.remove2("a", 1));
        // Only one copy was stored, so a second removal of the same pair finds nothing and returns
        // false.
        assertFalse(map.remove2("a", 1));
        assertFalse(map.remove2("c", 1));
        assertTrue(map.remove2("a", 2));
        // Removing the last value of "a" removes the key itself.
        assertFalse(map.containsKey("a"));

        Collection removed = map.removeAll("b");
        assertEquals(Arrays.asList(3), removed);
        // Removing an absent key returns null, not an empty collection.
        assertNull(map.removeAll("b"));
        assertTrue(map.isEmpty());
    }
}
