/*
 * Something a receiver of T items, or of a supertype, can subscribe to.
 */
package rx.flow;

public interface Source<T> {
    void subscribe(EventReceiver<? super T> subscriber);
}
