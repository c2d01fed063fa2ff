/*
 * Copies bean properties by reflection. Each public no-argument getter of src is matched by name
 * to a public one-argument setter of dest, and the value is passed only when fits accepts it for
 * that setter's parameter type. propertyName decides which methods count as getters, and fits
 * decides which setter overload can take the value.
 */
package com.evladex.ruixiang.Utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * JavaBean属性复制
 */
public class BeanUtil {

    /**
     * 把src的可读属性复制到dest的同名可写属性（浅复制）。Properties that dest lacks, or whose
     * value does not fit dest's setter, are skipped; dest keeps its identity, so adapters holding
     * it see the new values.
     */
    public static void convertJavaBean(Object dest, Object src) {
        // If either side is null, nothing is copied and no exception is thrown.
        if (dest == null || src == null) {
            return;
        }
        // getMethods lists public methods only, inherited ones included, so a property with only
        // non-public accessors is never copied.
        for (Method getter : src.getClass().getMethods()) {
            String name = propertyName(getter);
            if (name == null) {
                continue;
            }
            try {
                Object value = getter.invoke(src);
                for (Method setter : dest.getClass().getMethods()) {
                    // Setter names match case-sensitively: the getter getUserName gives
                    // "UserName", which finds setUserName and nothing else.
                    if (setter.getName().equals("set" + name) && setter.getParameterTypes().length == 1
                            && !Modifier.isStatic(setter.getModifiers())
                            && fits(setter.getParameterTypes()[0], value)) {
                        setter.invoke(dest, value);
                        // Stops at the first setter that fits, so among overloaded setters the one
                        // getMethods lists first wins.
                        break;
                    }
                }
            } catch (Exception e) {
                // A getter or setter that throws only skips that property; the loop goes on with
                // the rest.
                e.printStackTrace();
            }
        }
    }

    /**
     * "Name" of a public getter getName()/isName(), or null when the method is no getter.
     */
    private static String propertyName(Method m) {
        if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers()) || m.getReturnType() == void.class) {
            return null;
        }
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3 && !n.equals("getClass")) {
            return n.substring(3);
        }
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return n.substring(2);
        }
        return null;
    }

    private static boolean fits(Class<?> type, Object value) {
        if (value == null) {
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            return (type == int.class && value instanceof Integer) || (type == long.class && value instanceof Long)
                    || (type == double.class && value instanceof Double) || (type == float.class && value instanceof Float)
                    || (type == boolean.class && value instanceof Boolean) || (type == short.class && value instanceof Short)
                    || (type == byte.class && value instanceof Byte) || (type == char.class && value instanceof Character);
        }
        return type.isInstance(value);
    }
}
