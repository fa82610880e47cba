/*
 * Enumerates three markdown actions, creating a memo, a work record or a task.
 */
package com.welnedor.markdown.action;

public enum MarkdownActionType {
    /** 生成备忘录 */
    CREATE_MEMO,
    /** 生成工作记录 */
    CREATE_WORK_RECORD,
    /** 生成任务 */
    CREATE_TASK,
}
