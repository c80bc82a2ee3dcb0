/*
 * Stands in for a missing internal of the mobile-keys SDK: DataTransport, the reader session over a
 * GATT link. The SDK's framing is not in the checkout; this stand-in frames each message in
 * packets of at most the link's payload whose first byte says whether more packets follow (bit 7)
 * and what the message is (0 a reader command, 1 the reader's end of transmission). A command is
 * answered through the opening policy; the end of transmission goes to the hooks. The timed
 * messages cover the connection (first), a command (second), a packet (third) and the end of the
 * session (fourth).
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.Device;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class DataTransport {

    public static final int MORE = 0x80;
    public static final int COMMAND = 0;
    public static final int END_OF_TRANSMISSION = 1;
    private static final int ATT_HEADER = 3;

    private final ClientOptions options;
    private final ConnectionHooks hooks;
    private final OpeningPolicy policy;
    private final MessageQueues timeouts = new MessageQueues();
    private final Queue<byte[]> outgoing = new ArrayDeque<>();
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int mtu = 23;
    private int exchanges;
    private Device device;

    public DataTransport(ClientOptions options, ConnectionHooks hooks, GattHandler handler, OpeningPolicy policy) {
        this.options = options;
        this.hooks = hooks;
        this.policy = policy;
        timeouts.configure(handler, hooks::onTimeout, options.getConnectionTimeout(), options.getApduTimeout(),
                options.getApduFragmentTimeout(), options.getDisconnectionTimeout());
    }

    /** Takes the session for the device: false when the keys cannot be opened or another device has it. */
    public synchronized boolean start(Device device) {
        if (this.device != null) {
            return this.device == device;
        }
        try {
            policy.connectAndPoll();
        } catch (ChannelException e) {
            return false;
        }
        this.device = device;
        timeouts.enqueueFirst();
        return true;
    }

    public synchronized void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public synchronized boolean hasDataToSend() {
        return !outgoing.isEmpty();
    }

    public synchronized byte[] nextPacket() {
        byte[] packet = outgoing.poll();
        hooks.onFragmentSending(packet);
        return packet;
    }

    /** Something came from the reader: the connection and packet timers end. */
    public synchronized void markReceived() {
        timeouts.drainFirst();
        timeouts.drainThird();
    }

    public synchronized void receive(byte[] packet) {
        hooks.onFragmentReceived(packet);
        if (packet.length == 0) {
            return;
        }
        incoming.write(packet, 1, packet.length - 1);
        if ((packet[0] & MORE) != 0) {
            timeouts.enqueueThird();
            return;
        }
        byte[] message = incoming.toByteArray();
        incoming.reset();
        timeouts.drainSecond();
        if ((packet[0] & ~MORE) == END_OF_TRANSMISSION) {
            timeouts.drainAll();
            hooks.onEotReceived(message);
            return;
        }
        queue(COMMAND, policy.transmit(message));
        hooks.onConnectionEvent(++exchanges);
        timeouts.enqueueSecond();
    }

    private void queue(int type, byte[] message) {
        int size = Math.max(1, Math.min(mtu - ATT_HEADER, options.getPayloadLimit()) - 1);
        int offset = 0;
        do {
            int end = Math.min(message.length, offset + size);
            byte[] packet = new byte[end - offset + 1];
            packet[0] = (byte) (type | (end < message.length ? MORE : 0));
            System.arraycopy(message, offset, packet, 1, end - offset);
            outgoing.add(packet);
            offset = end;
        } while (offset < message.length);
    }

    public synchronized void close() {
        timeouts.drainAll();
        outgoing.clear();
        incoming.reset();
        if (device != null) {
            device = null;
            policy.close();
        }
    }
}
