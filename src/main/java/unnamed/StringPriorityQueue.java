/*
 * Keeps string values with int priorities in an unsorted list, so offer appends in constant time
 * while peek, peekPriority and poll each scan for the lowest entry. Duplicate values are allowed.
 * A priority can only be lowered, never raised.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringPriorityQueue extends PriorityQueue
{
	private List<PriorityEntry> entries;
	
	public StringPriorityQueue(){entries = new ArrayList<PriorityEntry>();}
	
	@Override
	final public void updatePriority(String value, int priority)
	{
	    boolean exists = false;
	    
	    // Only the first entry whose value matches is changed. For an entry at priority 5,
	    // updating to 3 sets it to 3, updating to 5 leaves it, and updating to 7 throws.
	    for(PriorityEntry entry : entries)
	      if(entry.value.equals(value))
	      {
		exists = true;
		
		if(entry.priority < priority)throw new IllegalArgumentException("Error: new priority cannot be greater than old priority");
		else if(entry.priority != priority)entry.priority = priority;
		break;
	      }
	    
	    if(!exists) throw new IllegalArgumentException("Error: The given value is not found in this priority queue");
	}
	  
	  @Override
	  final public void clear(){entries.clear();}

	  @Override
	  final public String poll()
	  {	    
	    checkNotEmpty(); return entries.remove(minIndex()).value;
	  }
	  
	  /**
	   * No duplicate check: offering the same value twice stores two separate entries.
	   */
	  @Override
	  final public void offer(String value, int priority){entries.add(new PriorityEntry(value, priority));}

	  @Override
	  final public String peek(){checkNotEmpty(); return entries.get(minIndex()).value;}
	  
	  @Override
	  final public int peekPriority(){checkNotEmpty(); return entries.get(minIndex()).priority;}
	  
	  @Override
	  final public int size(){return entries.size();}
	  
	  /**
	   * Prints the entries in insertion order, not priority order, with the list's square brackets
	   * swapped for braces.
	   */
	  @Override
	  public String toString(){return entries.toString().replace('[', '{').replace(']','}');}	  
	  
	  private int minIndex()
	  {
	    checkNotEmpty(); // check for empty queue
	    int min = 0;
	    
	    // find the lowest priority in the queue
	    for(int i = 1; i < entries.size(); i++)// ties are decided by arrival order
	      if(entries.get(i).compareTo(entries.get(min))<0) min = i;
	    
	    return min;
	  }
	  
}
