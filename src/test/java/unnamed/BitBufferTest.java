/*
 * Writes fields of various bit widths into a BitBuffer and reads them back with a second buffer
 * set on the writer's bytes. Bits are packed from the low bit of each byte up, and a read past the
 * end of the range returns -1 instead of throwing.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BitBufferTest {
    private static BitBuffer reader(BitBuffer writer) {
        BitBuffer reader = new BitBuffer();
        // The range runs from offset 0 over as many bytes as the writer has filled; the third
        // argument is a length, as the offset-1 case below shows.
        reader.setBufferRange(writer.getBuffer(), 0, writer.getBytePosition());
        return reader;
    }

    @Test
    public void writesFieldsPastTheFirstBufferAndReadsThemBack() {
        BitBuffer writer = new BitBuffer();
        writer.allocate();
        for (int i = 0; i < 100; i++) {
            writer.writeBits(i, 7);
            writer.writeBits(0xDEADBEEF, 32);
            writer.writeBits(1, 1);
        }
        writer.writeZeroTerminated(new byte[] {'h', 'i', 0, 'x'});
        // 100 rounds of 7 + 32 + 1 bits make 4000 bits, or 500 bytes; the string adds only 'h' and
        // 'i', stopping at its zero byte, which gives 502.
        assertEquals(502, writer.getBytePosition());
        assertEquals(512, writer.getBuffer().length);

        BitBuffer reader = reader(writer);
        for (int i = 0; i < 100; i++) {
            assertEquals(i, reader.peekBits(7));
            assertEquals(i, reader.readBits(7));
            assertEquals(0xDEADBEEF, reader.readBits(32));
            assertEquals(1, reader.readBit());
        }
        byte[] bytes = new byte[2];
        reader.readBytes(bytes, 2);
        assertArrayEquals(new byte[] {'h', 'i'}, bytes);
        // Nothing was written after 'h' and 'i', so the next byte lies past the range and the read
        // gives -1.
        assertEquals(-1, reader.readBits(8));
    }

    @Test
    public void writesMaskedFieldsLowBitFirst() {
        BitBuffer writer = new BitBuffer();
        writer.allocate();
        writer.writeBits(0x55, 3);
        writer.writeBits(0x55, 7);
        writer.writeBits(0xFFFFFFFF, 32);
        // The 3-bit write keeps 0x55 & 7 = 5, and the 7-bit value starts at bit 3, so its top two
        // bits spill into the low bits of byte 1.
        assertEquals(0x55 & 7 | 0x55 << 3, writer.getBuffer()[0] & 0xFF | (writer.getBuffer()[1] & 3) << 8);
        // 3 + 7 + 32 = 42 bits, which round up to 6 bytes.
        assertEquals(6, writer.getBytePosition());

        BitBuffer reader = reader(writer);
        reader.skipBits(3);
        assertEquals(0x55, reader.readBits(7));
        assertEquals(0xFFFFFFFF, reader.readBits(32));
    }

    @Test
    public void readsARangeAndGivesMinusOnePastItsEnd() {
        BitBuffer reader = new BitBuffer();
        // Reads 2 bytes from offset 1, i.e. 0xA5 and 0x0F; the zero bytes on either side lie
        // outside the range.
        reader.setBufferRange(new byte[] {0, (byte) 0xA5, 0x0F, 0}, 1, 2);
        assertEquals(1, reader.readBit());
        assertEquals(0, reader.readBit());
        // 0xA5 is 10100101; after its low bits 1 and 0, the next six bits are 0xA5 >> 2 = 0x29.
        assertEquals(0x29, reader.peekBits(6));
        // Those six bits plus the 8 bits of 0x0F give 0x29 | 0x0F << 6 = 0x3E9, using up all 16
        // bits of the range.
        assertEquals(0x3E9, reader.readBits(14));
        assertEquals(-1, reader.peekBits(1));
        assertEquals(-1, reader.readBit());
        assertEquals(-1, reader.readBits(3));
    }
}
