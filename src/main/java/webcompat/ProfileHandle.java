package webcompat;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

/** A WebView profile, wrapping the provider's boundary object (plain declaration). */
public final class ProfileHandle {
    public final ProfileBoundaryInterface boundary;

    public ProfileHandle(ProfileBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
