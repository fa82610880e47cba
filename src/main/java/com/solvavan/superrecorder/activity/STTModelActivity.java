/*
 * Hosts ResultListFragment for picking speech-to-text models, with a search box and a done button.
 * The static helpers build the launch intent. onCreate copies its extras into the fragment's
 * arguments with fixed defaults. onActivityResult passes every result on to all attached
 * fragments.
 */
package com.solvavan.superrecorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.solvavan.superrecorder.R;

import app.ui.ClickHandler;

import java.util.List;

import app.transcript.RecordSearchViewModel;

import app.ui2.SearchTextWatcher;

import app.files.ResultListFragment;

public class STTModelActivity extends BaseActivity {

    public static final int NO_RESULT = 0;
    public RecordSearchViewModel viewModel;

    /**
     * k_flag is added only when non-null. k_auto_close is never set here, so activities started
     * this way give the fragment its default of true.
     */
    public static Intent createIntent(Activity context, boolean tempMode, boolean download, String flag) {
        Intent intent = new Intent(context, STTModelActivity.class);
        intent.putExtra("k_temp_mode", tempMode);
        if (flag != null) {
            intent.putExtra("k_flag", flag);
        }
        intent.putExtra("k_download", download);
        return intent;
    }

    public static void startForResult(Activity context, boolean tempMode, boolean download, String flag) {
        // Callers receive the result in their onActivityResult with request code 34.
        context.startActivityForResult(createIntent(context, tempMode, download, flag), 34);
    }

    public static void start(FragmentActivity context, boolean tempMode) {
        // Shortcut that always requests download and passes no flag.
        startForResult(context, tempMode, true, null);
    }

    @Override
    public final String getScreenCategory() {
        return "stt_offline";
    }

    @Override
    public final String getScreenName() {
        return "sttLanguage";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stt_model);
        View done = findViewById(R.id.done);
        done.setOnClickListener(new ClickHandler(this, 5));
        viewModel = new ViewModelProvider(this).get(RecordSearchViewModel.class);

        Bundle args = new Bundle();
        // Defaults when an extra is missing: auto-close true, temp mode false, download true, flag
        // null.
        args.putBoolean("k_auto_close", getIntent().getBooleanExtra("k_auto_close", true));
        args.putBoolean("k_temp_mode", getIntent().getBooleanExtra("k_temp_mode", false));
        args.putBoolean("k_download", getIntent().getBooleanExtra("k_download", true));
        args.putString("k_flag", getIntent().getStringExtra("k_flag"));
        Fragment fragment = new ResultListFragment();
        fragment.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // This runs on every onCreate, recreation included, so a new fragment replaces any
        // restored one.
        ft.replace(R.id.fragmentContainer, fragment, null);
        ft.commit();

        EditText searchTxt = findViewById(R.id.editText);
        searchTxt.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets each result whatever the requestCode, so a fragment can act
        // on results from requests it started.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
