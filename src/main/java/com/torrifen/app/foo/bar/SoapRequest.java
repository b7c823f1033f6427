package com.torrifen.app.foo.bar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;

/**
 * One SOAP 1.1 call: writes body as the envelope's content and reads the answer into response, as
 * a SoapFault, an instance of a registered type or a SoapMessage.
 */
public class SoapRequest {
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** Adds i:type="d:string" to text elements. */
    public boolean useTypeEncoding;
    /** Writes each element's namespace; without it every element is written unqualified. */
    public boolean useNamespaces;
    public SoapMessage body;
    public Object response;
    private final Map<String, Class<?>> types = new HashMap<String, Class<?>>();

    /**
     * version is the SOAP version in the form 110 (1.1), the only one spoken here.
     */
    public SoapRequest(int version) {
    }

    /**
     * Response elements with this name are read into a new instance of type; a null namespace
     * matches any.
     */
    public void registerType(String namespace, String name, Class<?> type) {
        types.put(namespace + " " + name, type);
    }

    /**
     * The first child of the response element, e.g. the GetTestConfigResult of a
     * GetTestConfigResponse.
     */
    public Object getResult() {
        return ((FieldMapped) response).getProperty(0);
    }

    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(ENVELOPE).append("\" xmlns:i=\"").append(XSI)
                .append("\" xmlns:d=\"").append(XSD).append("\"><v:Body>");
        writeElement(xml, body.namespace, body.name, body, null);
        return xml.append("</v:Body></v:Envelope>").toString();
    }

    private void writeElement(StringBuilder xml, String namespace, String name, Object value, String parentNamespace) {
        xml.append('<').append(name);
        if (useNamespaces && namespace != null && !namespace.equals(parentNamespace)) {
            xml.append(" xmlns=\"").append(escape(namespace)).append('"');
        }
        if (value == null) {
            xml.append(" i:nil=\"true\"/>");
            return;
        }
        if (value instanceof FieldMapped) {
            xml.append('>');
            FieldMapped record = (FieldMapped) value;
            for (int i = 0; i < record.getPropertyCount(); i++) {
                FieldDescriptor info = new FieldDescriptor();
                info.namespace = namespace;
                record.getPropertyInfo(i, null, info);
                writeElement(xml, info.namespace, info.name, record.getProperty(i), namespace);
            }
        } else {
            if (useTypeEncoding) {
                xml.append(" i:type=\"d:string\"");
            }
            xml.append('>').append(escape(value.toString()));
        }
        xml.append("</").append(name).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Reads an answer envelope into response. Text that is no envelope with a Body child throws.
     */
    public void read(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            // An envelope carries no document type declaration.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // Android's parser knows only the namespaces and validation features.
        }
        factory.setExpandEntityReferences(false);
        Element envelope = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        Element body = null;
        for (Element child : children(envelope)) {
            if ("Body".equals(child.getLocalName())) {
                body = child;
            }
        }
        Element first = children(body).get(0);
        if (ENVELOPE.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
            SoapFault fault = new SoapFault();
            for (Element child : children(first)) {
                if ("faultcode".equals(child.getLocalName())) {
                    fault.faultCode = child.getTextContent();
                } else if ("faultstring".equals(child.getLocalName())) {
                    fault.faultString = child.getTextContent();
                }
            }
            response = fault;
        } else {
            response = readElement(first, null);
        }
    }

    /**
     * A registered or described FieldMapped type is filled field by field, matching element names;
     * other elements become a SoapMessage, or text when they have no children.
     */
    private Object readElement(Element element, Object type) throws Exception {
        if ("true".equals(element.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        Class<?> registered = types.get(element.getNamespaceURI() + " " + element.getLocalName());
        if (registered == null) {
            registered = types.get(null + " " + element.getLocalName());
        }
        if (registered != null) {
            type = registered;
        }
        List<Element> children = children(element);
        if (type instanceof Class && FieldMapped.class.isAssignableFrom((Class<?>) type)) {
            FieldMapped record = (FieldMapped) ((Class<?>) type).newInstance();
            for (Element child : children) {
                for (int i = 0; i < record.getPropertyCount(); i++) {
                    FieldDescriptor info = new FieldDescriptor();
                    record.getPropertyInfo(i, null, info);
                    if (child.getLocalName().equals(info.name)) {
                        record.setProperty(i, readElement(child, info.type));
                        break;
                    }
                }
            }
            return record;
        }
        if (children.isEmpty()) {
            return element.getTextContent();
        }
        SoapMessage message = new SoapMessage(element.getNamespaceURI(), element.getLocalName());
        for (Element child : children) {
            FieldDescriptor field = new FieldDescriptor();
            field.name = child.getLocalName();
            field.namespace = child.getNamespaceURI();
            field.value = readElement(child, null);
            message.addParameter(field);
        }
        return message;
    }

    private static List<Element> children(Element parent) {
        List<Element> children = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }
}
