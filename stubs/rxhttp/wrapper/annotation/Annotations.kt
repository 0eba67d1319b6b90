/*
 * Stand-in for RxHttp (not served here): the annotations that rxhttp-compiler reads. @Parser names a
 * parser class (name "Response" gives toAwaitResponse/toObservableResponse, each wrapper a ...List
 * form); @DefaultDomain marks the static field that relative URLs are joined to; @Domain and
 * @Converter name other domains and converters. Runtime retention, as the stand-in RxHttp reads
 * @DefaultDomain by reflection at request time.
 */
package rxhttp.wrapper.annotation

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Parser(val name: String, val wrappers: Array<KClass<*>>)

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDomain

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Domain(val name: String)

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Converter(val name: String)
