package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The class under test, as TestClassValidator sees it.
 */
public class TestClass {
    private final Class klass;

    public TestClass(Class klass) {
        this.klass = klass;
    }

    /**
     * @return the methods carrying the annotation, declared in the class or its superclasses,
     * whatever their visibility
     */
    public List getAnnotatedMethods(Class annotation) {
        List results = new ArrayList();
        for (Class each = klass; each != null; each = each.getSuperclass()) {
            for (Method method : each.getDeclaredMethods()) {
                if (method.getAnnotation(annotation) != null)
                    results.add(method);
            }
        }
        return results;
    }

    /**
     * Throws when the class has no public zero-argument constructor.
     */
    public void checkConstructor() throws NoSuchMethodException {
        klass.getConstructor();
    }
}
