package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A non-generic map that can hold several values for each of its keys.
 * Subclasses supply the map type and the collection type to be used (HashMap and ArrayList, TreeMap and LinkedList).
 */
public abstract class ListMultimap implements KeyedContainer
{
	private Map map;
	private boolean customCollections;
	
	public ListMultimap(){this(false);}
	
	public ListMultimap(boolean custom)
	{
		this.map = createMap();
		customCollections = custom;
	}
	
	@Override
	final public void clear(){map.clear();}
	
	protected abstract Map createMap();
	
	protected abstract Collection createCollection();
	
	private static Collection newArrayList(){return new ArrayList();}
	
	@Override
	public final boolean containsEntry(Object key, Object value)
	{
		if(containsKey(key) && ((Collection)map.get(key)).contains(value)) return true;
		else return false;		
	}
	
	@Override
	public final boolean containsKey(Object key){return map.containsKey(key);}
	
	@Override
	public final boolean containsValue(Object value) 
	{
		for(Collection values : (Collection<Collection>)map.values())
		{
			if(values.contains(value)) return true;
		}
		
		return false;
	}
	
	@Override
	final public Collection get(Object key){return (Collection)map.get(key);}
	
	@Override
	final public boolean isEmpty(){return map.isEmpty();}	
	
	@Override
	final public Set keySet(){return map.keySet();}
	
	/**
	 * Adds the given key-value pair to the collection in the map for the given key, initializing the collection if it doesn't already exist.
	 * @return the result of adding the value to the key's collection
	 */
	@Override
	public final boolean put(Object key, Object value)
	{
		Collection values;
		
		if(map.containsKey(key)) values = (Collection)map.get(key);
		else
		{
			values = customCollections ? createCollection() : new ArrayList();
			map.put(key, values);
		}
		
		return values.add(value);
	}
	
	@Override
	final public boolean remove2(Object key, Object value)
	{
		if(containsKey(key))
		{
			Collection values = (Collection)map.get(key);
			
			boolean result = values.remove(value);
			
			if(values.isEmpty()) map.remove(key); // remove the collection from the map if it's empty.
			
			return result;
		}
		else return false;
	}
	
	/**
	 * Remove all the values for the given key.
	 * @return the removed collection for the given key, null if the key is not found.
	 */
	@Override
	final public Collection removeAll(Object key){return (Collection)map.remove(key);} 
	
	@Override
	final public int size()
	{
		int ret = 0;
		
		for(Collection value : (Collection<Collection>)map.values()) ret += value.size();
		
		return ret;
	}
	
	@Override
	public String toString(){return map.toString();}
	
	@Override
	final public Collection values()
	{
		Collection result = new ArrayList();
		
		for(Collection values : (Collection<Collection>)map.values()) result.addAll(values);
		
		return Collections.unmodifiableCollection(result);
	}
}
