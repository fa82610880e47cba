package com.nimbusds.jose.shaded.gson.internal;

import app.markdown.list.TextSupplier;

/**
 * Not a nimbus-jose-jwt class: a merged helper of this app's shrunk build that kept the name. Kind
 * 2 supplies the Markdown text it holds (MarkdownSelectableView.setMarkdown).
 */
public final class a_2 implements TextSupplier {
    public final Object value;
    public final int kind;

    public a_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String get() {
        return (String) value;
    }
}
