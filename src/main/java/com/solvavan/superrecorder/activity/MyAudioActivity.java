/*
 * Shows the shared recording list from AudioListManager in a RecyclerView and lets the user play,
 * rename, remove, share, trim, change volume, export or import recordings. The activity registers
 * itself on the AudioListManager and AudioActionManager singletons as list, selection, item and
 * export listener, and onDestroy clears those links. Single-item actions come in through
 * onItemAction and multi-select toolbar actions through toolbarClickListener. When a private item
 * is involved, the request is parked in pendingPosition and pendingAction and replayed from
 * onItemSelected. An edit mode swaps the bottom bar for a selection menu with a two-step
 * animation, and interstitial ads are loaded before an action and shown after it.
 */
package com.solvavan.superrecorder.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper;
import com.umeng.umzid.R;

import modules.common.util.io.FileChecks;
import modules.device.common.util.DeviceIdUtils;
import modules.platform.analytics.AnalyticsClient;
import modules.platform.display.util.ScreenUtils;
import app.net.MainThread;
import modules.promo.core.PromoManager;
import modules.recorder.core.activity.TipClickListener;
import modules.recorder.core.adapter.AudioAdapter;
import modules.recorder.core.adapter.listener.OnItemActionListener;
import modules.recorder.core.dialog.AudioSelector;
import modules.recorder.core.dialog.BaseDialog;
import modules.recorder.core.dialog.ConfirmDialog;
import modules.recorder.core.dialog.DialogCallback;
import modules.recorder.core.dialog.PacketDialog;
import modules.recorder.core.dialog.PrivacyVerifyDialog;
import modules.recorder.core.dialog.RenameDialog;
import modules.recorder.core.dialog.SelectFolderDialog;
import modules.recorder.core.dialog.sort.SortDialog;
import modules.recorder.core.dialog.sort.SortOption;
import modules.recorder.core.manager.AudioActionManager;
import modules.recorder.core.manager.AudioItemListener;
import modules.recorder.core.manager.AudioListManager;
import modules.recorder.core.manager.EffectManager;
import modules.recorder.core.manager.ProgressTextFormatter;
import modules.recorder.core.manager.ad.InterstitialAd;
import modules.recorder.core.manager.model.AudioItem;
import modules.recorder.core.util.AdSettings;
import modules.recorder.core.util.AppResources;
import modules.recorder.core.util.AudioConvertTask;
import modules.recorder.core.util.EditAnimatorHolder;
import modules.recorder.core.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Also acts as the AudioListManager selection listener, which is why several methods cast
 * audioManager.selectionListener back to MyAudioActivity to update the selection count.
 */
public class MyAudioActivity extends BaseActivity implements AudioListManager.OnListChangeListener, View.OnClickListener, OnItemActionListener,
        CompoundButton.OnCheckedChangeListener, AudioListManager.OnSelectionChangeListener, AudioItemListener, AudioActionManager.ExportListener {

    /**
     * Each ad is created lazily on first need with its own placement name, reused afterwards and
     * destroyed in onDestroy; a null field means that placement was never used.
     */
    public InterstitialAd previewAd;
    public InterstitialAd removeAd;
    public InterstitialAd editAd;
    public InterstitialAd insertAd;

    /**
     * Singleton list state shared with the adapter; items, selectedItems, folder and sortType are
     * read and changed directly from this activity.
     */
    public AudioListManager audioManager;
    public AudioAdapter audioAdapter;
    public LinearLayoutManager layoutManager;

    public RecyclerView recyclerView;
    public View removeButton;
    public View shareButton;
    public View volumeButton;
    public View trimButton;

    public View emptyView;
    public View headerView;
    public TextView titleView;

    public ImageView selectAllIcon;
    public AppCompatCheckBox selectAllCheckBox;
    public EditAnimatorHolder editAnimator;
    /**
     * True between enterEditMode and exitEditMode; both methods check it, so repeated calls do
     * nothing, and onBackPressed leaves edit mode instead of closing the screen.
     */
    public boolean editMode;
    public LinearLayout bottomBarContainer;
    public LinearLayout bottomBar;
    /**
     * -1 means the pending action came from the toolbar (or there is none); any other value is the
     * list position of the item that onItemAction is acting on, consumed by onItemSelected and
     * onExportResult.
     */
    public int pendingPosition = -1;
    /**
     * Holds either a toolbar button view id or a numeric item action code, depending on
     * pendingPosition, while a private item waits for unlock.
     */
    public int pendingAction;
    public PermissionHelper permissionHelper;
    /**
     * Files whose share was blocked for lack of storage permission; onRequestPermissionsResult
     * retries with them, and a successful share resets the field to null.
     */
    public ArrayList<String> pendingShareList;
    public PacketDialog progressDialog;
    public AudioConvertTask convertTask;
    public SortOption sortMenu;
    /**
     * Kept in a field so onActivityResult can offer every result to the selector first after a
     * ringtone request.
     */
    public AudioSelector audioSelector;
    public PopupWindow tipPopup;

    /**
     * Shared click handler for the four edit-mode bottom buttons; the button's view id is the
     * action id that performToolbarAction switches on.
     */
    public final View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Jumps a still-running edit-mode animation to its end state so the action works on a
            // settled layout.
            if (editAnimator.animatorSet.isRunning()) {
                editAnimator.animatorSet.end();
            }
            // Marks the request as a toolbar action, so onItemSelected routes it to
            // performToolbarAction rather than to a single item.
            pendingPosition = -1;
            boolean readyForPrivate = false;
            // One private item among the selection is enough to require unlock for the whole
            // batch.
            for (AudioItem item : audioManager.selectedItems) {
                if (item.isPrivate()) {
                    readyForPrivate = true;
                    break;
                }
            }
            if (readyForPrivate) {
                pendingAction = v.getId();
                AudioActionManager actionManager = AudioActionManager.getInstance();
                // This activity must be the manager's itemListener before the unlock request, so
                // the outcome reaches onItemSelected, which replays pendingAction.
                actionManager.itemListener = MyAudioActivity.this;
                actionManager.requestUnlock(MyAudioActivity.this, null);
            } else {
                performToolbarAction(v.getId());
            }
        }
    };

    /**
     * Long-pressing any toolbar or bottom button shows its content description as a tip popup.
     */
    public View.OnLongClickListener toolbarLongClickListener = this::showTipPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_audio);

        headerView = findViewById(R.id.list_header_layout);
        titleView = headerView.findViewById(R.id.title_text_view);
        recyclerView = findViewById(R.id.recycler_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle(R.string.app_name);

        findViewById(R.id.action_clear_folder).setOnClickListener(this);

        // listMode 0 is set on the shared singleton each time this screen is created, before the
        // adapter binds.
        audioManager = AudioListManager.getInstance();
        audioManager.listMode = 0;
        // The layout manager is kept in a field because enterEditMode reads the first and last
        // visible positions from it.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManagerWrapper(this));

        audioAdapter = new AudioAdapter(this);
        audioAdapter.itemActionListener = this;
        recyclerView.setAdapter(audioAdapter);
        // Registered only after the adapter exists, since list change callbacks call refreshList
        // and onItemsInserted, which use audioAdapter.
        audioManager.listChangeListener = this;
        audioManager.selectionListener = this;
        // Shows the empty view or the folder header straight away for the current contents of the
        // shared list.
        updateEmptyState();

        bottomBar = findViewById(R.id.bottom_edit_layout_container);
        bottomBarContainer = findViewById(R.id.bottom_edit_layout);
        selectAllIcon = findViewById(R.id.action_select_all_icon);
        selectAllCheckBox = findViewById(R.id.action_select_all_checkbox);
        removeButton = findViewById(R.id.action_remove_button);
        shareButton = findViewById(R.id.action_share_button);
        volumeButton = findViewById(R.id.action_volume_button);
        trimButton = findViewById(R.id.action_trim_button);
        View scanButton = findViewById(R.id.action_scan_list);
        View sortButton = findViewById(R.id.action_sort);
        View searchButton = findViewById(R.id.action_search);
        View folderButton = findViewById(R.id.action_folder);

        // Second step of the edit-mode animation, running from 1 to 0: the selection menu
        // container slides up from one bottom-bar height below into place, the select-all icon
        // slides in from the left and the checkbox from the right. With a 120 px bar, value 0.5
        // puts the container 60 px low.
        ValueAnimator bottomMenuAnimator = new ValueAnimator();
        bottomMenuAnimator.setFloatValues(1.0f, 0.0f);
        bottomMenuAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            float dy = value * bottomBar.getHeight();
            bottomBarContainer.setTranslationY(dy);

            selectAllIcon.setTranslationX(-value * selectAllIcon.getWidth());
            selectAllCheckBox.setTranslationX(value * selectAllIcon.getWidth());
        });

        // First step, also from 1 to 0: translation is height minus value times height, so the
        // normal bottom bar starts in place (value 1 gives 0) and ends one full height down (value
        // 0 gives 120 px for a 120 px bar).
        ValueAnimator bottomBarAnimator = new ValueAnimator();
        bottomBarAnimator.setFloatValues(1.0f, 0.0f);
        bottomBarAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();

            float dy = bottomBar.getHeight();
            bottomBar.setTranslationY(dy - value * dy);
        });

        selectAllIcon.setOnClickListener(this);
        // A change listener rather than a click listener, so both user taps and the
        // setChecked(false) in enterEditMode reach onCheckedChanged.
        selectAllCheckBox.setOnCheckedChangeListener(this);
        removeButton.setOnClickListener(toolbarClickListener);
        shareButton.setOnClickListener(toolbarClickListener);
        volumeButton.setOnClickListener(toolbarClickListener);
        trimButton.setOnClickListener(toolbarClickListener);
        searchButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        folderButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        editAnimator = new EditAnimatorHolder();
        editAnimator.animators = new Animator[]{bottomBarAnimator, bottomMenuAnimator};
        // With two animators this loop attaches the holder as listener only to index 1, the menu
        // animator, and not to the bottom-bar animator.
        for (int i = 1; i < 2; i++) {
            editAnimator.animators[i].addListener(editAnimator);
        }
        // playSequentially makes the old bar leave fully before the selection menu arrives when
        // edit mode starts.
        editAnimator.animatorSet.playSequentially(editAnimator.animators);
        // Built with the manager's current sortType, so the sort dialog opens with the active
        // order preselected.
        sortMenu = new SortOption(getString(R.string.sort_by),
                getResources().getStringArray(R.array.sort_list_name),
                audioManager.sortType);

        scanButton.setOnLongClickListener(toolbarLongClickListener);
        folderButton.setOnLongClickListener(toolbarLongClickListener);
        sortButton.setOnLongClickListener(toolbarLongClickListener);
        searchButton.setOnLongClickListener(toolbarLongClickListener);
        removeButton.setOnLongClickListener(toolbarLongClickListener);
        shareButton.setOnLongClickListener(toolbarLongClickListener);
        volumeButton.setOnLongClickListener(toolbarLongClickListener);
        trimButton.setOnLongClickListener(toolbarLongClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The promo manager is told about each resume of this activity.
        PromoManager.getInstance().onResume(this);
    }

    /**
     * Passed as a callback to PromoManager.show in showEditAdThenEdit rather than called when the
     * activity starts; it sets up the analytics client with device id, language and app
     * configuration, then sets the user level and starts it.
     */
    public final void initAnalytics() {
        AnalyticsClient.getInstance().init(this,
                "https://api-v2.service.example",
                "YOUR_APP_ID",
                DeviceIdUtils.getDeviceId(this),
                AppResources.getLanguage(),
                App.config.getChannel(),
                App.config.getVersion(),
                App.config.getFlavor());
        AnalyticsClient.getInstance().userLevel = AppResources.getUserLevel();
        AnalyticsClient.getInstance().start(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the folder filter each time the screen stops, so the list opens unfiltered next
        // time.
        audioManager.setFolder(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The managers are singletons that outlive this activity; clearing their listener and
        // callback fields keeps them from calling into or holding on to a destroyed activity.
        audioManager.listChangeListener = null;
        audioManager.selectionListener = null;
        PromoManager.getInstance().resultCallback = null;
        // Formatted text kept by the shared formatter is dropped together with the screen.
        ProgressTextFormatter.getInstance().cache.clear();
        AudioActionManager.getInstance().itemListener = null;
        AudioActionManager.getInstance().exportListener = null;
        if (editAd != null) editAd.destroy();
        if (insertAd != null) insertAd.destroy();
        if (removeAd != null) removeAd.destroy();
        if (previewAd != null) previewAd.destroy();
    }

    @Override
    public void onBackPressed() {
        if (editMode) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking replaces the selection with every item in the list; unchecking empties it. Both
        // paths update the count and title first and then redraw the list.
        if (isChecked) {
            audioManager.selectedItems.clear();
            audioManager.selectedItems.addAll(audioManager.items);
            AudioListManager.OnSelectionChangeListener listener = audioManager.selectionListener;
            if (listener != null) {
                ((MyAudioActivity) listener).updateSelectionCount(audioManager.selectedItems.size());
            }
            audioManager.notifyListChanged();
        } else {
            audioManager.selectedItems.clear();
            AudioListManager.OnSelectionChangeListener listener = audioManager.selectionListener;
            if (listener != null) {
                ((MyAudioActivity) listener).updateSelectionCount(audioManager.selectedItems.size());
            }
            audioManager.notifyListChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Ends any running edit-mode animation before handling the click, as the toolbar handler
        // does.
        if (editAnimator.animatorSet.isRunning()) {
            editAnimator.animatorSet.end();
        }
        switch (v.getId()) {
            case R.id.action_folder:
                // The dialog opens on the current folder; choosing one calls setFolder, which
                // filters the list, while cancelling leaves it as it was.
                BaseDialog folderDialog = new SelectFolderDialog(this, audioManager.folder, false);
                folderDialog.callback = new DialogCallback<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(String val) {
                        audioManager.setFolder(val);
                    }
                };
                folderDialog.show();
                break;
            // In edit mode this view is the leading icon, and tapping it leaves edit mode.
            case R.id.action_select_all_icon:
                exitEditMode();
                break;
            case R.id.action_search:
                startActivity(new Intent(this, SearchAudioActivity.class));
                break;
            case R.id.action_sort:
                SortDialog sortDialog = new SortDialog(this, sortMenu);
                sortDialog.onSortSelected = this::onSortChanged;
                sortDialog.show();
                break;
            case R.id.action_scan_list:
                // -1 enters edit mode with no item preselected.
                enterEditMode(-1);
                break;
            case R.id.action_clear_folder:
                audioManager.setFolder(null);
                break;
        }
    }

    /**
     * Returns whether the item's file is on disk; if it is missing it also shows a notice whose
     * confirmation removes the item from the list. The index is looked up with indexOf when the
     * dialog answers, not when it is created, so it matches the list at that moment.
     */
    public final boolean checkFileExists(AudioItem item) {
        boolean fileExits = new File(item.getPath()).exists();
        if (!fileExits) {
            ConfirmDialog dialog = new ConfirmDialog(this, R.string.file_not_exist_tip);
            dialog.buttonMode = 0;
            dialog.callback = new DialogCallback<Boolean>() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onResult(Boolean val) {
                    audioManager.deleteItem(audioManager.items.indexOf(item));
                }
            };
            dialog.show();
        }
        return fileExits;
    }

    /**
     * Starts multi-select. position -1 starts with nothing selected; otherwise that item is
     * selected at once, as when action 6 comes from a long press in onItemAction.
     */
    public final void enterEditMode(final int position) {
        if (!editMode) {
            // Resetting the checkbox first fires onCheckedChanged only if it was checked, which
            // clears any earlier select-all before the new selection is built.
            selectAllCheckBox.setChecked(false);

            editMode = true;
            editAnimator.reversed = false;
            editAnimator.animatorSet.start();

            // The adapter gets the visible range and lastAnimatedPosition set to one before the
            // first visible row; if rows 4 to 9 are visible, lastAnimatedPosition becomes 3.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            audioAdapter.firstVisiblePosition = first;
            audioAdapter.lastAnimatedPosition = first - 1;
            audioAdapter.lastVisiblePosition = last;
            audioAdapter.selectMode = true;

            AudioListManager listManager = audioAdapter.listManager;
            // The selection is cleared before the optional toggle, so entering edit mode always
            // starts from zero or one selected item.
            listManager.selectedItems.clear();
            if (position >= 0) {
                listManager.toggleSelection(position);
            }
            listManager.notifyListChanged();
            // Updates the bottom buttons and the "selected (n)" title for the new count.
            AudioListManager.OnSelectionChangeListener listener = listManager.selectionListener;
            if (listener != null) {
                ((MyAudioActivity) listener).updateSelectionCount(listManager.selectedItems.size());
            }
        }
    }

    public final void exitEditMode() {
        if (editMode) {
            editMode = false;
            // Only the last animator, the selection menu, is reversed here, with currentIndex
            // pointing at it and reversed set on the shared holder.
            editAnimator.reversed = true;
            int len = editAnimator.animators.length;
            editAnimator.currentIndex = len - 1;
            if (editAnimator.currentIndex >= 0) {
                Animator animator = editAnimator.animators[editAnimator.currentIndex];
                if (animator instanceof ValueAnimator) {
                    ((ValueAnimator) animator).reverse();
                }
            }

            audioAdapter.selectMode = false;
            // A full rebind is needed because every row drops its selection UI when selectMode
            // turns off.
            audioAdapter.notifyDataSetChanged();
            AudioListManager listManager = audioAdapter.listManager;
            listManager.selectedItems.clear();
            listManager.notifyListChanged();
        }
        // Runs even when not in edit mode, so the app name always replaces any "selected (n)"
        // title.
        setTitle(R.string.app_name);
    }

    /**
     * Registered as the promo result callback. It forwards its arguments to EffectManager and then
     * clears the callback so the result is applied only once.
     */
    public static void applyVolumeChange(int channelCount, boolean swap, float setSeconds) {
        EffectManager.getInstance().apply(channelCount, swap, setSeconds);
        PromoManager.getInstance().resultCallback = null;
    }

    /**
     * Only loads the edit ad, ahead of launching an edit screen; showing happens later through
     * showEditAdThenEdit or onActivityResult.
     */
    public final void showEditAd() {
        if (editAd == null) {
            editAd = new InterstitialAd("interstitial_edit");
        }
        editAd.load(this);
    }

    public void showEditAdThenEdit() {
        int[] size = ScreenUtils.getScreenSize();
        // If the promo manager shows something (it gets the analytics setup callback and the two
        // screen size values), applyVolumeChange waits for its result; otherwise the edit
        // interstitial is shown instead.
        if (PromoManager.getInstance().show(this, App.config.getPromoKey(), this::initAnalytics, App.config.getVersion(), size[0], size[1])) {
            PromoManager.getInstance().resultCallback = MyAudioActivity::applyVolumeChange;
        } else {
            if (editAd == null) {
                editAd = new InterstitialAd("interstitial_edit");
            }
            editAd.show(this, null);
        }
    }

    /**
     * Runs a single-item action after onItemAction has confirmed the file exists and any privacy
     * unlock has passed; a position of -1 means no item is pending and does nothing.
     */
    public final void performItemAction(final int position, final int action, final AudioItem item) {
        if (position == -1) return;
        switch (action) {
            case 5: // remove
                // The remove ad is loaded when the confirm dialog opens, so it can be shown right
                // after a successful delete.
                if (removeAd == null) {
                    removeAd = new InterstitialAd("interstitial_remove");
                }
                removeAd.load(this);
                BaseDialog dialog = new ConfirmDialog(this, R.string.confirm_remove);
                dialog.callback = new DialogCallback<Boolean>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(Boolean val) {
                        // The ad is shown only when deleteItem reports success; a failed delete
                        // shows just a toast.
                        if (audioManager.deleteItem(position)) {
                            AppResources.showToast(R.string.remove_success);
                            if (removeAd == null) {
                                removeAd = new InterstitialAd("interstitial_remove");
                            }
                            removeAd.show(MyAudioActivity.this, null);
                        } else {
                            AppResources.showToast(R.string.remove_fail);
                        }
                    }
                };
                dialog.show();
                break;
            case 2: // volume
                showEditAd();
                SetVolumeActivity.launch(this, item);
                break;
            case 0: // preview
                if (previewAd == null) {
                    previewAd = new InterstitialAd("interstitial_preview");
                }
                // Only loaded here; onActivityResult shows previewAd when request code 3 returns.
                previewAd.load(this);
                AudioPlayActivity.launch(this, position, false);
                break;
            case 4: // share
                // Goes through shareFiles with byCurrentAction true, so a missing storage
                // permission is requested now and the file is kept in pendingShareList for the
                // retry.
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getPath());
                shareFiles(list, true);
                break;
            case 1: // rename
                BaseDialog dialog1 = new RenameDialog(this, item.getName(), item.getSuffix());
                dialog1.callback = new DialogCallback<String[]>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(String[] val) {
                        // val[0] is the new name and val[1] the suffix from the dialog; an empty
                        // name is refused before calling rename.
                        if (TextUtils.isEmpty(val[0])) {
                            AppResources.showToast(R.string.rename_no_empty);
                        } else {
                            if (audioManager.rename(position, val[0], val[1])) {
                                AppResources.showToast(R.string.rename_success);
                            } else {
                                AppResources.showToast(R.string.rename_fail);
                            }
                        }
                    }
                };
                dialog1.show();
                break;
            case 3: // trim
                showEditAd();
                TrimAudioActivity.launch(this, item);
                break;
            case 10: // play
                AudioPlayActivity.launch(this, position, true);
                break;
            case 9: // export
                // This activity becomes exportListener so onExportResult can toast and refresh the
                // row at pendingPosition.
                AudioActionManager.getInstance().exportListener = this;
                AudioActionManager.getInstance().exportToMusic(item);
                break;
            case 8:
                AudioActionManager.getInstance().exportListener = this;
                AudioActionManager.getInstance().saveAs(MyAudioActivity.this, item);
                break;
            case 7: // change voice
                VoiceChangeActivity.launch(this, item);
                break;
            case 11: // ringtone
                // A new selector is made for each request and kept, so its result in
                // onActivityResult reaches this selector.
                audioSelector = new AudioSelector();
                handleRingtoneRequest(audioSelector.setRingtone(this, item.getPath()));
                break;
        }
    }

    /**
     * Runs a bottom-bar action on the current selection; actionId is the id of the button that was
     * tapped.
     */
    public final void performToolbarAction(final int actionId) {
        switch (actionId) {
            case R.id.action_share_button:
                ArrayList<AudioItem> items = audioManager.selectedItems;
                ArrayList<String> audios = new ArrayList<>();
                ArrayList<AudioItem> list = new ArrayList<>();
                // Splits the selection into paths that still exist and items whose files are gone.
                for (AudioItem audioItem : items) {
                    String filePath = audioItem.getPath();
                    if (FileChecks.isFileExists(filePath)) {
                        audios.add(filePath);
                    } else {
                        list.add(audioItem);
                    }
                }
                // Only when none of the selected files exist does the user get the option to
                // delete the missing entries; if at least one exists, only the existing ones are
                // shared and the missing ones stay listed.
                if (audios.size() == 0) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, R.string.file_not_exist_tip);
                    confirmDialog.buttonMode = 0;
                    confirmDialog.callback = new DialogCallback<Boolean>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onResult(Boolean val) {
                            audioManager.deleteItems(list);
                        }
                    };
                    confirmDialog.show();
                } else {
                    shareFiles(audios, true);
                }
                // Edit mode ends whichever branch ran above, including while the dialog is still
                // open.
                exitEditMode();
                break;
            case R.id.action_remove_button:
                if (removeAd == null) {
                    removeAd = new InterstitialAd("interstitial_remove");
                }
                removeAd.load(this);
                BaseDialog dialog = new ConfirmDialog(this, R.string.confirm_remove);
                dialog.callback = new DialogCallback<Boolean>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(Boolean val) {
                        // deleteItems must run before exitEditMode, because exitEditMode clears
                        // selectedItems.
                        audioManager.deleteItems(audioManager.selectedItems);
                        exitEditMode();
                        if (removeAd == null) {
                            removeAd = new InterstitialAd("interstitial_remove");
                        }
                        removeAd.show(MyAudioActivity.this, null);
                    }
                };
                dialog.show();
                break;
            case R.id.action_volume_button:
                // get(0) depends on updateSelectionCount enabling the volume and trim buttons only
                // when exactly one item is selected.
                AudioItem item = audioManager.selectedItems.get(0);
                if (checkFileExists(item)) {
                    showEditAd();
                    SetVolumeActivity.launch(this, item);
                }
                exitEditMode();
                break;
            case R.id.action_trim_button:
                item = audioManager.selectedItems.get(0);
                if (checkFileExists(item)) {
                    showEditAd();
                    TrimAudioActivity.launch(this, item);
                }
                exitEditMode();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_audio_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options menu item opens the document picker for one or more audio or video files;
        // request code 1 is handled by the import branch of onActivityResult.
        String[] mimeType = new String[]{"audio/*", "video/*"};
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, 1);
        // The insert ad is loaded now so it is ready once onActivityResult has imported the picked
        // files.
        if (insertAd == null) {
            insertAd = new InterstitialAd("interstitial_insert");
        }
        insertAd.load(this);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A ringtone selector that accepts the result consumes it, and nothing else runs.
        if (audioSelector != null && audioSelector.handleResult(this, requestCode)) return;
        if (requestCode == 3) {
            if (previewAd == null) {
                previewAd = new InterstitialAd("interstitial_preview");
            }
            previewAd.show(this, null);
            return;
        }

        // Request 2 is handled only while ads are on: on RESULT_OK showEditAdThenEdit runs 500 ms
        // later on the main thread handler; on any other result the edit interstitial is shown at
        // once.
        if (requestCode == 2 && AdSettings.getInstance().isAdEnabled()) {
            if (resultCode == RESULT_OK) {
                Handler handler = MainThread.getHandler();
                handler.postDelayed(this::showEditAdThenEdit, 500);
            } else {
                if (editAd == null) {
                    editAd = new InterstitialAd("interstitial_edit");
                }
                editAd.show(this, null);
            }
        }

        // Import branch: the picker returns a single URI in getData or, for a multiple selection,
        // items in getClipData.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String path = "";
            String mineType = "";
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        // The type is taken from the document id's prefix before the first colon,
                        // so an id like "video:42" gives "video"; any failure to read the id
                        // leaves the type empty and the file is imported as audio.
                        String documentId = DocumentsContract.getDocumentId(uri);
                        if(!TextUtils.isEmpty(documentId)) {
                            String[] split = documentId.split(":");
                            if(split.length > 0) {
                                mineType = split[0];
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // A picked video is copied into the audio folder and converted on the thread pool to a
            // .aac file named after the copy, using the name returned by getNameWithoutExtension;
            // an empty copy path skips the conversion. This path returns early, without
            // importFiles and without the insert ad.
            if ("video".equals(mineType)) {
                String cp = AppResources.copyUriToDir(this, data.getData(), AppResources.getAudioDir());
                if (!TextUtils.isEmpty(cp)) {
                    convertTask = new AudioConvertTask();
                    path = cp;
                    cp = AppResources.getNameWithoutExtension(path);
                    String outPath = AppResources.createFile(AppResources.getAudioDir(), cp + ".aac").getAbsolutePath();
                    convertTask.progressListener = new AudioConvertTask.ProgressListener() {
                        @Override
                        public void onProgress(int val) {
                            // Progress values arrive as numbers and are shown with a percent sign;
                            // they are skipped when no progress dialog is set.
                            if (progressDialog != null) {
                                progressDialog.setProgress(val + "%");
                            }
                        }
                    };
                    convertTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path, outPath);
                }
                return;
            }
            File folder = AppResources.getAudioDir();
            ArrayList<String> paths = new ArrayList<>();
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        int count = clipData.getItemCount();
                        for (int i = 0; i < count; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            if (item != null) {
                                // Each picked URI is copied into the audio folder; copies that
                                // return null are left out, so paths can be shorter than the
                                // selection or empty.
                                String path2 = AppResources.copyUriToDir(this, item.getUri(), folder);
                                if (path2 != null) {
                                    paths.add(path2);
                                }
                            }
                        }
                    }
                } else {
                    String path2 = AppResources.copyUriToDir(this, uri, folder);
                    if (path2 != null) {
                        paths.add(path2);
                    }
                }
            }
            // The copied paths are handed to the shared list manager, and the insert interstitial
            // loaded in onOptionsItemSelected is shown afterwards.
            AudioListManager.getInstance().importFiles(paths);
            if (insertAd == null) {
                insertAd = new InterstitialAd("interstitial_insert");
            }
            insertAd.show(this, null);
        }
    }

    /**
     * Long-click handler that shows the view's content description in a popup. It returns true in
     * every case, so the long click is consumed even when the view has no description and no popup
     * appears.
     */
    public boolean showTipPopup(View v) {
        CharSequence s = v.getContentDescription();
        if (s != null) {
            // The text gets 6 dp of vertical padding and twice that, 12 dp, of horizontal padding.
            int jm = AppResources.dpToPx(6.0F);
            int h = jm * 2, v_h = v.getHeight();
            TextView tv = new TextView(this);
            tv.setText(s);
            tv.setPadding(h, jm, h, jm);
            tv.setTextSize(16.0F);
            tv.setTextColor(getResources().getColor(R.color.colorTextWhite));
            tv.setOnClickListener(new TipClickListener(this, v));

            tipPopup = new PopupWindow(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tipPopup.setOutsideTouchable(true);
            tipPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.tip_bg, null));
            // This call receives the popup, the anchor view, an x offset of 0, a y offset of minus
            // twice the anchor's height, and Gravity.TOP.
            e.b.a.l.i_2.b1(tipPopup, v, 0, -2 * v_h, Gravity.TOP);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the parked share whatever the request code or grant results; shareFiles returns
        // at once when pendingShareList is null and only checks the permission this time, without
        // asking again.
        shareFiles(pendingShareList, false);
    }

    /**
     * With byCurrentAction true the permission is requested through PermissionHelper with code
     * 100; with false it is only checked, and a denied tip is shown if it is missing. Files are
     * shared only when granted, otherwise they are kept for the permission callback.
     */
    public final void shareFiles(ArrayList<String> files, boolean byCurrentAction) {
        if (files == null) return;
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        boolean granted;
        if (byCurrentAction) {
            granted = permissionHelper.request(perms, 100);
        } else {
            granted = PermissionHelper.hasPermissions(permissionHelper.activity, perms);
            if (!granted) {
                permissionHelper.showDeniedTip(perms);
            }
        }

        if (granted) {
            AppResources.share(files);
            pendingShareList = null;
        } else {
            pendingShareList = files;
        }
    }

    @Override
    public void onExportResult(boolean b, boolean music) {
        // Reacts only to exports started from onItemAction, which sets pendingPosition; the
        // position is read and reset before the toast so a repeated callback does nothing.
        if (pendingPosition == -1) return;
        final int pos = pendingPosition;
        pendingPosition = -1;
        if (b) {
            if (music) {
                AppResources.showToast(R.string.export_to_music_success);
            } else {
                AppResources.showToast(R.string.create_success);
            }
            // Only a successful export refreshes that row.
            audioAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public boolean onItemAction(int position, int action) {
        // Entry point for actions on a single row. It returns false when the item is null or its
        // file is missing, and true once the action has started or has been parked for unlock.
        final AudioItem item = audioManager.getItem(position);
        if (item == null) return false;
        boolean fileExits = new File(item.getPath()).exists();
        // A missing file offers to remove the row at this position instead of running the action.
        if (!fileExits) {
            BaseDialog dialog = new ConfirmDialog(this, R.string.file_not_exist_tip);
            dialog.callback = new DialogCallback<Boolean>() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onResult(Boolean val) {
                    audioManager.deleteItem(position);
                }
            };
            dialog.show();
            return false;
        }
        // 6: start multi-select from this item
        if (action == 6) {
            enterEditMode(position);
            return true;
        }
        // Recorded before the privacy branch so both onItemSelected and onExportResult can find
        // the item later.
        pendingPosition = position;
        // Private items are parked with pendingAction, the manager's itemListener and pendingItem
        // set, and the privacy verify dialog opened; the action then runs from onItemSelected.
        if (item.isPrivate()) {
            pendingAction = action;
            AudioActionManager actionManager = AudioActionManager.getInstance();
            actionManager.itemListener = this;
            actionManager.pendingItem = item;
            new PrivacyVerifyDialog(MyAudioActivity.this, 1).dialog.show();
        } else {
            performItemAction(position, action, item);
        }

        return true;
    }

    public void onSortChanged(SortOption sortOption) {
        AudioListManager manager = audioManager;
        // The chosen index is stored as the manager's sortType, and the shared items list is
        // sorted in place with AudioListManager.compare before observers are notified.
        int sort = manager.sortType = sortOption.selectedIndex;
        Collections.sort(manager.items, (first, second) -> AudioListManager.compare(sort, first, second));
        manager.notifyListChanged();
    }

    public void refreshList() {
        audioAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Scrolls to the new rows, announces them, then rebinds the rows after the inserted block
     * because their positions shifted; inserting 2 rows at 0 rebinds from position 2 on.
     */
    public void onItemsInserted(int positionStart, int itemCount) {
        recyclerView.scrollToPosition(positionStart);
        audioAdapter.notifyItemRangeInserted(positionStart, itemCount);
        audioAdapter.notifyItemRangeChanged(positionStart + itemCount, audioAdapter.getItemCount());

        updateEmptyState();
    }

    /**
     * Count 0 disables all four buttons, exactly 1 enables all four, and 2 or more enables only
     * remove and share; with 3 selected, volume and trim are off. The title shows the size of
     * selectedItems, not the count argument.
     */
    public void updateSelectionCount(int count) {
        boolean one = false, moreOne = false;
        switch (count) {
            case 0:
                break;
            case 1:
                one = moreOne = true;
                break;
            default:
                moreOne = true;
                break;
        }

        setViewEnabled(removeButton, moreOne);
        setViewEnabled(shareButton, moreOne);
        setViewEnabled(volumeButton, one);
        setViewEnabled(trimButton, one);
        setTitle(getString(R.string.selected) + " (" + audioManager.selectedItems.size() + ")");
    }

    @Override
    public void onItemSelected(AudioItem item) {
        // Replays the request parked before unlock: -1 means a toolbar action by view id,
        // otherwise the single-item action for pendingPosition with the item passed in.
        if (pendingPosition == -1) {
            performToolbarAction(pendingAction);
        } else {
            performItemAction(pendingPosition, pendingAction, item);
        }
    }

    public final void updateEmptyState() {
        // The empty layout is inflated from its ViewStub only the first time the list is empty and
        // reused after that.
        if (audioAdapter.getItemCount() == 0) {
            if (emptyView == null) {
                ViewStub stub = findViewById(R.id.empty_layout_stub);
                emptyView = stub.inflate();
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView != null) emptyView.setVisibility(View.GONE);
        }

        // The folder header is visible only while a folder filter is set, and shows the folder
        // formatted by ProgressTextFormatter.
        if (audioManager.folder == null) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            titleView.setText(ProgressTextFormatter.getInstance().format(audioManager.folder));
        }
    }

    /**
     * For a ViewGroup only the direct children are enabled or disabled, not the group or deeper
     * descendants; any other view is changed itself.
     */
    public final void setViewEnabled(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).setEnabled(enabled);
            }
        } else {
            view.setEnabled(enabled);
        }
    }

}
