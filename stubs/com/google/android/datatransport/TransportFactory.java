// Stand-in for Firebase datatransport: com.google.android.datatransport.TransportFactory, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport;

public class TransportFactory {
    public TransportFactory() {
    }

    public <T> Transport getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer transformer) {
        return null;
    }

}
