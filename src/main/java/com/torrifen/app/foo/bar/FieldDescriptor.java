package com.torrifen.app.foo.bar;

/**
 * Name, namespace and type of one SOAP field, plus its value where a parameter carries one. A
 * type of VALUE_TYPE or STRING_TYPE goes out as text; any other type is a nested FieldMapped.
 */
public class FieldDescriptor {
    public static final Class<?> VALUE_TYPE = Object.class;
    public static final Class<?> STRING_TYPE = String.class;

    public String namespace;
    public String name;
    public Object type = STRING_TYPE;
    public Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
