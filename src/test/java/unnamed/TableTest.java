/*
 * Exercises the two-key Table from SortedMapFactory.create(). Values are stored by a row key and a
 * column key, and rows and columns come out in sorted key order. put and remove3 return the
 * previous value, and removing a row's last entry drops the row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TableTest {
    @Test
    public void holdsValuesUnderTwoSortedKeys() {
        Table table = SortedMapFactory.create();
        assertTrue(table.isEmpty());
        assertNull(table.put("b", "y", 1));
        table.put("a", "z", 2);
        table.put("a", "x", 3);
        // Replacing (b,y) returns the old value 1, and the size stays at the three distinct key
        // pairs.
        assertEquals(1, table.put("b", "y", 4));

        assertEquals(3, table.size());
        assertEquals(4, table.get2("b", "y"));
        assertNull(table.get2("b", "z"));
        assertTrue(table.contains("a", "z"));
        assertFalse(table.contains("c", "z"));
        assertTrue(table.containsRow("a"));
        assertEquals(Arrays.asList("a", "b"), new ArrayList(table.rowKeySet()));
        assertEquals(Arrays.asList("x", "z"), new ArrayList(table.row("a").keySet()));
        // column("x") maps row keys to that column's values; only row a has x, giving {a=3}.
        assertEquals("{a=3}", table.column("x").toString());
        // values() go by sorted row, then sorted column: (a,x)=3, (a,z)=2, (b,y)=4, not insertion
        // order.
        assertEquals(Arrays.asList(3, 2, 4), new ArrayList(table.values()));
    }

    @Test
    public void remove3DropsARowLeftEmpty() {
        Table table = SortedMapFactory.create();
        table.put("a", "x", 1);
        table.put("a", "y", 2);
        assertEquals(1, table.remove3("a", "x"));
        assertTrue(table.containsRow("a"));
        assertNull(table.remove3("a", "x"));
        assertEquals(2, table.remove3("a", "y"));
        assertFalse(table.containsRow("a"));
        // Removing from a row that does not exist returns null rather than failing.
        assertNull(table.remove3("b", "y"));
        assertTrue(table.isEmpty());
    }
}
