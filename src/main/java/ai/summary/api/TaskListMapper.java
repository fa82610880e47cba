/*
 * When type is 0, turns a list of stored task entities into SummaryTask values and sets them on
 * AiSummary.liveData; other types return null and do nothing.
 */
package ai.summary.api;

import java.util.ArrayList;
import java.util.List;

import app.summary.SummaryTaskEntity;

import kotlin.collections.CollectionsKt;

import core.UnitValue;

import functions.OneArgFunction;

import kotlin.collections.EmptyList;

public final class TaskListMapper implements OneArgFunction {
    public final int type;

    public TaskListMapper(int type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object o) {
        switch (type) {
            case 0:
                List taskList = (List) o;
                Object tasks;
                if (taskList != null) {
                    // collectionSizeOrDefault gives the list's size as the initial capacity and
                    // falls back to 10 only for an iterable that is not a collection.
                    ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(taskList, 10));
                    tasks = mapped;
                    for (SummaryTaskEntity task : (Iterable<SummaryTaskEntity>) taskList) {
                        mapped.add(AiSummary.toTaskInfo(task));
                    }
                } else {
                    // A null list publishes an empty list, so observers receive an empty value
                    // instead of null.
                    tasks = EmptyList.INSTANCE;
                }
                AiSummary.liveData.setValue(tasks);
                return UnitValue.INSTANCE;
            default:
                return null;
        }
    }
}
