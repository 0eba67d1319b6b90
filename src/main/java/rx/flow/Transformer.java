/*
 * Wraps a downstream receiver into one that accepts Upstream items, and may throw.
 */
package rx.flow;

/**
 * <pre>
 * 转换器
 * </pre>
 */
public interface Transformer<Upstream, Downstream> {
    EventReceiver<? super Upstream> apply(EventReceiver<? super Downstream> downstream) throws Exception;
}
