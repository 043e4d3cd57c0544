/*
 * Extends the MIDI file format descriptor with an int tag, set only through the private
 * constructor and read by a private getter.
 */
package unnamed;

import javax.sound.midi.MidiFileFormat;

public final class TaggedMidiFileFormat extends MidiFileFormat
{

	private int tag;
	 
	private TaggedMidiFileFormat(int type, float divisionType, int resolution, int bytes, long microseconds, int tag)
	{
		super(type, divisionType, resolution, bytes, microseconds);
		this.tag = tag;
	}
	
	@SuppressWarnings("unused")
	private int getTag() {return tag;}
}
