/*
 * Static lookup tables, built once when the class loads, map each CloudProviderType to one storage
 * backend and one auth handler. Every lookup of a type returns the same shared instance, so any
 * state inside a provider is shared by all its callers.
 */
package app.cloudsync2;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType;

import java.util.Map;

import kotlin.Pair;

import app.cloud.auth.CloudAuthHandler;
import kotlin.collections.MapsKt;

public abstract class CloudProviderRegistry {

    public static final Map<CloudProviderType, CloudStorage> storageProviders;

    public static final Map<CloudProviderType, CloudAuthHandler> authProviders;

    static {
        storageProviders = MapsKt.mapOf(new Pair[]{
                new Pair<>(CloudProviderType.GOOGLE_DRIVE, new DriveCloudSync()),
                new Pair<>(CloudProviderType.DROPBOX, new DropboxCloudProvider()),
                new Pair<>(CloudProviderType.ONEDRIVE, new OneDriveCloudSync())
        });

        authProviders = MapsKt.mapOf(new Pair[]{
                new Pair<>(CloudProviderType.GOOGLE_DRIVE, new GoogleDriveAuth()),
                new Pair<>(CloudProviderType.DROPBOX, new CloudSignInProvider(0)),
                new Pair<>(CloudProviderType.ONEDRIVE, new CloudSignInProvider(1))
        });
    }
}
