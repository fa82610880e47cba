/*
 * Lists summary templates for one recording in a two-column grid and shows the title of the
 * currently cached template. onCreate asks SummaryRepository to load templates, then observes the
 * repository's templates and loading LiveData. updateVisibility chooses between the grid, a
 * progress view and an empty view from the templates list and the loading flag. startSummary hands
 * the recording id and a template id to SummaryResultActivity and closes this screen. The cached
 * template lives in static SummaryTemplateHelper state, so its title is read again on each resume.
 */
package com.solvavan.superrecorder.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.s1_2;
import androidx.media3.ui.f0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.OnItemSelectListener;

import com.applovin.impl.ba_2;
import com.bytedance.sdk.openadsdk.common.b_2;
import com.ironsource.adqualitysdk.sdk.R;

import java.util.ArrayList;

import app.ui2.DataObserver;
import app.ui2.SpeakerNameObserver;

import adapters.SummaryTemplateAdapter;

import app.summary3.SummaryRepository;

import app.audio4.AudioManager2;

import app.aisummary.SummaryTemplateHelper;

public class SummaryTemplatesActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public long audioId;
    public TextView summaryView;
    public TextView emptyView;
    public View progressView;
    public boolean loaded;
    public ActivityResultLauncher resultLauncher;
    /**
     * updateVisibility treats a null list the same as an empty one, so the screen shows the
     * loading or empty state until the list holds at least one template.
     */
    public ArrayList templates;
    public final DataObserver refreshObserver = new DataObserver(this, 0);
    public RecyclerView recyclerView;
    public SummaryTemplateAdapter templateAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_templates);

        // Defaults to -1 when the caller passes no recording; the value is forwarded unchanged to
        // findById and to SummaryResultActivity.
        audioId = getIntent().getLongExtra("extra_audio_id", -1L);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A caller-supplied title takes priority; only a missing extra falls back to the
        // select_template string, while an empty string is shown as is.
        String title = getIntent().getStringExtra("extra_title");
        if (title == null) {
            title = getString(R.string.select_template);
        }
        this.setTitle(title);
        toolbar.setNavigationOnClickListener(new f0_2(this, 6));

        // Registration happens in onCreate because AndroidX requires registerForActivityResult to
        // be called before the activity reaches the started state.
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new s1_2(this, 7));

        recyclerView = findViewById(R.id.recycler_view);
        summaryView = findViewById(R.id.summary_new_view);
        emptyView = findViewById(R.id.empty_view);
        progressView = findViewById(R.id.retry_loading);

        templateAdapter = new SummaryTemplateAdapter();
        templateAdapter.callback = new OnItemSelectListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(templateAdapter);

        findViewById(R.id.summary_history_view).setOnClickListener(new b_2(this, 5));
        findViewById(R.id.load_btn).setOnClickListener(new ba_2(this, 5));

        // Start preloading logic
        Handler handler = SummaryRepository.mainHandler;
        // A load is requested on every onCreate, including recreation after a configuration
        // change; results arrive through the repository LiveData observed below, not as a return
        // value.
        SummaryRepository.INSTANCE.loadTemplates(SummaryTemplateHelper.getRequestParams());

        // default selected template
        if (SummaryTemplateHelper.cachedTemplate == null) {
            SummaryTemplateHelper.setCachedTemplate(SummaryTemplateHelper.resolveTemplate(AudioManager2.getInstance().findById(String.valueOf(audioId))));
        }
        // Shows whatever the static cache holds, which may have been set by another screen before
        // this one opened.
        summaryView.setText(SummaryTemplateHelper.getTitle(SummaryTemplateHelper.cachedTemplate));

        // Observers
        SummaryRepository.templates.observe(this, refreshObserver);
        // Both observers are tied to this activity's lifecycle, so they get updates only while it
        // is started and are removed on destroy; LiveData also delivers its current value on
        // start, so a load that has already finished still reaches the screen.
        SummaryRepository.loading.observe(this, new SpeakerNameObserver(this, 0));
    }

    /**
     * Exactly one of the three views ends up visible. For example, with no templates and loading
     * set to TRUE, the progress view shows. With no templates and loading false or unset, the
     * empty view shows. With any templates at all, the grid shows.
     */
    public final void updateVisibility() {
        ArrayList templates = this.templates;
        if (templates == null || templates.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            // Boolean.TRUE.equals is used because the LiveData value can be null before the first
            // post, and null must count as not loading.
            if (Boolean.TRUE.equals(SummaryRepository.loading.getValue())) {
                emptyView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the summary of this screen's recording made with template id, in place of this screen. */
    public final void startSummary(String id) {
        startActivity(new android.content.Intent(this, SummaryResultActivity.class)
                .putExtra(SummaryResultActivity.EXTRA_AUDIO_ID, audioId)
                .putExtra(SummaryResultActivity.EXTRA_TITLE, SummaryTemplateHelper.title)
                .putExtra(SummaryResultActivity.EXTRA_MODE, SummaryResultActivity.MODE_TEMPLATE)
                .putExtra(SummaryResultActivity.EXTRA_TEMPLATE_ID, id));
        // Finishing removes this screen from the back stack, so going back from the result does
        // not return to the template list.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read here because the static cache can change while another screen is in front.
        summaryView.setText(SummaryTemplateHelper.getTitle(SummaryTemplateHelper.cachedTemplate));
    }
}
