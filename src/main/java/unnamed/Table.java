/*
 * Stores values under a row key and a column key as a map of rows, each holding its own map of
 * columns. The subclass supplies three maps: the row map, one column map per row, and the map type
 * for column results. Rows are created by put on first use, and remove3 drops a row whose column
 * map becomes empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A non-generic table with two keys for mapping values, reporting that it doesn't allow nulls for keys or values.
 * Subclasses supply the map types to be used (HashMap or TreeMap) for the inner and outer maps.
 */
public abstract class Table implements KeyedContainer
{
	/**
	 * Maps each row key to that row's column map; rowMap hands out this same live map.
	 */
	private Map table;
	
	public Table()
	{
		 table = createMap();
	}
	
	protected abstract Map createMap();
	
	protected abstract Map createInnerMap();
	
	protected abstract Map createOuterMap();
	
	@Override
	final public void clear(){table.clear();}
	
	@Override
	public final Map column(Object column)
	{
		// For rows r1 holding c to 1 and r2 holding d to 2, column(c) yields r1 to 1 only; the
		// result is a new map wrapped as read-only.
		Map result = createOuterMap();
		
		for(Object rowkey : table.keySet())
		{
			Map inner = (Map)table.get(rowkey);
			
			if(inner.containsKey(column)) result.put(rowkey, inner.get(column));
		}
		
		return Collections.unmodifiableMap(result);
	}
	
	@Override
	public final boolean contains(Object row, Object column)
	{
		if(table.containsKey(row) && ((Map)table.get(row)).containsKey(column)) return true;
		else return false;		
	}
	
	@Override
	public final boolean allowsNullKeys(){return false;}
	
	@Override
	public final boolean containsRow(Object row){return table.containsKey(row);}
	
	@Override
	public final boolean allowsNullValues() {return false;}
	
	@Override
	final public Object get2(Object row, Object column)
	{
		// Checks both keys before reading, so a missing row gives null instead of failing on a
		// null column map.
		if(contains(row, column)) return ((Map)table.get(row)).get(column);
		else return null;
	}
	
	@Override
	final public boolean isEmpty()
	{
		// Counts the cells in every row rather than the rows, so a row left with no columns would
		// still count as empty.
		int result = 0;
		for(Map map: (Collection<Map>)table.values()) result += map.size();
		if (result == 0) return true;
		return false;
	}	
	
	@Override
	final public Object put(Object row, Object column, Object value)
	{
		Map inner;
		
		if(containsRow(row))inner = (Map)table.get(row);
		else
		{
			// Each new row gets a column map from createInnerMap before the value goes in.
			inner = createInnerMap();
			table.put(row, inner);
		}
		
		// Returns the value this cell held before, or whatever the inner map returns when the cell
		// was new.
		return inner.put(column, value);
	}
	
	@Override
	final public Object remove3(Object row, Object column)
	{
		if(containsRow(row))
		{
			Map inner = (Map)table.get(row);
			
			Object result = inner.remove(column);
			
			// Drops an emptied row so rowKeySet and containsRow do not report rows that have no
			// cells.
			if(inner.isEmpty()) table.remove(row);
			
			return result;
		}
		else return null;
	}
	
	@Override
	final public Map row(Object row){return (Map)table.get(row);}
	
	@Override
	final public Set rowKeySet(){return table.keySet();}
	
	@Override
	final public Map rowMap(){return table;}
	
	@Override
	final public int size()
	{
		int ret = 0;
		
		for(Map map : (Collection<Map>)table.values()) ret += map.size();
		
		return ret;
	}
	
	@Override
	public String toString(){return table.toString();}
	
	@Override
	final public Collection values()
	{
		// Gathers the values of every row into a new list that the caller may change without
		// touching the table.
		Collection result = new ArrayList();
		
		for(Map map : (Collection<Map>)table.values()) result.addAll(map.values());
		
		return result;
	}
}
