/*
 * Gson model of a single template with id, title, intro and preview strings, each mapped from a
 * JSON key of the same name; CategoryDto holds a list of these.
 */
package com.evvivel.ai_summary.internal.dto;

import com.google.gson.annotations.SerializedName;

public final class TemplateDto {

    @SerializedName("id")
    private String id;

    @SerializedName("intro")
    private String intro;

    @SerializedName("preview")
    private String preview;

    @SerializedName("title")
    private String title;

    public final String getId() {
        return this.id;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setIntro(String str) {
        this.intro = str;
    }

    public final void setPreview(String str) {
        this.preview = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
