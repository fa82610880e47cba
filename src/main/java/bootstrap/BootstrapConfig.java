/*
 * Renders a Bootstrap2's settings as text: the superclass text with its last character cut off,
 * then the resolver and, when set, the remote address, then a closing parenthesis.
 */
package bootstrap;

import app.sort.AudioDecoder;

import java.net.SocketAddress;

public final class BootstrapConfig extends AudioDecoder {

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(super.toString());

        // Cuts the final character so the extra fields are added before the ')' appended at the
        // end.
        result.setLength(result.length() - 1);
        result.append(", resolver: ")
                .append(((Bootstrap2) bootstrap).resolver);

        SocketAddress remoteAddress = ((Bootstrap2) bootstrap).remoteAddress;
        if (remoteAddress != null) {
            result.append(", remoteAddress: ")
                    .append(remoteAddress);
        }

        return result.append(')')
                .toString();
    }

public BootstrapConfig(AbstractBootstrap bootstrap) {
        super(bootstrap);
    }
}
