/*
 * Backs a ListMultimap with a TreeMap for keys and a TreeSet for each value collection, so keys
 * and values stay in natural order and must be mutually comparable.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SortedMixedFactory extends ListMultimap {
	private static SortedMixedFactory create() {
		return new SortedMixedFactory();
	}

	private static SortedMixedFactory createWith(boolean allowsDuplicates) {
		return new SortedMixedFactory(allowsDuplicates);
	}

	public SortedMixedFactory() {}

	/**
	 * Passes the flag to the ListMultimap constructor and is called only from createWith.
	 */
	private SortedMixedFactory(boolean allowsDuplicates) {
		super(allowsDuplicates);
	}

	@Override
	protected final Map createMap() {
		return new TreeMap();
	}

	@Override
	protected final Collection createCollection() {
		return new TreeSet();
	}
}
