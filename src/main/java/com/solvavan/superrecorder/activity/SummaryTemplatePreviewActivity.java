/*
 * Shows a markdown preview of one summary template, using the intent's ready preview text or,
 * failing that, text assembled from its title and intro. Below it, it shows the title of the
 * template held in the static SummaryTemplateHelper cache, which this screen shares with the
 * template list screen.
 */
package com.solvavan.superrecorder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.RetryClickListener;

import com.applovin.impl.ia;
import com.bytedance.sdk.openadsdk.activity.single.a_2;
import com.ironsource.adqualitysdk.sdk.R;
import com.welnedor.markdown.ui.MarkdownSelectableView;

import app.audio4.AudioManager2;

import app.aisummary.SummaryTemplateHelper;

public class SummaryTemplatePreviewActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public TextView titleView;
    public String templateId;
    public long audioId;
    public boolean loaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_template_preview);
        // Falls back to -1 when the extra is absent; in this class the id is used only as a string
        // key for AudioManager2.findById when the template cache is empty.
        audioId = getIntent().getLongExtra("extra_audio_id", -1L);
        templateId = getIntent().getStringExtra("extra_template_id");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new a_2(this, 6));
        MarkdownSelectableView view = findViewById(R.id.content_text);
        String markdown = getIntent().getStringExtra("extra_preview");
        // TextUtils.isEmpty treats null and "" alike, so a missing preview extra also takes this
        // branch; when title and intro are both empty as well, the view receives an empty string.
        if (TextUtils.isEmpty(markdown)) {
            String title = getIntent().getStringExtra("extra_title");
            String intro = getIntent().getStringExtra("extra_intro");
            // Without a ready preview, build the markdown from title and intro
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(title)) android.support.v4.media.a_2.z(sb, "# ", title, "\n\n");
            if (!TextUtils.isEmpty(intro)) sb.append(intro);
            markdown = sb.toString();
        }
        view.setMarkdown(markdown);
        titleView = findViewById(R.id.summary_new_view);
        findViewById(R.id.summary_history_view).setOnClickListener(new ia(this, 4));
        findViewById(R.id.use_btn).setOnClickListener(new RetryClickListener(this, 4));
        // The cache is resolved from this recording only when no screen has filled it yet; an
        // already cached template is kept as it is.
        if (SummaryTemplateHelper.cachedTemplate == null) {
            SummaryTemplateHelper.setCachedTemplate(SummaryTemplateHelper.resolveTemplate(AudioManager2.getInstance().findById(String.valueOf(audioId))));
        }
        titleView.setText(SummaryTemplateHelper.getTitle(SummaryTemplateHelper.cachedTemplate));
    }

}
