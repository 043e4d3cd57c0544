package unnamed;

/**
 * The BitBuffer class is used for reading and writing a stream of bits.
 */
public final class BitBuffer
   {
   /**
    * Initial capacity and growth step, in bytes.
    */
   private static final int BUFFER_SIZE = 256;

   /**
    * Index n has the low n bits set. n must be 0 through 32, or the lookup throws
    * ArrayIndexOutOfBoundsException; MASKS[32] has all bits set.
    */
   public static final int MASKS[] = 
      {
       0x00000000,
       0x00000001,
       0x00000003,
       0x00000007,
       0x0000000F,
       0x0000001F,
       0x0000003F,
       0x0000007F,
       0x000000FF,
       0x000001FF,
       0x000003FF,
       0x000007FF,
       0x00000FFF,
       0x00001FFF,
       0x00003FFF,
       0x00007FFF,
       0x0000FFFF,
       0x0001FFFF,
       0x0003FFFF,
       0x0007FFFF,
       0x000FFFFF,
       0x001FFFFF,
       0x003FFFFF,
       0x007FFFFF,
       0x00FFFFFF,
       0x01FFFFFF,
       0x03FFFFFF,
       0x07FFFFFF,
       0x0FFFFFFF,
       0x1FFFFFFF,
       0x3FFFFFFF,
       0x7FFFFFFF,
       0xFFFFFFFF
      };
   // MASKS = table containing bitmasks, equal to the
   // expression ((1 << n) - 1) for an n-bit bitmask with n < 32

   public int        bytePos      = 0;
   /**
    * Bits fill each byte from the least significant end; bitPos 0 is the lowest bit of
    * buffer[bytePos].
    */
   public byte[]     buffer       = null;
   public int        bitPos       = 0;
   /**
    * Counts whole bytes passed since the start of the range and is compared with bufferLength.
    * bytePos moves by the same amounts but starts at the range offset.
    */
   public int        bytesRead    = 0;
   public int        bufferLength = 0;


   /**
    * Allocates memory for bit buffer.
    */
   public final void allocate()
      {
      buffer   = new byte[BUFFER_SIZE];
      bytePos  = 0;
      // writeBits ORs into the current byte, so that byte must start at zero.
      buffer[0] = 0x00;
      bufferLength = BUFFER_SIZE;
      }

   /**
    * Writes bytes from array until a zero byte is found; the zero byte
    * itself is not written.
    * @param  bytes  byte array to write buffer
    */
   public final void writeZeroTerminated(byte[] bytes)
      {
      for(int i=0; i < bytes.length;i++)
         {
         if(bytes[i] == (byte)0x00)
            break;

         else
            writeBits(bytes[i], 8);
         }
      }

   /**
    * Reads n bytes from buffer into array.
    * @param  bytes  byte array to fill from buffer
    * @param  n      number of bytes to read
    */
   public final void readBytes(byte[] bytes, int n)  
      {
      // Each byte comes from readBits(8), so a byte past the end is stored as (byte)-1, which is
      // 0xFF.
      int i = 0;

      while(n-- != 0)
         bytes[i++] = (byte)readBits(8);
      }

   /**
    * Resets buffer.
    */
   private void resetPosition()
      {
      bytePos   = 0;
      // The current byte is zeroed because writeBits ORs into it.
      buffer[0] = 0x00;
      bytesRead = 0;
      bitPos    = 0;
      }

   /**
    * Frees memory associated with buffer.
    */
   public final void release()
      {
      buffer = null;
      }

   /**
    * @param buf  data
    * @param sz   size of data
    */
   private void setBufferLength(byte[] buf, int sz)
      {
      setBufferRange(buf, 0, sz);
      }

   /**
    * @param buf   data
    * @param pos   buffer position
    * @param sz    size
    */
   public final void setBufferRange(byte[] buf, int pos, int sz)
      {
      // bytesRead restarts at zero so that end checks count from pos, not from the array start.
      bytePos      = pos;
      buffer       = buf;
      bytesRead    = 0;
      bitPos       = 0;
      bufferLength = sz;
      }

   /**
    * Writes an arbitrarily large number of bits to the end of a bit buffer.
    * @param  bits  value to write
    * @param  n     number of bits
    */
   public final void writeBits(int bits, int n)
      {
      // Growing when within 4 bytes of the end leaves room for the five bytes a single write can
      // touch. Growth is 256 bytes, and all current bytes are copied.
      int startPos;
      
      // check to see if we need to reallocate
      if((bytesRead + 4) >= bufferLength)
         {
         byte[] newBuffer = new byte[bufferLength + BUFFER_SIZE];
         System.arraycopy(buffer, 0, newBuffer, 0, bufferLength);
         buffer = newBuffer;
         bufferLength += BUFFER_SIZE;
         }
      
      // Mask off excess bits
      bits &= MASKS[n];
      
      // Example: bitPos 3, n 7, bits 0x55. The low 5 bits fill bits 3 to 7 of this byte, 0x55 >>>
      // 5 = 2 becomes the next byte, and the write ends at bytePos+1 with bitPos 2.
      startPos = bitPos;
      bitPos   = bitPos + n;
      
      // The current byte is ORed so its lower bits are kept. Later bytes are assigned, which also
      // clears their unused upper bits for the next write.
      buffer[bytePos]   |= (byte)(bits << startPos);
      
      if(bitPos >= 8)
         {
         buffer[bytePos+1] = (byte)(bits >>> (8-startPos));
      
         if(bitPos >= 16)
            {
            buffer[bytePos+2] = (byte)(bits >>> (16-startPos));
      
            if(bitPos >= 24)
               {
               buffer[bytePos+3] = (byte)(bits >>> (24-startPos));
      
               if(bitPos >= 32)
                  {
                  // Java uses only five bits of a shift count, so bits >>> 32 would return bits
                  // unchanged. With startPos 0 the fifth byte is set to zero instead.
                  if(startPos > 0)
                     buffer[bytePos+4] = (byte)(bits >>> (32-startPos));
      
                  else
                     buffer[bytePos+4] = (byte)0;
                  }
               }
         }
      }
      // Completed whole bytes move both counters, and bitPos keeps the remainder, 0 to 7.
      bytesRead += bitPos/8;
      bytePos   += bitPos/8;
      bitPos     = bitPos & 0x07;
     }

   /**
    * Reads an arbitrarily large number of bits from the start of a
    * bit buffer, but does not advance the read position in the
    * buffer.
    * @param  n     number of bits to read
    * @returns bits read
    */
   public final int peekBits(int n)
      {
      int  value;
      int  calculatedReadPos;
      int  mask = MASKS[n];

      // The cheap test comes first; the last byte needed is computed only within four bytes of the
      // end. For bitPos 5 and n 6 the read ends at bit 11, so the last byte is at offset (11-1)/8
      // = 1.
      calculatedReadPos = bitPos + n;

      if((bytesRead + 4) >= bufferLength && 
          (bytesRead + ((calculatedReadPos-1) / 8)) >= bufferLength)
         return -1;

      // Bytes are combined least significant first, and each later byte is shifted up past the
      // bits already taken.
      value = (buffer[bytePos] & 0xFF) >>> bitPos;

      if(calculatedReadPos > 8)
         {
         value |= (buffer[bytePos+1] & 0xFF) << (8-bitPos);

         if(calculatedReadPos > 16)
            {
            value |= (buffer[bytePos+2] & 0xFF) << (16-bitPos);

            if(calculatedReadPos > 24)
               {
               value |= (buffer[bytePos+3] & 0xFF) << (24-bitPos);

               // A fifth byte is needed only when the read starts mid-byte. With bitPos 0 the
               // shift would be 32, which Java treats as 0.
               if((calculatedReadPos > 32) && (bitPos != 0))
      
                  value |= (buffer[bytePos+4] & 0xFF) << (32-bitPos);
               }
            }
         }

      // Masking removes the bits above n taken from the last byte.
      return value & mask;
      }

   /**
    * Peeks a bit, but does not advance the bit position of the buffer.
    * @returns bit read, or -1 at the end of the buffer.
    */
   private int peekBit()
      {
      // Returns -1 at the end without moving the position.
      if(bytesRead >= bufferLength)
         return -1;    // end of buffer

      return (buffer[bytePos] >> bitPos) & 0x01;
      }

   /**
    * Skips ahead without reading data.
    *      
    * @param  n    number of bits to skip
    */
   public final void skipBits(int n)
      {
      // There is no end check, so the position may pass the end; later reads then return -1.
      int calculatedReadPos = bitPos + n;

      bytePos   += calculatedReadPos / 8;
      bytesRead += calculatedReadPos / 8;
      bitPos     = calculatedReadPos & 0x07;
     }

   /**
    * Advances a bit.
    */
   private void advanceBit()
      {
      bitPos++;

      if(bitPos > 7)
         {
         bitPos = 0;
         bytePos++;
         bytesRead++;
         }
      }

   /**
    * Reads an arbitrarily large number of bits from the start of a
    * bit buffer.
    *      
    * @param  n    number of bits to read
    * @returns value of data read
    */
   public final int readBits(int n)
      {
      int value;
      int mask = MASKS[n];
      int calculatedReadPos = bitPos + n;

      // At the end the position still advances by n bits, and -1 is returned.
      if((bytesRead + 4) >= bufferLength && (bytesRead + ((calculatedReadPos-1)/8)) >= bufferLength)
         {
         bytePos   += calculatedReadPos / 8;
         bytesRead += calculatedReadPos / 8;
         bitPos     = calculatedReadPos & 0x07;
         return -1;
         }

      value = (buffer[bytePos] & 0xFF) >>> bitPos;

      if((calculatedReadPos) > 8)
         {
         value |= (buffer[bytePos+1] & 0xFF) << (8-bitPos);

         if(calculatedReadPos > 16)
            {
            value |= (buffer[bytePos+2] & 0xFF) << (16-bitPos);

            if(calculatedReadPos > 24)
               {
               value |= (buffer[bytePos+3] & 0xFF) << (24-bitPos);

               if((calculatedReadPos > 32) && (bitPos != 0))
                  value |= (buffer[bytePos+4] & 0xFF) << (32-bitPos);
               }
            }
         }
      
      value = value & mask;

      bytePos   += calculatedReadPos / 8;
      bytesRead += calculatedReadPos / 8;
      bitPos     = calculatedReadPos & 7;

      return value;
      }

   /**
    * Reads an arbitrarily large number of bits, assembling the bytes
    * from the most significant end of the value.
    *      
    * @param  n    number of bits to read
    * @returns value of data read
    */
   private int readBitsRaw(int n)
      {
      int value;
      int shift = 32 - n;

      int calculatedReadPos = bitPos + n;

      // The end check here compares bit counts: it fails when the last bit read would lie beyond
      // bufferLength * 8.
      if((bytesRead + 4) >= bufferLength && ((bytesRead << 3) + calculatedReadPos) > (bufferLength << 3))
         {
         bytePos   += calculatedReadPos / 8;
         bytesRead += calculatedReadPos / 8;
         bitPos     = calculatedReadPos & 0x07;

         return -1;
         }

      // The first byte goes into the top bits and later bytes go below it; the result is then
      // shifted down by 32 - n.
      value = (buffer[bytePos] & 0xFF) << (24+bitPos);

      if((calculatedReadPos) > 8)
         {
         value |= (buffer[bytePos+1] & 0xFF) << (16+bitPos);

         if(calculatedReadPos > 16)
            {
            value |= (buffer[bytePos+2] & 0xFF) << (8+bitPos);

            if(calculatedReadPos > 24)
               {
               value |= (buffer[bytePos+3] & 0xFF) << (bitPos);

               if((calculatedReadPos  > 32) && (bitPos != 0))

                  value |= (buffer[bytePos+4] & 0xFF) >> (8-bitPos);
               }
            }
         }

      // The shift is split in two because Java uses only five bits of a shift count. For n 0, a
      // single shift by 32 would leave value unchanged, while two shifts of 16 give 0. For n 12
      // the halves are 10 and 10.
      value = value >>> (shift>>1);
      value = value >>> ((shift+1)>>1);

      bytePos   += calculatedReadPos / 8;
      bytesRead += calculatedReadPos / 8;
      bitPos     = calculatedReadPos & 0x07;

      return value;
      }

   /**
    * Reads a bit and advances to the next available bit.
    * @returns bit read
    */
   public final int readBit()
      {
      // At the end the bit position still advances, and -1 is returned.
      if(bytesRead >= bufferLength)
         {
         bitPos++;

         if(bitPos > 7)
            {
            bitPos = 0;
            bytePos++;
            bytesRead++;
            }
         return -1;    // end of buffer
         }

      // Bit 0 is the least significant bit of the byte.
      int bit = (buffer[bytePos] >> bitPos) & 0x01;
      bitPos++;

      if(bitPos > 7)
         {
         bitPos = 0;
         bytePos++;
         bytesRead++;
         }

      return bit;
      }

   /**
    * @returns byte position
    */
   public final int getBytePosition()
      {
      // A partly used byte counts as whole: bytesRead 3 with bitPos 1 gives 4.
      return bytesRead + (((bitPos + 7)/8));
      }

   /**
    * @returns position in stream for read/write
    */
   private int getBitPosition()
      {
      // Example: bytesRead 2 and bitPos 5 give bit 21.
      return (bytesRead << 3) + bitPos;
      }

   /**
    * @return buffer
    */
   public final byte[] getBuffer()
      {
      return buffer;
      }

   /**
    * Returns the max bits required to represent an integer.
    * @param  x   integer whose max bit values to determine
    * @returns bits required
    */
   private static int bitLength(int x)
      {
      // Zero and negative values give 0; 5, which is binary 101, gives 3.
      int n = 0;

      while(x > 0)
         {
         n++;
         x = x >>> 1;
         }

       return n;
      }

   /**
    * Write an error message to stderr and exit the program.
    * @param  s  error message string
    */
   private static void exitWithError(String s)
      {
      // Ends the whole JVM with status 1 and does not return.
      System.err.println(s);
      System.exit(1);
      }
}
