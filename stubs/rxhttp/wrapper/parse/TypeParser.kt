/*
 * Stand-in for RxHttp (not served here): a parser that knows the type(s) it produces. They come from
 * the constructor, or, with the no-argument constructor, from the type arguments of an anonymous
 * subclass (object : MyParser<List<Foo>>() {}).
 */
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {
    @JvmField
    protected val types: Array<Type>

    protected constructor() {
        val superType = javaClass.genericSuperclass
        require(superType is ParameterizedType) { "${javaClass.name}: missing type parameter" }
        types = superType.actualTypeArguments
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
