/*
 * Keeps the cached transcript of SttManager's running task in step with recognition. Successful
 * results are spliced into the resolver's cached list ahead of the task's placeholder entry, then
 * saved and pushed to any open TranscriptViewModel, and the task's startOffset moves to the last
 * result's end. On error the task is retired, its placeholders are rewritten and saved, and
 * schedule is called to start the next task unless state is 2.
 */
package app.core2;

import app.transcript.TranscriptViewModel;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class HistoryResultListener implements SttCallback {
    public final SttManager owner;

    public HistoryResultListener(SttManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result, List items, boolean success) {
        if (!success) return;
        SttManager manager = this.owner;
        SttTask task = manager.current;
        // Results are dropped when no task is running or the manager is in state 1.
        if (task == null || manager.state == 1) return;
        CloudSttPathResolver resolver = manager.historyStore;
        if (resolver != null) {
            String key = task.name;
            int duration = task.duration;
            int lastEnd = 0;
            // An empty batch leaves lastEnd at 0, so the start offset set below becomes 0.
            if (items.size() != 0) {
                lastEnd = ((ResultData) items.get(items.size() - 1)).endMs;
                int type = manager.type;
                String cacheKey = resolver.buildKey(type, key);
                HashMap cache = resolver.resultCache;
                List cached = (List) cache.get(cacheKey);
                if (cached != null) {
                    // Insert the new results in place of the matching placeholder entry.
                    int index = 0;
                    // The placeholder is the first kind-19 entry whose endMs equals the task
                    // duration, and its start moves to the end of the new results. If no entry
                    // matches, index ends at the list size and the results are appended. Example:
                    // cached [A, B, P] with P.endMs 120000, duration 120000 and results ending at
                    // 45000: P.startMs becomes 45000 and the results go in at index 2.
                    for (ResultData data : (List<ResultData>) cached) {
                        if (data.kind == 19 && duration == data.endMs) {
                            data.startMs = lastEnd;
                            break;
                        }
                        index++;
                    }
                    cached.addAll(index, items);
                    CloudSttPathResolver.saveResults(type, null, key, cached);
                    // Only a request with an attached view is refreshed; the view gets the whole
                    // merged list plus the new items separately.
                    SttModelRequest entry = (SttModelRequest) resolver.requests.get(cacheKey);
                    if (entry != null) {
                        ResultView view = entry.request;
                        if (view != null) {
                            TranscriptViewModel vm = (TranscriptViewModel) view;
                            vm.speakerList = cached;
                            vm.updateDisplay();
                            vm.labelsLiveData.postValue(cached);
                            vm.addResults(items);
                        }
                    }
                }
                lastEnd = ((ResultData) items.get(items.size() - 1)).endMs;
            }
            // schedule builds the next AudioCache from startOffset, so a task that is picked again
            // resumes after the last delivered result.
            if (lastEnd != -1) {
                manager.current.startOffset = lastEnd;
            }
        }
    }

    @Override
    public void onError(int code) {
        SttManager manager = this.owner;
        manager.currentRecognizer = null;
        SttTask task = manager.current;
        if (task != null) {
            // State 2 skips all cleanup and rescheduling; only current is cleared below.
            if (manager.state != 2) {
                if (manager.state == 0) {
                    // In state 0 the task leaves the queue and its key leaves pendingKeys, so the
                    // same name and duration can be enqueued again. In other states the task stays
                    // queued and schedule may pick it again.
                    manager.queue.remove(task);
                    HashSet<String> keys = manager.pendingKeys;
                    String name = task.name;
                    keys.remove(SttManager.buildKey(task.duration, name));
                    CloudSttPathResolver resolver = manager.historyStore;
                    if (resolver != null) {
                        int duration = task.duration;
                        int type = manager.type;
                        String id = resolver.buildKey(type, name);
                        HashMap cache = resolver.resultCache;
                        List list = (List) cache.get(id);
                        if (list != null) {
                            boolean fullCopy = true;
                            int index = 0;
                            for (ResultData data : (List<ResultData>) list) {
                                // Each kind-19 entry that matches this task's duration is closed.
                                // If the duration is 120000 and the entry is last, only its endMs
                                // becomes -1; otherwise its kind becomes 21. Any kind-19 entry
                                // with a different endMs clears fullCopy.
                                if (data.kind == 19) {
                                    if (data.endMs == duration) {
                                        if (duration == 120000 && index == list.size() - 1) {
                                            data.endMs = -1;
                                        } else {
                                            data.kind = 21;
                                        }
                                    } else {
                                        fullCopy = false;
                                    }
                                }
                                index++;
                            }
                            SttModelRequest entry = (SttModelRequest) resolver.requests.get(id);
                            if (entry != null) {
                                ResultView view = entry.request;
                                if (view != null) {
                                    TranscriptViewModel vm = (TranscriptViewModel) view;
                                    vm.speakerList = list;
                                    vm.updateDisplay();
                                    vm.labelsLiveData.postValue(list);
                                }
                            }
                            // When no other placeholders remain, the cache entry is dropped and
                            // the save gets a PostUpdateRunnable; otherwise the list stays cached
                            // and is saved without one.
                            if (fullCopy) {
                                cache.remove(id);
                                CloudSttPathResolver.saveResults(type, new PostUpdateRunnable(resolver, name, type, list), name, list);
                            } else {
                                CloudSttPathResolver.saveResults(type, null, name, list);
                            }
                        }
                    }
                }

                // In every state except 2 the task is removed from tasksByName, and an emptied
                // name entry is removed too, which lets schedule send the stop action for type 1.
                HashMap<String, List<SttTask>> tasksByName = manager.tasksByName;
                List<SttTask> list = tasksByName.get(manager.current.name);
                if (list != null) {
                    list.remove(manager.current);
                    if (list.isEmpty()) {
                        tasksByName.remove(manager.current.name);
                    }
                }
            }
            manager.current = null;
        }

        if (manager.state != 2) {
            manager.schedule();
        }

    }
}
