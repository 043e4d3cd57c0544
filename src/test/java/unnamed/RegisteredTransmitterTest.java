/*
 * Checks that a RegisteredTransmitter adds itself to its registry on construction, forwards each
 * message with its timestamp to the receiver it holds, drops messages while it has none, and on
 * close leaves the registry, drops its receiver and forwards nothing more.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

import org.junit.Test;

public class RegisteredTransmitterTest {
    @Test
    public void sendsToItsReceiverUntilClosed() throws Exception {
        TransmitterRegistry registry = new TransmitterRegistry();
        RegisteredTransmitter transmitter = new RegisteredTransmitter(registry);
        assertEquals(List.of(transmitter), registry.transmitters);

        ShortMessage message = new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 93);
        // There is no receiver yet, so this message goes nowhere, which is why the list below
        // holds only the second send.
        transmitter.send(message, 5);

        List<Object> received = new ArrayList<Object>();
        Receiver receiver = new Receiver() {
            public void send(MidiMessage sent, long timeStamp) {
                received.add(sent);
                received.add(timeStamp);
            }

            public void close() {
            }
        };
        transmitter.setReceiver(receiver);
        assertSame(receiver, transmitter.getReceiver());
        transmitter.send(message, 1234L);
        // The receiver records the message and then its timestamp, so a single send adds two
        // items.
        assertEquals(List.of(message, 1234L), received);

        transmitter.close();
        assertTrue(registry.transmitters.isEmpty());
        assertNull(transmitter.getReceiver());
        transmitter.send(message, 6);
        // After close the receiver is gone, so the send adds nothing and the size stays at 2.
        assertEquals(2, received.size());
    }
}
