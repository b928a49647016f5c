// Stand-in for cn.jmessage.support.google.gson (Gson repackaged inside the JMessage chat SDK, not
// served by any registry): its TypeToken, backed by com.google.gson's.
package cn.jmessage.support.google.gson.reflect;

/**
 * Captures a generic type: {@code new TypeToken<List<Foo>>(){}.getType()}.
 */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {

    protected TypeToken() {
    }
}
