/*
 * Masks the last segment of a client IP address and later writes the masked address and a customer
 * identifier into a request string. The only constructor is private and reached through create,
 * which runs maskIp first, so an instance never holds the unmasked address.
 */
package com.torrifen.app.foo.bar;

/**
 * Holds the masked client IP address and the customer identifier and appends both as request parameters.
 */
final class ClientAddressMasker {

    private final String clientIp;
    private final String customerId;

    private ClientAddressMasker(String clientIp, String customerId) {
        this.clientIp = clientIp;
        this.customerId = customerId;
    }

    protected static ClientAddressMasker create(String ip, String customerId) {
        return new ClientAddressMasker(maskIp(ip), customerId);
    }

    public static String maskIp(String clientIp) {
        if (clientIp.equals("127.0.0.1")) {
            clientIp = "127.0.0.xxx";
        } else {
            //IPv4
            if (clientIp.lastIndexOf('.') >= 0) {
                clientIp = clientIp.substring(0, clientIp.lastIndexOf('.')) + ".xxx";
            } else //IPv6
            if (clientIp.lastIndexOf(':') >= 0) {
                clientIp = clientIp.substring(0, clientIp.lastIndexOf(':')) + ":xxxx";
            }
        }
        return clientIp;
    }

    public void appendParams(final String separator, final StringBuilder stringBuilder) {
        RequestUtils.appendEncodedParam(separator, stringBuilder, "ClientIP", clientIp);
        RequestUtils.appendEncodedParam(separator, stringBuilder, "UniqueCustomerIdentifier", customerId);
    }
}
