/*
 * Builds a new Downstream source on top of an upstream event stream.
 */
package rx.flow;

public interface Operator<Upstream, Downstream> {
    Source<Downstream> lift(EventStream<Upstream> upstream);
}
