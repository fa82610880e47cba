package com.welnedor.markdown.model;

/**
 * Block kinds; TABLE marks the entries that getTableEntries in MarkdownSelectableView collects.
 */
public enum MarkdownEntry$Type {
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
