// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.opentelemetry.AttributeName, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.java.opentelemetry;

public enum AttributeName {
    secret_key_serialization_duration,

    secret_key_size,

    secret_key_wrapping_serializer_id,

}
