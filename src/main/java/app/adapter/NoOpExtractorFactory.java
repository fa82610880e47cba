/*
 * Supplies one transport-stream extractor to callers that ask for extractors; as a ListenerEvent
 * it only casts its target.
 */
package app.adapter;

import player.ts.TsExtractor;

import player.config.ExtractorMode;

import player.extractor.Extractor;
import player.extractor.ExtractorsFactory;

import app.push2.ListenerEvent;

public final class NoOpExtractorFactory implements ExtractorsFactory, ListenerEvent {
    @Override
    public Extractor[] createExtractors() {
        // A new array and extractor are built on every call, so no two callers share an instance.
        return new Extractor[]{new TsExtractor(16, ExtractorMode.DEFAULT)};
    }

    @Override
    public void invoke(Object target) {
        Target listener = (Target) target;
    }
}
