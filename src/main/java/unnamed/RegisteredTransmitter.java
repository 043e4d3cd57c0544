package unnamed;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

public final class RegisteredTransmitter implements Transmitter
{
	private Receiver receiver;

	private final TransmitterRegistry registry;

	public RegisteredTransmitter(TransmitterRegistry transmitterregistry)
	{
		registry = transmitterregistry;
		TransmitterRegistry.register(transmitterregistry, this);
	}

	@Override
	public final void setReceiver(Receiver receiver1)
	{
		synchronized (this)
		{
			receiver = receiver1;
		}
	}

	@Override
	public final synchronized Receiver getReceiver()
	{
		return receiver;
	}

	public final void send(MidiMessage midimessage, long l)
	{
		Receiver current = getReceiver();
		if (current != null) current.send(midimessage, l);
	}

	@Override
	public final void close()
	{
		TransmitterRegistry.unregister(registry, this);
		synchronized (this)
		{
			receiver = null;
			return;
		}
	}
}
