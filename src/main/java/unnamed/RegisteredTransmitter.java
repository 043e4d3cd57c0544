/*
 * Implements a MIDI transmitter that registers itself with the given registry when constructed and
 * unregisters on close. The current receiver is read and written under the object's lock, and send
 * passes each message to whichever receiver is set at that moment.
 */
package unnamed;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

public final class RegisteredTransmitter implements Transmitter
{
	private Receiver receiver;

	private final TransmitterRegistry registry;

	public RegisteredTransmitter(TransmitterRegistry registry)
	{
		this.registry = registry;
		TransmitterRegistry.register(registry, this);
	}

	@Override
	public final void setReceiver(Receiver newReceiver)
	{
		synchronized (this)
		{
			receiver = newReceiver;
		}
	}

	@Override
	public final synchronized Receiver getReceiver()
	{
		return receiver;
	}

	public final void send(MidiMessage message, long timeStamp)
	{
		// Reads the receiver once under the lock, so a concurrent close or setReceiver cannot null
		// it between the check and the send; the send itself runs outside the lock.
		Receiver current = getReceiver();
		if (current != null) current.send(message, timeStamp);
	}

	@Override
	public final void close()
	{
		TransmitterRegistry.unregister(registry, this);
		synchronized (this)
		{
			receiver = null;
		}
	}
}
