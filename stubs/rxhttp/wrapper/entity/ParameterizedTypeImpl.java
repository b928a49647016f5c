// Stand-in for the rxhttp library (not served by any registry): builds generic types for Gson,
// e.g. get(Response.class, List.class, User.class) is Response<List<User>>.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type rawType;
    private final Type[] actualTypeArguments;

    private ParameterizedTypeImpl(Type rawType, Type[] actualTypeArguments) {
        this.rawType = rawType;
        this.actualTypeArguments = actualTypeArguments;
    }

    /**
     * Each type argument is the raw type of the next one: get(A, B, C) is A<B<C>>.
     */
    public static ParameterizedTypeImpl get(Type rawType, Type... actualTypeArguments) {
        int length = actualTypeArguments.length;
        if (length > 1) {
            Type[] rest = Arrays.copyOfRange(actualTypeArguments, 1, length);
            return new ParameterizedTypeImpl(rawType, new Type[]{get(actualTypeArguments[0], rest)});
        }
        return new ParameterizedTypeImpl(rawType, actualTypeArguments);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType that = (ParameterizedType) o;
        return rawType.equals(that.getRawType())
                && that.getOwnerType() == null
                && Arrays.equals(actualTypeArguments, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ rawType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getTypeName()).append('<');
        for (int i = 0; i < actualTypeArguments.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(actualTypeArguments[i].getTypeName());
        }
        return sb.append('>').toString();
    }
}
