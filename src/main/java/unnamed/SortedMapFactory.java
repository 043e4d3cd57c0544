/*
 * Plugs a TreeMap into each of the three map-creation hooks this Table subclass overrides, so
 * every map it builds keeps its keys in natural order.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class SortedMapFactory extends Table {
	public static SortedMapFactory create() {
		return new SortedMapFactory();
	}

	@Override
	protected final Map createMap() {
		return new TreeMap();
	}

	@Override
	protected final Map createOuterMap() {
		return new TreeMap();
	}

	@Override
	protected final Map createInnerMap() {
		return new TreeMap();
	}
}
