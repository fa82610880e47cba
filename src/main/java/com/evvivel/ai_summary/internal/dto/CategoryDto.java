/*
 * Gson model of one template category: id and title map from the JSON keys of the same name, and
 * items holds that category's templates as TemplateDto objects.
 */
package com.evvivel.ai_summary.internal.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CategoryDto {

    @SerializedName("id")
    private String id;

    /**
     * Stays null when the JSON has no items key, so callers must check before iterating.
     */
    @SerializedName("items")
    private List<TemplateDto> items;

    @SerializedName("title")
    private String title;

    public final String getId() {
        return this.id;
    }

    public final List<TemplateDto> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setItems(List<TemplateDto> list) {
        this.items = list;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
