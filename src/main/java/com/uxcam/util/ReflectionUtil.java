/*
 * Reads a field by name through reflection, searching the class and then its superclasses.
 */
package com.uxcam.util;

import java.lang.reflect.Field;

public final class ReflectionUtil {

  /**
   * Any failure, including a null instance or an unknown field, is logged and returns null, which
   * cannot be told apart from a field that holds null.
   */
  public static Object getFieldValue(String fieldName, Object instance) {
    Object fieldValue = null;
    try {
      Field f = ReflectionUtil.findField(fieldName, instance.getClass());
      f.setAccessible(true);
      fieldValue = f.get(instance);
    } catch (Exception ex) {
      Logger.appendException("ReflectionUtil", ex);
    }
    return fieldValue;
  }

  public static Field findField(String name, Class clazz) throws NoSuchFieldException {
    // Stops before Object, so the nearest declaring class wins when names repeat.
    for (Class tmpClass = clazz; tmpClass != Object.class; tmpClass = tmpClass.getSuperclass()) {
      for (Field field : tmpClass.getDeclaredFields()) {
        String candidateName = field.getName();
        if (name.equals(candidateName)) return field;
      }
    }
    throw new NoSuchFieldException("Field " + name + " not found for class " + clazz);
  }
}
