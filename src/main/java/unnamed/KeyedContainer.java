/*
 * Merges three container contracts into one interface: a two-key table, a multimap, and a text
 * model read and written by lines. Every default body throws UnsupportedOperationException, so an
 * implementer overrides only the group it serves, and calling any other member fails at run time
 * rather than at compile time. DefaultProduct, for example, overrides only append and nextLine.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A container of keyed values: a two-key table, a multimap, or a text model read and written by
 * lines. No implementer holds all of these, so each method throws until an implementer overrides it.
 */
public interface KeyedContainer
{
    default void clear() {throw new UnsupportedOperationException();}

    default boolean isEmpty() {throw new UnsupportedOperationException();}

    default int size() {throw new UnsupportedOperationException();}

    default Collection values() {throw new UnsupportedOperationException();}

    // Two-key table

    default Map column(Object column) {throw new UnsupportedOperationException();}

    default boolean contains(Object row, Object column) {throw new UnsupportedOperationException();}

    default boolean allowsNullKeys() {throw new UnsupportedOperationException();}

    default boolean containsRow(Object row) {throw new UnsupportedOperationException();}

    default boolean allowsNullValues() {throw new UnsupportedOperationException();}

    default Object get2(Object row, Object column) {throw new UnsupportedOperationException();}

    /**
     * Returns an Object, unlike the multimap's two-argument put, which returns a boolean; the two
     * overloads differ in their number of parameters.
     */
    default Object put(Object row, Object column, Object value) {throw new UnsupportedOperationException();}

    /**
     * Takes the same two Object parameters as remove2, so the two methods cannot share one name.
     */
    default Object remove3(Object row, Object column) {throw new UnsupportedOperationException();}

    default Map row(Object row) {throw new UnsupportedOperationException();}

    default Set rowKeySet() {throw new UnsupportedOperationException();}

    default Map rowMap() {throw new UnsupportedOperationException();}

    // Multimap

    default boolean containsEntry(Object key, Object value) {throw new UnsupportedOperationException();}

    default boolean containsKey(Object key) {throw new UnsupportedOperationException();}

    default boolean containsValue(Object value) {throw new UnsupportedOperationException();}

    /**
     * In the multimap the tests use, this returns the key's values as a list, in the order they
     * were put.
     */
    default Collection get(Object key) {throw new UnsupportedOperationException();}

    default Set keySet() {throw new UnsupportedOperationException();}

    default boolean put(Object key, Object value) {throw new UnsupportedOperationException();}

    default boolean remove2(Object key, Object value) {throw new UnsupportedOperationException();}

    /**
     * In the multimap the tests use, this returns the removed values, or null when the key is
     * absent.
     */
    default Collection removeAll(Object key) {throw new UnsupportedOperationException();}

    // Text read and written by lines

    default String nextLine() {throw new UnsupportedOperationException();}

    /**
     * DefaultProduct inserts the text at the end of its document and does not pass the style on.
     */
    default void append(String text, int style) {throw new UnsupportedOperationException();}
}
