/*
 * Lets the user choose a microphone recording mode, shows that mode's numbered description and one
 * slider per quality option, and applies it. Both managers come from the shared
 * AudioRecordingManager instance: deviceManager lists the modes, holds currentMode and finds a
 * connected headset, and sourceManager applies a mode through runWithSettings. showSource is the
 * single place that rebuilds the screen for a mode id and sets selectedSource. Apply, back
 * navigation and the permission result all read selectedSource. Bluetooth modes also show a
 * headset row, and onStart refreshes it when the user comes back from system settings.
 */
package com.solvavan.superrecorder.activity;

import app.fragment.utils.FragmentUtils;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DispatchRunnable3;

import com.applovin.impl.ka;
import com.google.android.material.slider.Slider;
import com.ironsource.adqualitysdk.sdk.R;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.util.HtmlUtils;

import audio.ItemSelectListener;

import io.grpc.xds.x1_2;

import java.util.ArrayList;

import app.ui2.SourceModeSupplier;
import app.ui2.ClickListener;
import app.ui2.TextSliderListener;
import app.ui2.PopupDismissListener;
import app.ui2.TaggedItemAdapter;
import app.ui2.BluetoothSettingsClickListener;

import app.recorder.source.AudioRecordingManager;
import app.recorder.source.QualityOption;
import app.recorder.source.SourceMode;
import app.recorder.source.SourceModeRegistry;

import app.dialog.CustomAlertDialogBuilder;

import app.push2.PermissionHelper;

import androidx.core.app.ActivityCompat;

import ai.summary.api.ActionFunction;

import app.net.CallbackConstants;

import app.ui.ClickRouter;

import actions.ActionRunnable;

public class MicSourceActivity extends BaseActivity implements View.OnClickListener {

    public static final int NO_REQUEST = 0;

    public View deviceRow;
    public TextView deviceNameText;
    public TextView sourceLabel;
    public ImageView arrowView;
    public LinearLayout sourceList;
    public TextView descriptionText;

    public TaggedItemAdapter sourceAdapter;
    public PopupWindow sourcePopup;
    public x1_2 sourceManager;
    public SourceModeRegistry deviceManager;

    /**
     * Mode currently on screen, set only by showSource. It stays null until showSource has run, so
     * onBackPressed and the apply branch check it before use.
     */
    public SourceMode selectedSource;
    public PermissionHelper permissionHelper;
    /**
     * Mode id that onRequestPermissionsResult shows once BLUETOOTH_CONNECT is granted. It starts
     * at 6 and is not changed in this class.
     */
    public int pendingSource = 6;

    @Override
    public final String getScreenCategory() {
        return "settings";
    }

    @Override
    public final String getScreenName() {
        return "micSource";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mic_source);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.mic_source);
        toolbar.setNavigationOnClickListener(new ClickRouter(this, 3));

        deviceRow = findViewById(R.id.deviceNameLayout);
        deviceNameText = deviceRow.findViewById(R.id.settingsActionText);
        sourceLabel = findViewById(R.id.sourceText);
        arrowView = findViewById(R.id.arrowIcon);
        sourceList = findViewById(R.id.sourceList);
        descriptionText = findViewById(R.id.descriptionText);

        // sourceManager and deviceManager come from the same singleton. The first applies a mode,
        // and the second supplies the mode list, the applied currentMode and headset lookup.
        sourceManager = AudioRecordingManager.getInstance().bufferWriter;
        deviceManager = AudioRecordingManager.getInstance().audioBuffer;
        deviceManager.runWhenReady(new DispatchRunnable3(this, 14));
        CallbackConstants.INSTANCE.execute(new SourceModeSupplier(), new ActionFunction(this, 1));

        // Tapping the device name or the Bluetooth icon opens system Bluetooth settings, and
        // tapping the source label opens the mode dropdown. The routing is done in onClick.
        deviceNameText.setOnClickListener(this);
        sourceLabel.setOnClickListener(this);
        findViewById(R.id.iconBluetooth).setOnClickListener(this);
        findViewById(R.id.iconCloud).setOnClickListener(this);
        // onClick applies the picked mode on R.id.apply.
        findViewById(R.id.apply).setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The row is visible only after showSource picked a Bluetooth mode. Coming back from
        // Bluetooth settings runs onStart, so the headset name picks up any newly connected
        // device.
        if (deviceRow.getVisibility() == View.VISIBLE) {
            updateDeviceName();
        }
    }

    /**
     * Shows the product name of the headset that findHeadsetDevice returns, or the no-source text
     * when it returns null.
     */
    public final void updateDeviceName() {
        AudioDeviceInfo device = deviceManager.findHeadsetDevice();
        if (device == null) {
            deviceNameText.setText(R.string.no_bluetooth_source);
        } else {
            deviceNameText.setText(device.getProductName());
        }
    }

    /**
     * Rebuilds every part of the screen that depends on the mode: the headset row, the label, the
     * numbered description and the option sliders. It also stores the mode in selectedSource.
     */
    public final void showSource(int sourceId) {
        if (SourceModeRegistry.isBluetoothMode(sourceId)) {
            deviceRow.setVisibility(View.VISIBLE);
            updateDeviceName();
        } else {
            deviceRow.setVisibility(View.GONE);
        }

        selectedSource = deviceManager.getMode(sourceId);
        sourceLabel.setText(selectedSource.getLabel());
        LayoutInflater inflater = LayoutInflater.from(this);
        // Old option rows must be removed first, or calling showSource again would stack a second
        // set under the first.
        sourceList.removeAllViews();

        // Each id is a string resource that becomes one numbered line. For three ids A, B, C the
        // text is "1. A<br/>2. B<br/>3. C". A null or empty array hides the description.
        final int[] descArray = selectedSource.channelIds;
        if (descArray != null && descArray.length != 0) {
            descriptionText.setVisibility(View.VISIBLE);
            String text = "1. " + App.appContext.getString(descArray[0]);
            for (int i = 1; i < descArray.length; i++) {
                text = FragmentUtils.appendKt(text, "<br/>").append(i + 1).append(". ").append(App.appContext.getString(descArray[i])).toString();
            }
            // The text is rendered as HTML so that each <br/> becomes a line break.
            HtmlUtils.setHtmlText(descriptionText, text);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        ArrayList<QualityOption> options = selectedSource.items;

        // Each QualityOption gets one inflated row holding its title, a value label and a slider.
        for (QualityOption option : options) {
            View itemView = inflater.inflate(R.layout.item_source_option, sourceList, false);
            TextView nameText = itemView.findViewById(R.id.titleText);
            TextView valueText = itemView.findViewById(R.id.valueText);
            Slider slider = itemView.findViewById(R.id.seekBar);
            nameText.setText(option.title);
            // The listener is attached before setValue, so setting the stored value can already
            // update the value label.
            slider.addOnChangeListener(new TextSliderListener(valueText, option));
            slider.setValue(option.value);
            sourceList.addView(itemView);
        }
    }

    /**
     * Builds the dropdown popup the first time and reuses it after that. Each call reloads the
     * list from deviceManager.modes.
     */
    public final void showSourcePopup() {
        // A PopupWindow needs a live window to show in, so nothing happens once the activity is
        // finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (sourcePopup == null) {
            View v = LayoutInflater.from(this)
                    .inflate(R.layout.view_single_recycler, null);
            RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            sourceAdapter = new TaggedItemAdapter(this);
            recyclerView.setAdapter(sourceAdapter);
            sourceAdapter.listener = new ItemSelectListener(this, 9);

            sourcePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside taps do not close the popup on their own. onClick and onBackPressed close it
            // first instead.
            sourcePopup.setOutsideTouchable(false);
            sourcePopup.setOnDismissListener(new PopupDismissListener(this));
        }
        // The activity is checked again just before showing, after the possible inflation and
        // setup above.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        sourceAdapter.submitList(deviceManager.modes);
        sourcePopup.showAsDropDown(sourceLabel);
        // The arrow is flipped while the dropdown is open.
        arrowView.setRotation(180f);
    }

    /**
     * Back closes an open dropdown first. If the mode on screen differs from the applied
     * currentMode, it asks before leaving. Otherwise it leaves normally.
     */
    @Override
    public final void onBackPressed() {
        if (sourcePopup != null && sourcePopup.isShowing()) {
            sourcePopup.dismiss();
            return;
        }
        if (selectedSource != null && selectedSource.id != deviceManager.currentMode) {
            CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(this);
            builder.setMessage(R.string.exit_without_apply);
            builder.setPositiveButton(R.string.ok, new ka(this, 3));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // While the dropdown is open, any click only closes it and is consumed. For example,
        // tapping apply at that moment applies nothing.
        if (sourcePopup != null && sourcePopup.isShowing()) {
            sourcePopup.dismiss();
            return;
        }
        int id = v.getId();
        if (id == R.id.apply) {
            // A Bluetooth source needs a connected headset before it can be applied
            if (selectedSource != null && SourceModeRegistry.isBluetoothMode(selectedSource.id)
                    && deviceManager.findHeadsetDevice() == null) {
                updateDeviceName();
                CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(this);
                builder.setMessage(R.string.select_device_tip);
                builder.setPositiveButton(R.string.settings, new BluetoothSettingsClickListener(this));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }

            // Hands the chosen mode to sourceManager. A null selectedSource also reaches this
            // call, because the guard above tests for null only as part of the Bluetooth check.
            sourceManager.runWithSettings(this, selectedSource, new ActionRunnable(this, 16));
        } else if (id == R.id.sourceText) {
            showSourcePopup();
        } else if (id == R.id.settingsActionText || id == R.id.iconBluetooth) {
            // The system action string opens the device's Bluetooth settings screen.
            startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
        }
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from API 31, and this runs only when
     * permissionHelper is set. requestCode is not checked. If granted, pendingSource is shown. If
     * denied and no rationale should be shown (the "don't ask again" state), a dialog points the
     * user to settings.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= 31) {
            PermissionHelper helper = permissionHelper;
            if (helper != null) {
                if (PermissionHelper.hasPermissions((Activity) helper.host, new String[]{"android.permission.BLUETOOTH_CONNECT"})) {
                    showSource(pendingSource);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.BLUETOOTH_CONNECT")) {
                        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(this);
                        builder.setMessage(R.string.bluetooth_deny);
                        builder.setPositiveButton(R.string.settings, new ClickListener(this, 0));
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                    }
                }
            }
        }
    }

    /**
     * Static bridge that lets other classes reach the base back behaviour, skipping the
     * unapplied-mode check in onBackPressed.
     */
    public static void invokeSuperBackPressed(MicSourceActivity activity) {
        activity.callSuperOnBackPressed();
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
