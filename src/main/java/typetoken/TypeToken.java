/*
 * Represents a generic Java type, either captured from an anonymous subclass's type argument or
 * passed in directly, and canonicalized through TypeUtils. The raw class and the hash are derived
 * once at construction, so equals, hashCode and toString all work from the canonical type. For
 * example, new TypeToken<List<String>>() {} yields List<String> with raw type List.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import reflect.TypeUtils;

public class TypeToken
{
    public final Class rawType;

    public final Type runtimeType;
    public final int hash;

    public TypeToken()
    {
        Type superclass = this.getClass().getGenericSuperclass();
        // Only a parameterized direct superclass is accepted. A raw subclass gets the
        // type-argument message, and a deeper subclass or another generic parent fails with the
        // second exception.
        if (superclass instanceof ParameterizedType)
        {
            ParameterizedType parameterized = (ParameterizedType)superclass;
            if (parameterized.getRawType() == TypeToken.class)
            {
                this.runtimeType = TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.rawType = TypeUtils.getRawType(this.runtimeType);
                this.hash = this.runtimeType.hashCode();
                return;
            }
        }
        else if (superclass == TypeToken.class)
        {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved."
            );
        }

        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public TypeToken(Type type)
    {
        Objects.requireNonNull(type);
        this.runtimeType = TypeUtils.canonicalize(type);
        this.rawType = TypeUtils.getRawType(this.runtimeType);
        this.hash = this.runtimeType.hashCode();
    }

    @Override
    public final boolean equals(Object o)
    {
        return o instanceof TypeToken && TypeUtils.typesEqual(this.runtimeType, ((TypeToken)o).runtimeType);
    }

    @Override
    public final int hashCode()
    {
        return this.hash;
    }

    @Override
    public final String toString()
    {
        return TypeUtils.typeToString(this.runtimeType);
    }
}
