/*
 * Gson model of the templates payload: cate_list maps to a list of CategoryDto, and each category
 * carries its own TemplateDto items.
 */
package com.evvivel.ai_summary.internal.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TemplatesDataDto {

    @SerializedName("cate_list")
    private List<CategoryDto> cateList;

    public final List<CategoryDto> getCateList() {
        return this.cateList;
    }

    public final void setCateList(List<CategoryDto> list) {
        this.cateList = list;
    }
}
