/*
 * Holds a shared FIFO list of string messages guarded by one ReentrantLock, and a consumer drains
 * it in a single batch. takeAll blocks on notEmpty until the list has entries, copies and clears
 * it, then signals notFull. A thread waiting in takeAll wakes only when notEmpty is signalled
 * while that same lock is held.
 */
package ad.banner;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

//消息队列
public class MessageQueue {
    public static MessageQueue instance = new MessageQueue();
    public LinkedList<String> queue;
    public Lock lock;
    public Condition notFull;
    public Condition notEmpty;

    // 获取MessageQueue实例
    public static MessageQueue getInstance() {
        return instance;
    }

    // 构造方法
    public MessageQueue() {
        queue = new LinkedList<String>();
        lock = new ReentrantLock();
        notFull = lock.newCondition();
        notEmpty = lock.newCondition();
    }

    // 消息队列是否为空
    public boolean isEmpty() {
        // Reads the list without taking the lock, so the answer may already be stale when the
        // caller acts on it.
        return queue == null || queue.size() == 0;
    }

    // 取出消息队列所有消息，队列为空时等待
    public LinkedList<String> takeAll() {
        LinkedList<String> msgs = new LinkedList<String>();
        lock.lock();
        try {
            // Waiting in a loop sends the thread back to sleep after a spurious wakeup or if the
            // list is still empty.
            while (queue.size() == 0) {
                notEmpty.await();
            }

            msgs.addAll(queue);
            queue.clear();

            notFull.signal();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return msgs;
    }
}
