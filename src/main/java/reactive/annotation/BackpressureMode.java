/*
 * Six constants without fields; their declaration order fixes each ordinal() value.
 */
package reactive.annotation;

/**
 * 背压处理类型，供 {@link BackpressureSupport} 使用。
 */
public enum BackpressureMode {

    PASS_THROUGH,

    FULL,

    SPECIAL,

    UNBOUNDED_IN,

    ERROR,

    NONE
}
