package ble.gatt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageQueues implements Queueable<QueuedMessage<MessageType>> {
    private static final Logger LOG = LoggerFactory.getLogger(MessageQueues.class);
    private TimedQueue<QueuedMessage<MessageType>> firstQueue;
    private TimedQueue<QueuedMessage<MessageType>> fourthQueue;
    private MessageSink<MessageType> sink;
    private TimedQueue<QueuedMessage<MessageType>> thirdQueue;
    private TimedQueue<QueuedMessage<MessageType>> secondQueue;

    private static void enqueue(TimedQueue<QueuedMessage<MessageType>> queue, MessageType value) {
        if (!queue.isFull()) {
            QueuedMessage queuedMessage = new QueuedMessage<>(value, queue.currentTime());
            // trace message is built but never logged
            StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("", 'B', '\u0004'));
            stringBuilder.append(value.label);
            stringBuilder.append(StringDecoder.decode("", 'i', '\u0003'));
            queuedMessage.hashCode();
            queue.currentTime();
            queue.add(queuedMessage);
            return;
        }
        throw new ChannelException(value.label + StringDecoder.decode("", '*', '\u0001'), true);
    }

    private static void drain(TimedQueue<QueuedMessage<MessageType>> queue, MessageType value) {
        if (queue.isFull()) {
            // trace message is built but never logged
            StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("", 'b', '\u0003'));
            stringBuilder.append(value.label);
            stringBuilder.append(StringDecoder.decodeWithSeed("", 'm', '\u007f', '\u0003'));
            queue.removeHead();
        }
    }

    @Override
    public void process(QueuedMessage<MessageType> queuedMessage) {
        this.sink.deliver(queuedMessage.getValue(), queuedMessage.getTimestamp());
    }

    public synchronized void enqueueSecond() {
        enqueue(this.secondQueue, MessageType.SECOND);
    }

    public synchronized void drainSecond() {
        drain(this.secondQueue, MessageType.SECOND);
    }

    public synchronized void enqueueThird() {
        enqueue(this.thirdQueue, MessageType.THIRD);
    }

    public synchronized void drainThird() {
        drain(this.thirdQueue, MessageType.THIRD);
    }

    public void drainAll() {
        drainThird();
        drainFourth();
        drainFirst();
        drainSecond();
    }

    public synchronized void enqueueFirst() {
        enqueue(this.firstQueue, MessageType.FIRST);
    }

    public synchronized void drainFirst() {
        drain(this.firstQueue, MessageType.FIRST);
    }

    public synchronized void enqueueFourth() {
        enqueue(this.fourthQueue, MessageType.FOURTH);
    }

    public synchronized void drainFourth() {
        drain(this.fourthQueue, MessageType.FOURTH);
    }

    public void configure(GattHandler gattHandler, MessageSink<MessageType> sink, long firstDelay, long secondDelay,
                          long thirdDelay, long fourthDelay) {
        this.sink = sink;
        this.firstQueue = new TimedQueue<>(gattHandler, this, firstDelay, true);
        this.secondQueue = new TimedQueue<>(gattHandler, this, secondDelay, true);
        this.thirdQueue = new TimedQueue<>(gattHandler, this, thirdDelay, true);
        this.fourthQueue = new TimedQueue<>(gattHandler, this, fourthDelay, true);
    }

    public interface MessageSink<T> {
        void deliver(T t, long elapsedRealtime);
    }
}
