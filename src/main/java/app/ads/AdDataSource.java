/*
 * Adds a dd0 metadata accessor and a renderer holder to the ad, config and settings accessors it
 * inherits.
 */
package app.ads;

import dramerex.dd0;

public interface AdDataSource extends AdResponseProvider {
    dd0 getMetadata();

    ModifierSetHolder getRenderer();
}
