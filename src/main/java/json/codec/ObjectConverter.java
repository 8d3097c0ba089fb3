/*
 * Maps plain Java objects to and from field maps by reflection, walking each class and its
 * superclasses. serialize collects the non-null value of every non-static field, reduced through
 * JsonSerializer, into a TreeMap keyed by field name, so output keys come out sorted. deserialize
 * creates the target with its no-argument constructor and sets each field whose name the b input
 * reports, converting the value through JsonBinder with the field's generic type. Reflection
 * errors are rethrown unchanged through sneakyThrow.
 */
package json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

public final class ObjectConverter implements TypedDeserializer, ValueSerializer {

    @Override
    public final Object serialize(Object object) {
        Map<String, Object> map = new TreeMap<String, Object>();
        Class<?> clz = object.getClass();

        // Fields are read before moving up and the loop stops at Object without reading its
        // fields; a superclass field sharing a subclass field's name is put later and replaces the
        // subclass entry.
        while (true) {
            Field[] fields = clz.getDeclaredFields();
            if (clz.equals(Object.class)) {
                break;
            } else {
                clz = clz.getSuperclass();
            }

            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    Object fieldObj = null;
                    // this$0 is the hidden reference an inner class holds to its enclosing
                    // instance. Skipping it keeps the outer object out of the output. Static
                    // fields are not read.
                    if (field != null && !"this$0".equals(field.getName())
                            && !Modifier.isStatic(field.getModifiers())) {
                        boolean orignalAcc = field.isAccessible();
                        field.setAccessible(true);
                        Object value;
                        try {
                            value = field.get(object);
                            if (value != null) {
                                field.setAccessible(orignalAcc);
                                fieldObj = JsonSerializer.toPlainValue(value);
                            }
                        } catch (Throwable e) {
                            throw sneakyThrow(e);
                        }
                    }
                    if (fieldObj != null) {
                        map.put(field.getName(), fieldObj);
                    }
                }
            }
        }

        return map;
    }

    @Override
    final public boolean supports(Class<?> clz) {
        // Accepts every class, so it must come last in both converter lists.
        return true;
    }

    @Override
    final public Object deserialize(Object object, Type type) {
        if (!object.getClass().equals(b.class)) {
            return null;
        }

        b json = (b)object;
        // The type must be a plain Class; fields the input lacks keep the values the constructor
        // gave them.
        Class<?> clz = (Class<?>)type;
        Object target = null;
        try {
            target = clz.newInstance();

            while (!clz.equals(Object.class)) {
                Field[] fields = clz.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String keyName = field.getName();
                        Type fieldType = field.getGenericType();

                        if (json.b(keyName)) {
                            field.setAccessible(true);
                            field.set(target, JsonBinder.fromObject(json.a(keyName), fieldType));
                        }
                    }
                }
                clz = clz.getSuperclass();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

        return target;
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(e) so the compiler
        // treats that branch as ending; T is inferred as an unchecked type, so the erased cast
        // does nothing.
        throw (T) thrown;
    }

}
