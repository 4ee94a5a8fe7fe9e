// Stand-in for the reflection library: calls a public method of Target by name through java reflection.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** Calls Target's method taking one parameter of the named type ("java.lang.boolean" means boolean,
     * "java.lang.int" int, else the named class such as java.lang.String), converting the text argument. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> cls;
        Object value;
        switch (type) {
            case "java.lang.boolean":
                cls = boolean.class;
                value = Boolean.parseBoolean(arg);
                break;
            case "java.lang.int":
                cls = int.class;
                value = Integer.parseInt(arg);
                break;
            default:
                cls = Class.forName(type);
                value = arg;
        }
        Method m = Target.getClass().getMethod(method, cls);
        return m.invoke(Target, value);
    }
}
