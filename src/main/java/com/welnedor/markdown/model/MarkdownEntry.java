package com.welnedor.markdown.model;

/**
 * A block of a rendered Markdown document; its kinds are listed in Type.
 */
public final class MarkdownEntry {
    private MarkdownEntry() {
    }

    /**
     * Block kinds; TABLE marks the entries that getTableEntries in MarkdownSelectableView collects.
     */
    public enum Type {
        HEADING,
        PARAGRAPH,
        QUOTE,
        CODE_BLOCK,
        DIVIDER,
        IMAGE,
        LIST_ITEM,
        TASK_ITEM,
        TABLE
    }
}
