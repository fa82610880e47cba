/*
 * Shows the shared FileManager's audio list in a RecyclerView and turns toolbar taps, per-item
 * menu choices and a multi-select action mode into actions on those files. Per-item choices enter
 * onItemMenuAction and run in performItemAction. Batch choices come from onActionItemClicked and
 * run in performBatchAction. Locked files first go through VerifyDialog, after which onFileUpdated
 * replays pendingRequestCode, per item when currentItemIndex is set and as a batch when it is -1.
 * On API 30+ delete, trash and rename go through system consent requests, and onActivityResult
 * finishes them from the state stashed beforehand (selectedFiles, trashIds, pendingPosition,
 * pendingRequestId). Sharing moves DeviceUtils.shareState through onPause, onStop and onResume to
 * decide whether an interstitial ad is shown.
 */
package com.solvavan.superrecorder.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ad.AD;

import app.ads.InterstitialAdController;

import callback.DialogCallback;
import callback.ItemMenuCallback;
import callback.PreviewCallback;
import callback.RenameCallback;
import callback.SelectionListener;
import callback.TagCallback;

import com.welnedor.billing.ProfessionalActivity;
import com.welnedor.mediation.sdk.distribution.MediationLog;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.BaseAudioEditActivity;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.STTModelActivity;
import com.solvavan.superrecorder.activity.SearchAudioActivity;
import com.solvavan.superrecorder.activity.SetVolumeActivity;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.activity.TrashBoxActivity;
import com.solvavan.superrecorder.activity.TrimAudioActivity;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.solvavan.superrecorder.adapter.MyAudioAdapter;
import com.solvavan.superrecorder.helper.data.SourceItem;
import com.solvavan.superrecorder.helper.stt.STTModelHelper;
import com.solvavan.superrecorder.view.BottomPaddingDecoration;
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper;

import common.DeviceUtils;

import dialog.ConfirmDialog;
import dialog.ExportHelper;
import dialog.ListPopupDialog;
import dialog.OptionDialog;
import dialog.PermissionClickListener;
import dialog.PopupDialog;
import dialog.ToolItem;
import dialog.VerifyDialog;

import executor.TaskExecutor;

import guard.ImportGuard;

import java.io.File;
import java.util.ArrayList;

import listener.ActionResultListener;

import loader.LoadCallback;
import loader.LoadTask;

import manager.FileManager;
import manager.FileUpdateListener;
import manager.ItemChangeListener;
import manager.LabelManager;
import manager.LabelRepository;
import manager.ShareHelper;
import manager.ToolClickListener;

import media.RequestSigner;

import message.MessageDispatcher;

import model.AudioItem;

import permission.PermissionHelper;

import sort.SortDialog;
import sort.SortOptions;

import task.TrashTask;

import util.Preferences;
import util.TimeFormatter;

/**
 * Implements the FileManager, LabelManager, adapter and action-mode callback interfaces so all of
 * them call back into this one instance; onDestroy drops the references registered on FileManager
 * and LabelManager.
 */
public class FilesFragment extends HomePageFragment implements FileUpdateListener,
        View.OnClickListener, ActionResultListener, ItemChangeListener, ToolClickListener,
        ActionMode.Callback {

    public static final int DEFAULT_MODE = 0;
    public RecyclerView recyclerView;
    public TextView titleTextView;
    public View titleBarView;
    public View sttEntryView;
    public View bannerView;
    public View permissionView;
    public View emptyView;
    public MyAudioAdapter adapter;
    public FileManager fileManager;
    public ActionMode actionMode;
    public View bottomBar;
    public boolean selectAll;
    public SortOptions sortMenu;
    public MenuItem shareMenuItem;
    public MenuItem deleteMenuItem;
    public LinearLayoutManagerWrapper layoutManager;
    public PermissionHelper permissionHelper;
    public ExportHelper exportHelper;
    /**
     * Paths that could not be shared for lack of read permission. shareFiles stores them,
     * onRequestPermissionsResult retries them for request code 5, and a successful share clears
     * them.
     */
    public ArrayList<String> pendingPaths;
    public InterstitialAdController interstitialAd;
    /**
     * List position of the single item waiting for a system consent result (codes 1101, 1201 or
     * 1110); -1 means none. In the delete branch it also doubles as the flag that decides whether
     * the in-app confirm dialog is needed.
     */
    public int pendingPosition = -1;
    /**
     * Media ids collected by prepareFileForTrash for the current delete or trash request; a new
     * list is created before each request.
     */
    public ArrayList<Long> trashIds;
    /**
     * Items that go with trashIds, or the single item being renamed; onActivityResult reads them
     * back once the system request returns.
     */
    public final ArrayList<AudioItem> selectedFiles = new ArrayList<>();

    public View trashView;
    /**
     * Id returned by RequestSigner.requestRename; -1 means no system request was started and the
     * rename dialog opens straight away.
     */
    public long pendingRequestId = -1L;
    /**
     * Position of the item the current single-item action targets; -1 marks a batch action from
     * the action mode, which changes how onFileUpdated and onActionResult behave.
     */
    public int currentItemIndex = -1;
    /**
     * Menu id remembered while the verification dialog is open, so onFileUpdated can replay it
     * afterwards.
     */
    public int pendingRequestCode;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_list, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without an attached activity none of the views or helpers below can be built, so setup
        // stops here.
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) return;


        sttEntryView = view.findViewById(R.id.sttEntryView);
        titleBarView = view.findViewById(R.id.titleView);
        titleTextView = titleBarView.findViewById(R.id.tv_title);
        bannerView = view.findViewById(R.id.tip_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        fileManager = FileManager.getInstance();
        layoutManager = new LinearLayoutManagerWrapper(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 80 dp, converted to pixels, of extra space after the last row.
        recyclerView.addItemDecoration(new BottomPaddingDecoration((int) TimeFormatter.dpToPx(80f)));

        adapter = new MyAudioAdapter(activity);
        // The adapter calls back into this fragment through its listener field.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Registers this fragment as the FileManager host; onDestroy sets it back to null. If the
        // data is already loaded, the loading banner is hidden and the empty view is decided right
        // away.
        fileManager.host = this;
        if (fileManager.loaded) {
            bannerView.setVisibility(View.GONE);
            updateEmptyState();
        }


        // getView returns the view inflated in onCreateView, so the buttons are looked up in this
        // fragment's own layout.
        View parent = getView();
        if (parent != null) {
            settingsView = parent.findViewById(R.id.menuButton);
            settingsView.setOnClickListener(this);
            parent.findViewById(R.id.addFilesButton).setOnClickListener(this);
            parent.findViewById(R.id.sortButton).setOnClickListener(this);

            trashView = parent.findViewById(R.id.trashButton);
            trashView.setOnClickListener(this);

            parent.findViewById(R.id.searchButton).setOnClickListener(this);
            parent.findViewById(R.id.filterButton).setOnClickListener(this);
            parent.findViewById(R.id.clearButton).setOnClickListener(this);

            // Builds the sort options from a title string, a string array and the FileManager's
            // current sortOrder; the sort button hands the same object to SortDialog.
            sortMenu = new SortOptions(getString(2131952200), getResources().getStringArray(2130903044), fileManager.sortOrder);
        }


        // The title bar shows only inside a folder. Its text starts as a default string and is
        // replaced by the folder's label name when LabelRepository has one for that id;
        // updateEmptyState repeats the same logic.
        if (fileManager.currentFolderId == null) {
            titleBarView.setVisibility(View.GONE);
        } else {
            titleBarView.setVisibility(View.VISIBLE);
            LabelRepository labelRepository = LabelRepository.getInstance();
            String folderId = fileManager.currentFolderId;
            String title = TimeFormatter.getString(2131952027);
            if (folderId != null) {
                String labelName = (String) labelRepository.labelNames.get(folderId);
                if (labelName != null) {
                    title = labelName;
                }
            }
            titleTextView.setText(title);
        }

        sttEntryView.setOnClickListener(this);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (adapter != null) {
            adapter.pendingLoad = hidden;
            if (hidden) {
                adapter.refreshFeedState();
            }
        }

        if (hidden && actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        int id = view.getId();
        if (id == R.id.sortButton) {
            SortDialog sortDialog = new SortDialog(activity, sortMenu);
            sortDialog.listener = new SelectionListener(this);
            sortDialog.show();
            return;
        }

        if (id == R.id.searchButton) {
            startActivity(new Intent(activity, SearchAudioActivity.class));
            return;
        }


        if (id == R.id.filterButton) {
            OptionDialog optionDialog = new OptionDialog(activity, fileManager.currentFolderId, false);
            optionDialog.callback = new DialogCallback(this, 0);
            optionDialog.showDialog();
            return;
        }

        if (id == R.id.clearButton) {
            // Passing null clears the list filter; onStop does the same on every stop.
            fileManager.setFilter(null);
            return;
        }

        if (id == R.id.menuButton) {
            activity.startActivityForResult(new Intent(activity, SettingActivity.class), 1);
            return;
        }

        if (id == R.id.addFilesButton) {
            // ImportGuard can take over the tap, in which case no picker or permission request
            // follows.
            if (ImportGuard.INSTANCE.intercept(activity)) return;
            String[] permissions = PermissionHelper.getStoragePermissions();
            if (PermissionHelper.hasPermissions(activity, permissions)) {
                // Opens the system document picker for any audio type, openable documents only,
                // with multiple selection allowed; onActivityResult handles the result under code
                // 5.
                String[] ALL_AUDIO_MIME_TYPES = {"audio/*"};
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType(ALL_AUDIO_MIME_TYPES[0]);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                try {
                    // If the picker cannot be started, the exception is printed and the tap does
                    // nothing.
                    activity.startActivityForResult(intent, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The helper is created lazily and shared with the STT entry and shareFiles.
                // Storage permission is requested under code 7, and its result refreshes the
                // permission state.
                if (permissionHelper == null) permissionHelper = new PermissionHelper(activity);
                if (activity instanceof HomeActivity) {
                    String desc = getString(2131952270);
                    ((HomeActivity) activity).showPermissionTip("存储权限说明", desc);
                }
                permissionHelper.request(permissions, 7);
            }
            return;
        }

        if (id == R.id.sttEntryView) {
            // The STT model screen needs the record permissions. They are requested under code 8
            // when missing, and the screen is not opened in that case.
            String[] permissions = PermissionHelper.getRecordPermissions();
            if (PermissionHelper.hasPermissions(view.getContext(), permissions)) {
                STTModelActivity.start(activity, false);
            } else {
                if (permissionHelper == null) permissionHelper = new PermissionHelper(activity);
                if (activity instanceof HomeActivity) {
                    String desc = getString(2131952267);
                    ((HomeActivity) activity).showPermissionTip("权限说明", desc);
                }
                permissionHelper.request(permissions, 8);
            }
            return;
        }

        if (id == R.id.trashButton) {
            // The trash box opens only on API 30 or higher; on older devices this tap has no
            // effect.
            if (Build.VERSION.SDK_INT >= 30) {
                activity.startActivity(new Intent(activity, TrashBoxActivity.class));
            }
        }
    }

    public final void showInterstitialAd() {
        AD.INSTANCE.show(getActivity());
    }

    @Override
    public final boolean onItemMenuAction(int position, int menuId) {
        FragmentActivity activity = getActivity();
        if (activity == null) return false;

        AudioItem item = fileManager.getItem(position);
        if (item == null) return false;
        if (!new File(item.getPath()).exists()) {
            PopupDialog popupDialog = new ConfirmDialog(activity, 2131951830);
            popupDialog.callback = new ItemMenuCallback(this, position, 0);
            popupDialog.showDialog();
            return false;
        }

        // Menu id 6 enters multi-select; nothing happens if an action mode is already running or
        // the host is not an AppCompatActivity.
        if (menuId == 6) {
            if (actionMode == null && activity instanceof AppCompatActivity) {
                selectAll = false;
                // The bottom bar is looked up once and hidden while selecting; onDestroyActionMode
                // shows it again.
                if (bottomBar == null) {
                    View root = getView();
                    if (root != null) {
                        bottomBar = root.findViewById(R.id.bottom_bar);
                    }
                }
                if (bottomBar != null) {
                    bottomBar.setVisibility(View.GONE);
                }
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                appCompatActivity.startSupportActionMode(this);
                fileManager.selectionListener = new SelectionListener(this);

                MyAudioAdapter settings = adapter;
                // Stores the visible row range on the adapter, with lastAnimatedPosition one
                // before the first. For example, rows 3 to 9 visible give first 3, lastAnimated 2
                // and last 9.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                settings.firstVisiblePosition = first;
                settings.lastAnimatedPosition = first - 1;
                settings.lastVisiblePosition = last;

                settings.editMode = true;
                // Clears the old selection, then toggles the row that opened the mode, so a
                // long-press on row 4 starts with one item selected and reports a count of 1.
                FileManager fileManager = settings.settings;
                ArrayList<AudioItem> selectedItems = fileManager.selectedItems;
                selectedItems.clear();
                if (position >= 0) {
                    fileManager.toggleItem(position);
                }
                fileManager.refresh();
                SelectionListener listener = fileManager.selectionListener;
                if (listener != null) {
                    listener.onSelectionCount(selectedItems.size());
                }
            }
            return true;
        }

        currentItemIndex = position;
        // A locked item is not acted on yet. The menu id is saved and LabelManager keeps the item
        // and this listener, then the verify dialog opens. onFileUpdated later replays the action
        // with currentItemIndex, which was set just above.
        if (item.isLocked()) {
            // 需要先解锁才能操作
            pendingRequestCode = menuId;
            LabelManager labelManager = LabelManager.getInstance();
            labelManager.fileUpdateListener = this;
            labelManager.pendingItem = item;
            new VerifyDialog(activity, 1).dialog.show();
            return true;
        }

        performItemAction(position, menuId, item);
        return true;
    }

    /**
     * Also called later from onFileUpdated, so it re-checks the activity and the file. A file that
     * has disappeared gets a confirm dialog and the switch is skipped.
     */
    public final void performItemAction(int position, int menuId, AudioItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        if (position == -1) return;
        boolean fileExist = false;
        FragmentActivity activity1 = getActivity();
        if (activity1 != null) {
            fileExist = new File(item.getPath()).exists();
            if (!fileExist) {
                ConfirmDialog dialog = new ConfirmDialog(activity1, 2131951830);
                dialog.animStyle = 0;
                dialog.callback = new androidx.media3.exoplayer.analytics.h_2(2, this, item);
                dialog.showDialog();
            }
        }

        if (fileExist) {
            ArrayList<AudioItem> selected = selectedFiles;
            switch (menuId) {
                case 1:
                    // On API 30+ the system is first asked for write access. If a request started
                    // (id not -1), the item and position are stashed and result code 1110 opens
                    // the rename dialog. Otherwise the dialog opens here with -1.
                    if (Build.VERSION.SDK_INT >= 30) {
                        pendingRequestId = RequestSigner.requestRename(activity, item.getPath());
                        if (pendingRequestId != -1) {
                            pendingPosition = position;
                            selected.clear();
                            selected.add(item);
                            return;
                        }
                    }
                    showRenameDialog(position, item, -1);
                    break;
                case 8:
                    LabelManager.getInstance().actionResultListener = this;
                    LabelManager.getInstance().toggleLock(activity, item);
                    break;
                case 5:
                    // pendingPosition is reset so it stays -1 unless a system request actually
                    // starts; the check below then shows the in-app confirm dialog instead. This
                    // is always the case below API 30.
                    pendingPosition = -1;
                    if (Build.VERSION.SDK_INT >= 30) {
                        selected.clear();
                        trashIds = new ArrayList<>();
                        // Adds the item's media id only if one is found, so trashIds can stay
                        // empty.
                        prepareFileForTrash(activity, item);
                        // The "k_trash_u" preference chooses moving to trash (result code 1201)
                        // over deleting (result code 1101).
                        if (Preferences.getInstance().getBoolean("k_trash_u", false)) {
                            RequestSigner.requestTrash(activity, trashIds, 1201, true);
                            // A non-empty id list counts as a started trash request. For example,
                            // a file with no media id leaves the list empty, pendingPosition stays
                            // -1, and the confirm dialog is shown.
                            if (trashIds != null && !trashIds.isEmpty()) {
                                pendingPosition = position;
                            }
                        } else {
                            if (RequestSigner.requestDelete(activity, trashIds, 1101, true, false)) {
                                pendingPosition = position;
                            }
                        }
                    }
                    if (pendingPosition == -1) {
                        PopupDialog popupDialog = new ConfirmDialog(activity, 2131951733);
                        popupDialog.callback = new ItemMenuCallback(this, position, 1);
                        popupDialog.showDialog();
                    }
                    break;
                case 4:
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(item.getPath());
                    shareFiles(paths, true);
                    break;
                case 0:
                    // The interstitial controller is created lazily and reused by onActivityResult
                    // for code 3; onDestroy destroys its placement through MediationLog.
                    if (interstitialAd == null) {
                        interstitialAd = new InterstitialAdController("interstitial_preview");
                    }
                    interstitialAd.show(activity);
                    AudioPlayActivity.start(activity, position, false);
                    break;
                case 10:
                    AudioPlayActivity.start(activity, position, true);
                    break;
                case 11:
                    exportHelper = new ExportHelper();
                    PopupDialog popupDialog = exportHelper.createDialog(activity, item.getPath());
                    showDialog(popupDialog);
                    break;
                case 12: {
                    Dialog dialog = ToolItem.createDialog(activity, item.getPath());
                    if (dialog != null) dialog.show();
                    break;
                }
                case 7:
                    // Voice change opens only for professional users; everyone else is sent to the
                    // purchase screen with source "tools" and "voiceDIY".
                    if (DeviceUtils.isProfessional()) {
                        BaseAudioEditActivity.start(VoiceChangeActivity.class, activity, item);
                    } else {
                        ProfessionalActivity.start(activity, "tools", "voiceDIY");
                    }

                    break;
                case 3:
                    BaseAudioEditActivity.start(TrimAudioActivity.class, activity, item);
                    break;
                case 2:
                    BaseAudioEditActivity.start(SetVolumeActivity.class, activity, item);
                    break;
                case 9: {
                    LabelManager.getInstance().actionResultListener = this;
                    LabelManager labelManager = LabelManager.getInstance();
                    // LabelManager is set as the FileManager's operationListener before message 11
                    // carrying the item is sent to FileManager.
                    FileManager.getInstance().operationListener = labelManager;
                    FileManager manager = FileManager.getInstance();
                    MessageDispatcher.sendMessage(manager, 11, 0, 0, item);
                    break;
                }
                case 16: {
                    OptionDialog optionDialog = new OptionDialog(activity, item.getUri(), true);
                    optionDialog.callback = new TagCallback(this, position, item);
                    optionDialog.showDialog();
                    break;
                }
                case 13:
                    TimeFormatter.openApp(activity, "com.solvavan.supersound", "more_menu");
                    break;
                case 17: {
                    ArrayList<SourceItem> selectedItems = new ArrayList<>();
                    SourceItem tmpItem = new SourceItem();
                    tmpItem.name = item.getName();
                    tmpItem.path = item.getPath();
                    tmpItem.size = item.getSize();
                    selectedItems.add(tmpItem);
                    new ShareHelper((Activity) activity).open(selectedItems);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onResume() {
        // Each resume decides whether to show the share ad, refreshes the permission UI and the
        // STT entry, and starts LoadTask(3) on the executor with a LoadCallback of type 3.
        super.onResume();

        // State 3 means the share screen took the app to the background. For example, a stop at
        // 10000 ms and a resume at 14500 ms gives 4500 > 3000, so the ad is shown.
        if (DeviceUtils.shareState == 3) {
            // 如果在分享界面停留超过3s，认为执行了分享操作
            if (SystemClock.elapsedRealtime() - DeviceUtils.shareTime > 3000) {
                AD.INSTANCE.show(getActivity());
            }
        }

        // The share state is reset on every resume, so a share is judged only once.
        DeviceUtils.shareState = 0;

        updatePermissionState();

        // 检查STT模型状态
        if (STTModelHelper.getInstance().getCurrentModel() == null) {
            sttEntryView.setVisibility(View.VISIBLE);
        } else {
            sttEntryView.setVisibility(View.GONE);
        }

        TaskExecutor.INSTANCE.runAsync(new LoadTask(3), new LoadCallback(this, 3));
    }

    /**
     * With storage permission, the permission view is hidden and the banner shows only until the
     * FileManager has loaded. Without it, the banner is made INVISIBLE, which keeps its space, and
     * the permission view is shown instead.
     */
    public final void updatePermissionState() {
        View parent = getView();
        FragmentActivity activity = getActivity();
        if (parent == null || activity == null) return;
        String[] permissions = PermissionHelper.getStoragePermissions();
        if (PermissionHelper.hasPermissions(parent.getContext(), permissions)) {
            if (permissionView != null) {
                permissionView.setVisibility(View.GONE);
            }
            if (fileManager.loaded) {
                bannerView.setVisibility(View.GONE);
            } else {
                bannerView.setVisibility(View.VISIBLE);
                FileManager.getInstance(); // 如果显示view，确保fileManager是创建好的
            }
        } else {
            bannerView.setVisibility(View.INVISIBLE);
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later calls.
            if (permissionView == null) {
                ViewStub viewStub = parent.findViewById(R.id.permissionViewStub);
                permissionView = viewStub.inflate();
                permissionView.setOnClickListener(new PermissionClickListener(this, activity, permissions, 1));
            }
            permissionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Share state 1, set by shareFiles, becomes 2 when the share screen pauses this fragment.
        if (DeviceUtils.shareState == 1) {
            DeviceUtils.shareState = 2;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // State 2 becomes 3 only if the fragment is also stopped, and the time is recorded for
        // onResume's 3-second check.
        if (DeviceUtils.shareState == 2) {
            DeviceUtils.shareState = 3;
            DeviceUtils.shareTime = SystemClock.elapsedRealtime();
        }
        // Any list filter is cleared whenever the fragment stops.
        fileManager.setFilter(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 5 retries the stored paths with performNow false, so shareFiles only checks and
        // does not ask again. Codes 7 and 8 refresh the permission UI.
        if (requestCode == 5) {
            shareFiles(pendingPaths, false);
        } else if (requestCode == 8 || requestCode == 7) {
            updatePermissionState();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clears the references the FileManager and LabelManager singletons hold to this fragment,
        // so they stop calling it after destruction. Every LabelRepository listener is removed,
        // not only ones added here.
        fileManager.host = null;
        fileManager.selectionListener = null;
        LabelRepository.getInstance().listeners.clear();

        LabelManager labelManager = LabelManager.getInstance();
        labelManager.fileUpdateListener = null;
        labelManager.actionResultListener = null;
        if (interstitialAd != null) {
            MediationLog.destroy(interstitialAd.getPlacementId());
        }
    }


    /**
     * Runs after the locked file was verified: replays the saved menu id as a batch when
     * currentItemIndex is -1, otherwise on the saved position with the item passed back.
     */
    @Override
    public final void onFileUpdated(AudioItem item) {
        if (currentItemIndex == -1) {
            performBatchAction(pendingRequestCode);
        } else {
            performItemAction(currentItemIndex, pendingRequestCode, item);
        }
    }


    @Override
    public final void onActionResult(boolean success, boolean unlock) {
        // Only single-item lock changes are handled; a batch action leaves currentItemIndex at -1
        // and is ignored.
        if (currentItemIndex == -1) return;
        if (success) {
            if (unlock) {
                TimeFormatter.showToast(2131951892);
            } else {
                TimeFormatter.showToast(2131952344);
            }
            int pos = currentItemIndex;
            // Adapter rows are shifted by the feed rows when the feed is shown. For example, item
            // 2 with one feed row refreshes adapter row 3.
            if (adapter.feedShown) pos += adapter.feedItemCount;
            adapter.notifyItemChanged(pos);
        }

        // Reset whether or not the action succeeded, so a later callback cannot hit a stale row.
        currentItemIndex = -1;
    }

    /**
     * Expects trashIds to exist; both callers create it first. Files without a media id are
     * skipped completely and end up in neither list.
     */
    public final void prepareFileForTrash(FragmentActivity activity, AudioItem item) {
        String path = item.getPath();
        long id = RequestSigner.getMediaId(path);
        if (id != -1) {
            String newPath = path;
            // A ".aac" path is renamed to ".m4a" by replacing its last three characters, so
            // "a/song.aac" becomes "a/song.m4a". The item's path and the FileManager (message 3)
            // are updated only when that rename succeeds.
            boolean convert = path.toLowerCase().endsWith(".aac");
            if (convert) {
                newPath = newPath.substring(0, newPath.length() - 3) + "m4a";
            }
            if (RequestSigner.renameMedia(activity, id, path, newPath) && convert) {
                item.setPath(newPath);
                FileManager f = FileManager.getInstance();
                MessageDispatcher.sendMessage(f, 3, item);
            }
            // The id and the item are added whether or not the rename succeeded.
            trashIds.add(id);
            selectedFiles.add(item);
        }
    }

    /**
     * Runs a batch delete (5) or share (4) on fileManager.selectedItems; other ids are ignored.
     */
    public final void performBatchAction(int menuId) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        switch (menuId) {
            // Mirrors the single-item delete with result codes 1200 and 1100. It returns as soon
            // as a system request starts and falls through to the confirm dialog (DialogCallback
            // mode 1) otherwise, which is always the case below API 30.
            case 5:
                if (Build.VERSION.SDK_INT >= 30) {
                    ArrayList<AudioItem> items = fileManager.selectedItems;
                    selectedFiles.clear();
                    trashIds = new ArrayList<>();
                    for (AudioItem tmp : items) {
                        prepareFileForTrash(activity, tmp);
                    }

                    if (Preferences.getInstance().getBoolean("k_trash_u", false)) {
                        RequestSigner.requestTrash(activity, trashIds, 1200, true);
                        if (trashIds != null && !trashIds.isEmpty()) {
                            return;
                        }
                    } else {
                        if (RequestSigner.requestDelete(activity, trashIds, 1100, true, false)) {
                            return;
                        }
                    }
                }
                PopupDialog popupDialog = new ConfirmDialog(activity, 2131951733);
                popupDialog.callback = new DialogCallback(this, 1);
                popupDialog.showDialog();
                break;
            case 4: {
                ArrayList<String> pathList = new ArrayList<>();
                ArrayList<AudioItem> items = fileManager.selectedItems;
                ArrayList<AudioItem> encryptItems = new ArrayList<>();

                for (AudioItem item : items) {
                    String path = item.getPath();
                    // Paths that pass this check are collected for sharing; the rest go to a
                    // separate list.
                    if (com.lansosdk.videoeditor.c.i(path)) {
                        pathList.add(path);
                    } else {
                        encryptItems.add(item);
                    }
                }

                // When no path qualifies, a confirm dialog receives the items that did not pass.
                // When some do, only those are shared and the rest are left out without notice.
                if (pathList.size() == 0) {
                    ConfirmDialog dialog = new ConfirmDialog(activity, 2131951830);
                    dialog.animStyle = 0;
                    dialog.callback = new androidx.media3.exoplayer.analytics.h_2(1, this, encryptItems);
                    dialog.showDialog();
                } else {
                    shareFiles(pathList, true);
                }

                break;
            }
            default:
                break;
        }
    }

    //音频共享
    public final void shareFiles(ArrayList<String> paths, boolean performNow) {
        // With performNow true, checkAndRequest may show the request dialog under code 5. With
        // false, the permission is only checked again after a request, and if it is still denied
        // and any permission has no rationale to show, the settings dialog appears.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (paths == null) return;
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(activity);
        }
        String[] permissions;
        // API 33 and higher read audio through READ_MEDIA_AUDIO; older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        boolean result = true;
        if (performNow) {
            result = permissionHelper.checkAndRequest(permissions, 5);
        } else {

            result = PermissionHelper.hasPermissions((Activity) permissionHelper.activity, permissions);
            if (!result) {
                int length = permissions.length;
                int i;
                boolean noRationale = false;
                String str;
                boolean shouldShowRequestPermissionRationale;
                // Stops at the first permission that has no rationale; a lookup that throws counts
                // as no rationale.
                for (i = 0; i < length; i++) {
                    str = permissions[i];
                    Activity activity1 = ((Activity) permissionHelper.activity);
                    try {
                        shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity1, str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        shouldShowRequestPermissionRationale = false;
                    }
                    if (!shouldShowRequestPermissionRationale) {
                        noRationale = true;
                        break;
                    }
                }
                if (noRationale) {
                    PermissionHelper.showSettingsDialog((Activity) permissionHelper.activity, permissionHelper.permissionTip);
                }
            }
        }
        if (result) {

            TimeFormatter.share("audio/*", paths);

            // State 1 starts the share tracking that onPause, onStop and onResume continue; a
            // failed check keeps the paths for a retry.
            DeviceUtils.shareState = 1;
            DeviceUtils.shareTime = 0;
            pendingPaths = null;
        } else {
            pendingPaths = paths;
        }
    }


    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        actionMode = mode;
        // Clears the menu before inflating so the editing menu appears only once. Share and delete
        // start disabled, and nothing in this method enables them.
        menu.clear();
        mode.getMenuInflater().inflate(R.menu.menu_editing_file, menu);
        shareMenuItem = menu.findItem(R.id.action_share);
        deleteMenuItem = menu.findItem(R.id.action_delete);
        shareMenuItem.setEnabled(false);
        deleteMenuItem.setEnabled(false);
        return true;
    }

    /**
     * Returns false because nothing in the menu changes when it is prepared.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Marks every action-mode command as a batch, so onFileUpdated replays it through
        // performBatchAction.
        currentItemIndex = -1;
        int menuId;
        int itemId = item.getItemId();
        if (itemId == R.id.action_delete) {
            menuId = 5;
        } else if (itemId == R.id.action_share) {
            menuId = 4;
        } else if (itemId == R.id.action_select_all) {
            // Select-all is a toggle kept in selectAll. Both branches clear the selection first,
            // so filling it from allItems never adds duplicates, and both report the new count and
            // refresh the list.
            if (selectAll) {
                selectAll = false;
                item.setIcon(R.drawable.ic_select_all);
                // 取消全选
                FileManager manager = fileManager;
                ArrayList<AudioItem> selectedItems = manager.selectedItems;
                selectedItems.clear();
                SelectionListener listener = manager.selectionListener;
                if (listener != null) {
                    listener.onSelectionCount(selectedItems.size());
                }
                manager.refresh();
            } else {
                selectAll = true;
                item.setIcon(R.drawable.ic_deselect_all);
                FileManager manager = fileManager;
                ArrayList<AudioItem> selectedItems = manager.selectedItems;
                selectedItems.clear();
                selectedItems.addAll(manager.allItems);
                SelectionListener listener = manager.selectionListener;
                if (listener != null) {
                    listener.onSelectionCount(selectedItems.size());
                }
                manager.refresh();
            }
            return true;
        } else {
            return false;
        }

        // If any selected file is locked, the whole batch waits for verification. pendingItem is
        // null because no single item is involved, and false is returned while the dialog is open.
        boolean needUnlock = false;
        for (AudioItem audioItem : fileManager.selectedItems) {
            if (audioItem.isLocked()) {
                needUnlock = true;
                break;
            }
        }

        if (needUnlock) {
            pendingRequestCode = menuId;
            LabelManager labelManager = LabelManager.getInstance();
            labelManager.fileUpdateListener = this;
            FragmentActivity activity = getActivity();
            labelManager.pendingItem = null;
            new VerifyDialog(activity, 1).dialog.show();
            return false;
        }


        performBatchAction(menuId);

        return true;
    }

    /**
     * The export helper gets the first look at every result. Codes 3 and 5 are handled whatever
     * the resultCode is, and the consent codes below act only on RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        if (exportHelper != null && exportHelper.handleResult(activity, requestCode)) {
            return;
        }

        if (requestCode == 3) {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAdController("interstitial_preview");
            }
            interstitialAd.showWithCallback(activity, new PreviewCallback(this, 0));

        } else if (requestCode == 5) {
            // Picked paths are filtered to supported audio files before being added to the
            // FileManager.
            ArrayList<String> paths = TimeFormatter.getPickedPaths(activity, data,
                    DeviceUtils.getAudioExtensions());
            ArrayList<String> filteredPaths = new ArrayList<>(paths.size());
            for (String tmp : paths) {
                if (TimeFormatter.isSupportedAudio(tmp)) {
                    filteredPaths.add(tmp);
                }
            }
            // The toast appears only when files were picked but none is supported. For example, 2
            // picked and 0 supported shows it, 3 picked and 1 supported adds one file, and 0
            // picked calls addFiles with an empty list.
            if (filteredPaths.size() == 0 && filteredPaths.size() != paths.size()) {
                TimeFormatter.showToast(2131951742);
            } else {
                FileManager.getInstance().addFiles(filteredPaths);
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<AudioItem> selected = selectedFiles;
            // 1100 is the batch delete consent, which removes every stashed item; 1101 is the
            // single delete, which reports success or failure by toast.
            if (requestCode == 1100) {
                fileManager.deleteItems(selected);
                showInterstitialAd();
            } else if (requestCode == 1101) {
                if (pendingPosition != -1) {
                    if (fileManager.deleteItem(pendingPosition)) {
                        showInterstitialAd();
                        TimeFormatter.showToast(2131951729);
                    } else {
                        TimeFormatter.showToast(2131951726);
                    }
                    pendingPosition = -1;
                }
            } else if (requestCode == 1110) {
                // Rename access was granted, so the dialog opens with the stored request id. The
                // stashed state is reset even if the dialog could not open.
                if (pendingPosition != -1 && !selected.isEmpty() && pendingRequestId != -1) {
                    showRenameDialog(pendingPosition, selected.get(0), pendingRequestId);
                }
                pendingRequestId = -1;
                pendingPosition = -1;
                selected.clear();
            } else if (requestCode == 1200) {
                // 1200 is the batch trash consent. The stashed items are copied and removed from
                // allItems, visibleItems and the selection, TrashTask runs in the background with
                // the ids, and the items are put at the front of trashItems before being posted to
                // its LiveData.
                FileManager manager = fileManager;
                ArrayList<Long> ids = trashIds;

                int size = selected.size();
                if (size != 0 && ids != null) {
                    ArrayList<AudioItem> list = new ArrayList<>(size);
                    list.addAll(selected);
                    ArrayList<AudioItem> selectedItems = manager.selectedItems;
                    selectedItems.clear();
                    for (AudioItem item : list) {
                        manager.allItems.remove(item);
                        manager.visibleItems.remove(item);
                        selectedItems.remove(item);
                    }
                    TaskExecutor.INSTANCE.execute(new TrashTask(manager, 2, list, ids));
                    manager.refresh();
                    SelectionListener listener = manager.selectionListener;
                    if (listener != null) {
                        listener.onSelectionCount(selectedItems.size());
                    }
                    ArrayList<AudioItem> trashItems = manager.trashItems;
                    trashItems.addAll(0, list);
                    manager.trashLiveData.postValue(trashItems);
                }
                // The ad shows even when nothing was stashed for this result.
                showInterstitialAd();
            } else if (requestCode == 1201) {
                // 1201 moves the single stashed position to trash using the collected ids, then
                // clears the position.
                if (pendingPosition != -1) {
                    fileManager.trashItem(pendingPosition, trashIds);
                    showInterstitialAd();
                    TimeFormatter.showToast(2131951729);
                    pendingPosition = -1;
                }
            }

        }
    }


    /**
     * Guarded by actionMode, so edit-mode state is reset only once. Leaving the mode ends adapter
     * edit mode, rebinds every row and clears the selection; the bottom bar comes back in every
     * case.
     */
    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        if (actionMode != null) {
            actionMode = null;

            adapter.editMode = false;
            adapter.notifyDataSetChanged();
            FileManager manager = adapter.settings;
            manager.selectedItems.clear();
            manager.refresh();
        }
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public final void showRenameDialog(int position, AudioItem item, long pendingRequestId) {
        FragmentActivity activity = getActivity();
        // No dialog is built for a missing or destroyed activity.
        if (activity == null || activity.isDestroyed()) return;
        PopupDialog dialog = new ListPopupDialog(activity, item.getUri(),
                item.getTitle(), false);
        // RenameCallback gets the pending request id, which is -1 when no system write request was
        // made.
        dialog.callback = new RenameCallback(this, activity, position, pendingRequestId);
        dialog.showDialog();
    }

    public final void updateEmptyState() {
        View parent = getView();
        if (parent == null) return;

        // Shows the empty view while the adapter has no rows, inflating it from its stub only on
        // first need, and hides it otherwise.
        if (adapter.getItemCount() == 0) {
            if (emptyView == null) {
                ViewStub emptyViewStub = parent.findViewById(R.id.emptyViewStub);
                emptyView = emptyViewStub.inflate();
            }
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        // Repeats the folder title logic from onViewCreated so the title bar follows folder
        // changes.
        if (fileManager.currentFolderId == null) {
            titleBarView.setVisibility(View.GONE);
        } else {
            titleBarView.setVisibility(View.VISIBLE);
            LabelRepository labelRepository = LabelRepository.getInstance();
            String folderId = fileManager.currentFolderId;
            String title = TimeFormatter.getString(2131952027);
            if (folderId != null) {
                String labelName = (String) labelRepository.labelNames.get(folderId);
                if (labelName != null) {
                    title = labelName;
                }
            }
            titleTextView.setText(title);
        }
    }


}
