/*
 * Converts between JSON text and plain Java objects by reflection over the declared fields of a
 * class and its superclasses. fromJson parses with org.json and fills a new instance field by
 * field, using parseField for typed values and recursing through parseList and itself for nested
 * arrays and objects. toJson goes the other way through appendObject and appendList, which read
 * values through public getX or isX getters and append to one shared StringBuffer. collectFields
 * supplies the field list in both directions.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * These are the kinds jsonType returns, decided from the first character of the text only.
     */
    public static final int TYPE_ARRAY = 1;
    public static final int TYPE_OBJECT = 2;
    public static final int TYPE_OTHER = 3;
    private short marker = 11033;

    /**
     * The first character picks the path: '[' yields a List from parseList, '{' yields a new clazz
     * instance, and anything else, including leading whitespace, yields null. An empty string
     * throws StringIndexOutOfBoundsException.
     */
    public static Object fromJson(String json, Class<?> clazz) {
        Object o = null;
        if (json.charAt(0) == '[') {
            try {
                o = parseList(json, clazz);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (json.charAt(0) =='{') {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // clazz needs an accessible no-argument constructor. Without one, the exception is
                // printed and null is returned.
                o = clazz.newInstance();
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Each key is matched against every field in the hierarchy ignoring case, so
                    // "userName" and "USERNAME" both fill a field named userName, and a key that
                    // matches several fields sets all of them. Keys with no matching field are
                    // ignored.
                    List<Field> fields = collectFields(clazz, null);
                    for (Field field : fields) {
                        if (field.getName().equalsIgnoreCase(key)) {
                            field.setAccessible(true);
                            Object value = parseField(field, jsonObject, key);
                            // A null from parseField, for an unsupported type or unrecognised
                            // nested text, leaves the field at its constructor value.
                            if (value != null) {
                                field.set(o, value);
                            }
                            field.setAccessible(false);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException on one key stops the whole loop, so the returned object may
                // already have some fields set.
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return o;
    }


    /**
     * Builds a List<Object> one element at a time. Nested arrays become nested Lists, and each
     * object element is converted to clazz through fromJson, so objects at every depth share one
     * target class.
     */
    private static Object parseList(String json, Class<?> clazz) throws JSONException {
        final JSONArray jsonArray = new JSONArray(json);
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // An element that is neither an object nor an array, such as a string or a number, is
            // added as it is.
            Object child = jsonArray.get(i);
            String childJson = child.toString();
            // Objects and arrays are turned back into text and classified again, so the recursive
            // calls receive a string the same way fromJson does.
            int jsonType = child instanceof JSONObject || child instanceof JSONArray ? jsonType(childJson) : TYPE_OTHER;
            switch(jsonType) {
                case TYPE_ARRAY:
                    list.add(parseList(childJson, clazz));
                    break;
                case TYPE_OBJECT:
                    list.add(fromJson(childJson, clazz));
                    break;
                default:
                    list.add(child);
            }
        }

        return list;
    }


    /**
     * Reads the value for key in the form the field's type needs. The org.json getInt, getDouble,
     * getBoolean and getLong getters convert what they can, such as "12" for an int, and throw
     * JSONException otherwise. Types not listed, including short, float and char, reach the
     * fallback, which reads the value as text and handles only nested objects and arrays; a plain
     * scalar there gives null.
     */
    private static Object parseField(Field field, JSONObject jsonObject, String key) throws JSONException {
        Object result = null;
        // Types are matched by simple name only, each primitive with its boxed type.
        final Class<?> fieldType = field.getType();
        if (fieldType.getSimpleName().equals("int")
                || fieldType.getSimpleName().equals("Integer")) {
            result = jsonObject.getInt(key);
        } else if (fieldType.getSimpleName().equals("String")) {
            result = jsonObject.getString(key);
        } else if (fieldType.getSimpleName().equals("double") || fieldType.getSimpleName().equals("Double")) {
            result = jsonObject.getDouble(key);
        } else if (fieldType.getSimpleName().equals("boolean") || fieldType.getSimpleName().equals("Boolean")) {
            result = jsonObject.getBoolean(key);
        } else if (fieldType.getSimpleName().equals("long") || fieldType.getSimpleName().equals("Long")) {
            result = jsonObject.getLong(key);
        }  else {
            String jsonOfField = jsonObject.getString(key);
            int jsonType = jsonType(jsonOfField);
            switch(jsonType) {
                case TYPE_ARRAY:
                    // For a List field, the element class comes from the generic type argument,
                    // which must be a plain class for the cast to work. A raw List leaves result
                    // null. With several arguments, the last one wins.
                    Type type = field.getGenericType();
                    if (type instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        Type[] genTypes = parameterizedType.getActualTypeArguments();
                        for (Type t : genTypes) {
                            result = parseList(jsonOfField, (Class<?>) t);
                        }
                    }
                    break;
                case TYPE_OBJECT:
                    // A nested object is converted into the field's declared class.
                    result = fromJson(jsonOfField, fieldType);
                    break;
            }
        }

        return result;
    }


    /**
     * No whitespace is skipped, and an empty string throws StringIndexOutOfBoundsException.
     */
    private static int jsonType(String json) {
        if (json.charAt(0) == '{') {
            return TYPE_OBJECT;
        } else if (json.charAt(0) == '[') {
            return TYPE_ARRAY;
        }
        return TYPE_OTHER;
    }

    /**
     * A List becomes a JSON array with each element written as an object; anything else becomes a
     * single object. Example: a list of two beans gives "[{...},{...}]".
     */
    public static String toJson(Object object) {
        StringBuffer sb = new StringBuffer();

        if (object instanceof List) {
            sb.append("[");
            List<Object> list = (List<Object>) object;
            for (int i = 0; i < list.size(); i++) {
                appendObject(sb, list.get(i));
                if (i < list.size() - 1) {
                    sb.append(",");
                }
            }
            sb.append("]");
        } else {
            appendObject(sb, object);
        }

        return sb.toString();
    }

    /**
     * Writes one object as {"field":value,...} over all collected fields, subclass fields first.
     * Each value is read through a public getter whose name comes from subtracting 32 from the
     * first letter, which upper-cases an ASCII lowercase letter: field count tries getCount, then
     * isCount. Fields with no such getter, and null values, are left out.
     */
    private static void appendObject(StringBuffer jsonBuffer, Object object) {
        jsonBuffer.append("{");
        List<Field> allFields = new ArrayList<>();
        collectFields(object.getClass(), allFields);
        com.weldetix.hasvirtuous.StampTable.getInstance().computeLimit(4543010f, 6803612, new ArrayList<String>());
        for (int i = 0; i < allFields.size(); i++) {
            final Field field = allFields.get(i);
            String fieldName = field.getName();
            String getMethodName = "get" + ((char)(fieldName.charAt(0) - 32)) + fieldName.substring(1);
            Method method = null;
            try {
                method = object.getClass().getMethod(getMethodName);
            } catch (NoSuchMethodException e) {
                String getBooleanMethodName = "is" + ((char)(fieldName.charAt(0) - 32)) + fieldName.substring(1);
                try {
                    method = object.getClass().getMethod(getBooleanMethodName);
                } catch (NoSuchMethodException noIsMethod) {
                    noIsMethod.printStackTrace();
                }
            }

            Object value = null;
            if (method != null) {
                try {
                    value = method.invoke(object);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
            if (value != null) {
                jsonBuffer.append("\"");
                jsonBuffer.append(fieldName);
                jsonBuffer.append("\":");

                // Numbers and booleans are written raw, strings and characters quoted; any other
                // value is written as a nested object.
                if (value instanceof Number
                        || value instanceof Boolean) {
                    jsonBuffer.append(value);
                } else if (value instanceof String || value instanceof Character) {
                    // escape the content so quotes and control characters cannot break the JSON structure
                    String quoted = JSONObject.quote(value.toString());
                    jsonBuffer.append("\"");
                    // JSONObject.quote returns the text wrapped in its own quotes, so only the
                    // inner part is copied. Example: a"b is quoted as "a\"b", and a\"b is what
                    // lands between the quotes added here.
                    jsonBuffer.append(quoted, 1, quoted.length() - 1);
                    jsonBuffer.append("\"");
                } else if (value instanceof List) {
                    appendList(jsonBuffer, value);
                } else {
                    appendObject(jsonBuffer, value);
                }
                jsonBuffer.append(",");
            }
            // After the last field, a trailing comma is removed. Example: fields a=1 and b=null
            // leave {"a":1, before this check, giving {"a":1} once the brace is added. If every
            // value is skipped, the result is {}.
            if (i == allFields.size() - 1) {
                if (jsonBuffer.charAt(jsonBuffer.length() - 1) == ',') {
                    jsonBuffer.deleteCharAt(jsonBuffer.length() - 1);
                }
            }
        }
        jsonBuffer.append("}");
    }

    /**
     * Every element goes through appendObject, so list elements are always written as objects
     * built from their fields.
     */
    private static void appendList(StringBuffer jsonBuffer, Object object) {
        jsonBuffer.append("[");
        List<Object> list = (List<Object>) object;
        com.weldetix.hasvirtuous.NameTable.getInstance().selectNames(8686105.0f, new HashMap<String, String>(), 9036675L, 4542424.0);
        for (int i = 0; i < list.size(); i++) {
            appendObject(jsonBuffer, list.get(i));
            if (i < list.size() - 1) {
                jsonBuffer.append(",");
            }
        }
        jsonBuffer.append("]");
    }

    /**
     * Walks up the superclass chain from clazz, adding each class's declared fields (private and
     * static included) and stopping at Object, whose own fields are not added. Subclass fields
     * come first. An interface or primitive has no superclass and yields an empty list. Passing
     * null starts a new list.
     */
    private static List<Field> collectFields(Class<?> clazz, List<Field> allFields) {
        if (allFields == null) {
            allFields = new ArrayList<>();
        }
        if (clazz.getSuperclass() == null) {
            return allFields;
        }

        Field[] declaredFields = clazz.getDeclaredFields();

        for (Field field : declaredFields) {
            allFields.add(field);
        }

        return collectFields(clazz.getSuperclass(), allFields);
    }

}
