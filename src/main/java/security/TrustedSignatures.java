package security;

import java.util.Collections;
import java.util.List;

/** Signing certificates (Signature.toCharsString) of the packages the app trusts; none are known here. */
public final class TrustedSignatures {
    public static final List<String> signatures = Collections.emptyList();
}
