package com.torrifen.app.foo.bar;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * An element with named children: the method element of a request, or a response element for which
 * no type is registered. A child value is a String, a nested SoapMessage or a FieldMapped.
 */
public class SoapMessage implements FieldMapped {
    public final String namespace;
    public final String name;
    private final List<FieldDescriptor> fields = new ArrayList<FieldDescriptor>();

    public SoapMessage(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void addParameter(FieldDescriptor field) {
        fields.add(field);
    }

    public Object getElement(int index) {
        return fields.get(index).value;
    }

    /**
     * Text of the first child with this name, or null when there is none.
     */
    public String getProperty(String name) {
        for (FieldDescriptor field : fields) {
            if (field.name.equals(name)) {
                return field.value == null ? null : field.value.toString();
            }
        }
        return null;
    }

    @Override
    public Object getProperty(int index) {
        return getElement(index);
    }

    @Override
    public int getPropertyCount() {
        return fields.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        fields.get(index).value = value;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable namespaces, FieldDescriptor info) {
        FieldDescriptor field = fields.get(index);
        info.name = field.name;
        info.namespace = field.namespace == null ? namespace : field.namespace;
        info.type = field.type;
    }
}
