/*
 * Maps a wire number to its SecurityLevel constant for enum decoding by delegating to
 * SecurityLevel.forNumber.
 */
package alts.endpoint;

import com.google.protobuf.Internal;

import io.grpc.alts.internal.SecurityLevel;

public final class SecurityLevelLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return SecurityLevel.forNumber(number);
    }
}
