// Stand-in for JetpackMvvm's reflection helpers (see base/Ktx.kt): the base screens make their view
// model and binding from the type arguments of the screen class.
package me.hgj.jetpackmvvm.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/** The first type argument, on the class or one of its superclasses, that is a bound. */
@Suppress("UNCHECKED_CAST")
fun <T> typeArgument(start: Class<*>, bound: Class<T>): Class<T> {
    var type: Class<*>? = start
    while (type != null) {
        (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<T>
        }
        type = type.superclass
    }
    throw IllegalStateException("${start.name} names no ${bound.simpleName} type")
}

/** Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
fun <VB> inflateBindingWithGeneric(owner: Any, bound: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    val bindingClass = typeArgument(owner.javaClass, bound)
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    return inflate.invoke(null, inflater, parent, false) as VB
}
