package reflecttypes

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A parameterized type built from resolved parts; typeArguments is its own copy of the arguments. */
class ResolvedParameterizedType(
    private val owner: Type?,
    private val raw: Type,
    @JvmField val typeArguments: Array<Type>
) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()
    override fun getRawType(): Type = raw
    override fun getOwnerType(): Type? = owner
}
