package unnamed;

import java.lang.reflect.Field;

/**
 * Reads fields that their classes do not expose.
 */
final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /**
     * @return the value of target's field of that name, declared in its class or a superclass
     */
    static Object getField(Object target, String name) {
        for (Class klass = target.getClass(); klass != null; klass = klass.getSuperclass()) {
            try {
                Field field = klass.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + target.getClass().getName());
    }
}
