package com.applovin.impl;

import android.view.View;

import ai.summary.api.AiSummary;
import ai.summary.api.TaskAction;
import app.aisummary.SummaryTemplateHelper;
import app.summary.SummaryTaskEntity;
import com.evvivel.ai_summary.task.SummaryStatus;
import com.solvavan.superrecorder.activity.SummaryResultActivity;

import java.util.UUID;

import app.task4.BillListLoader;

import com.welnedor.android.app.activity.BillActivity;

/**
 * Not an AppLovin class: a listener of this app's shrunk build that kept the name. The bill list
 * loader calls c() after each page or error; the bill screen then redraws the list and shows the
 * empty view while there is no bill.
 */
public final class fa {
    public final Object target;
    public final Object param;

    public fa(Object target, Object param) {
        this.target = target;
        this.param = param;
    }

    public final void c() {
        BillActivity activity = (BillActivity) target;
        BillListLoader loader = (BillListLoader) param;
        activity.runOnUiThread(() -> {
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(loader.bills.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The summary screen's template mode got the recording's transcript (null when there is
     * none): a new summary task for the template is created and bound to the screen, then
     * submitted. Without a transcript there is nothing to summarise and the screen closes.
     */
    public final void d(Object text) {
        SummaryResultActivity activity = (SummaryResultActivity) target;
        String templateId = (String) param;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String transcript = (String) text;
        if (transcript == null || transcript.isEmpty()) {
            activity.finish();
            return;
        }
        long now = System.currentTimeMillis();
        SummaryTaskEntity task = new SummaryTaskEntity();
        task.taskId = UUID.randomUUID().toString();
        task.clientTag = activity.getAudioIdText();
        task.taskType = templateId;
        task.lang = SummaryTemplateHelper.getTemplateKey();
        task.text = transcript;
        task.status = SummaryStatus.CREATING.getCode();
        task.createTime = now;
        task.updateTime = now;
        activity.setBoundTaskId(task.taskId);
        AiSummary.enqueueTask(task, new TaskAction(task, 0));
    }
}
