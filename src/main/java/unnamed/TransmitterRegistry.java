/*
 * Keeps registered MIDI transmitters in a plain list through two static helpers. Registering one
 * transmitter twice stores it twice, and unregister removes only the first equal entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.Transmitter;

/**
 * Keeps the transmitters registered with it.
 */
public class TransmitterRegistry {
    final List transmitters = new ArrayList();

    public static void register(TransmitterRegistry registry, Transmitter transmitter) {
        registry.transmitters.add(transmitter);
    }

    public static void unregister(TransmitterRegistry registry, Transmitter transmitter) {
        registry.transmitters.remove(transmitter);
    }
}
