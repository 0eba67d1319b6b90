package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Keeps a generic type for deserialisation (like Gson's TypeToken): subclass it with the type
 * argument, e.g. `class ListType : GenericTypeHolder<List<Map<String, Any>>>()`, and read heldType.
 */
abstract class GenericTypeHolder<T> {
    val heldType: Type =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
