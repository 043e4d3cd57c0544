package unnamed;

/**
 * Holds the state of a BitBuffer.
 */
public final class BitBufferState
   {
   /**
    * Fields match the BitBuffer fields of the same names.
    */
   public byte[]     buffer;
   public int        bytePos;
   public int        bitPos;
   public int        bytesRead;
   public int        bufferLength;

   public long       savedValue;
   public long       savedCount;
   }
