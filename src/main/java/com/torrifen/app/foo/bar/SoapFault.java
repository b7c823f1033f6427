package com.torrifen.app.foo.bar;

/**
 * A SOAP Fault answer: the server's faultcode and faultstring.
 */
public class SoapFault {
    public String faultCode;
    public String faultString;
}
