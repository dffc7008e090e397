/*
 * Drives the backup-folders screen: it fills a RecyclerView with folder rows, shows the receiver
 * connection state in the header, and turns taps into calls on the BackupFolderListener set
 * through setAppOps. Data comes in through showFolders, markBackupCompleted, showReceiverName and
 * showDisconnected, and user actions go out through appOps callbacks such as onBackupClick,
 * onRefresh and onDeleteFolder. setAppOps must run before initView, because initView and every
 * click path throw while appOps is still null. The folders list, selectedPath and the connecting
 * flag are shared by the row binder, the click handlers and the connection callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import siva.app.backuptopc.R;
import siva.app.backuptopc.controls.room.BackupFolderEntity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import org.eazegraph.lib.models.PieModel;

public final class BackupFoldersPresenter2 extends UiObject<BackupFoldersBinding> implements BackupUi {
    public final Context context;
    /**
     * Receives all user actions. It stays null until setAppOps is called, and each use throws
     * UninitializedPropertyAccessException while it is null.
     */
    public BackupFolderListener appOps;
    /**
     * The same list instance is handed to the adapter and read by index in
     * RemovedPositionListener, so it is cleared and refilled in place rather than replaced.
     */
    public List<BackupFolderRow> folders = new ArrayList();
    public ListBindingAdapter<BackupFolderRow, BackupFolderItemBinding> adapter;
    /**
     * Path of the folder last picked for backup, or empty when none is picked. bind shows the
     * matching row as in progress, and onBackupClick uses it to answer a second tap on the same
     * folder with a toast.
     */
    public String selectedPath = "";
    /**
     * True while the search animation started by onSearchClick is running; showDisconnected reads
     * it to decide when to show the reconnect icon.
     */
    public boolean connecting;

    /**
     * Rows are rebuilt from the entities on every call, so an empty list clears the screen.
     */
    @Override
    public void showFolders(List<BackupFolderEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Logger.INSTANCE.log(list.size());
        folders.clear();
        for (BackupFolderEntity backupFolderEntity : list) {
            folders.add(backupFolderEntity.toRvBackupFolder());
        }
        ListBindingAdapter<BackupFolderRow, BackupFolderItemBinding> bindingAdapter = adapter;
        if (bindingAdapter != null) {
            bindingAdapter.submitList(folders);
        }
        // notifyDataSetChanged rebinds every row. That includes rows whose counts or status
        // changed while storage name and path, the only fields areContentsEqual compares, stayed
        // the same.
        RecyclerView.Adapter<?> adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Hides the searching indicator (8 is View.GONE) and reports that no connection was found
     * before deciding how to show the reconnect icon.
     */
    @Override
    public void showDisconnected() {
        Logger.INSTANCE.log();
        RecyclerView.Adapter<?> adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        ((BackupFoldersBinding) getBinding()).searchingView.setVisibility(8);
        ((BackupFoldersBinding) getBinding()).tvStatus.setText(context.getText(R.string.no_connection_found));
        // While a search animation runs, its onAnimationEnd makes ivConnection invisible. Showing
        // the icon now would be undone, so it is posted after 1000 ms, the animation's length.
        // With no search running, it is shown at once.
        if (connecting) {
            ((BackupFoldersBinding) getBinding()).getRoot().postDelayed(() -> {
                onDelayedRetry(this);
            }, 1000L);
        } else {
            showReconnectIcon();
        }
    }

    @Override
    public void markBackupCompleted(String appDirPath) {
        Intrinsics.checkNotNullParameter(appDirPath, "appDirPath");
        // Clearing the selection first makes the rebinds below fall through to the completed or
        // backup states instead of in progress.
        selectedPath = "";
        int index = 0;
        for (Object item : folders) {
            int nextIndex = index + 1;
            // Throws if the running index has wrapped past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The path match is exact and case-sensitive, and every matching row is notified, not
            // just the first.
            if (StringsKt.equals(((BackupFolderRow) item).getPath(), appDirPath, false)) {
                RecyclerView.Adapter<?> adapter2 = adapter;
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(index);
                }
            }
            index = nextIndex;
        }
    }

    /**
     * Ends the searching state: the indicator is hidden, and the connection icon is made visible
     * and fully opaque with the Wi-Fi-on image and a status naming the receiver.
     */
    @Override
    public void showReceiverName(String receiverName) {
        Intrinsics.checkNotNullParameter(receiverName, "receiverName");
        Logger.INSTANCE.log();
        ((BackupFoldersBinding) getBinding()).searchingView.setVisibility(8);
        ((BackupFoldersBinding) getBinding()).ivConnection.setVisibility(View.VISIBLE);
        ((BackupFoldersBinding) getBinding()).ivConnection.setAlpha(1);
        ((BackupFoldersBinding) getBinding()).tvStatus.setText(context.getString(R.string.connected_to_receiver, receiverName));
        ((BackupFoldersBinding) getBinding()).ivConnection.setImageResource(R.drawable.ic_wifi_on);
    }

    @Override
    public void setAppOps(BackupFolderListener iAppOps) {
        Intrinsics.checkNotNullParameter(iAppOps, "iAppOps");
        appOps = iAppOps;
    }

    @Override
    public BackupFoldersBinding createBinding() {
        BackupFoldersBinding binding = BackupFoldersBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), null, false)");
        return binding;
    }

    /**
     * The list and click listeners are set up before onHostReady is sent. A showFolders call made
     * from onHostReady therefore finds the adapter in place instead of skipping it at its null
     * check. Throws if setAppOps has not run.
     */
    @Override
    public void initView() {
        ((BackupFoldersBinding) getBinding()).headerView.getBackground().setAlpha(NetworkUtils.INSTANCE.percentOf(0, 255));
        ((BackupFoldersBinding) getBinding()).ivMenu.setOnClickListener(v -> {
            onMenuClick(this, v);
        });
        setupRecyclerView();
        bindClickListeners();
        BackupFolderListener backupFolderListener = appOps;
        if (backupFolderListener != null) {
            backupFolderListener.onHostReady();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iAppOps");
            throw null;
        }
    }

    @Override
    public NavDrawerBinding getDrawerBinding() {
        return getNavDrawerBinding();
    }

    /**
     * The adapter is created only here, so showFolders stores rows but cannot display them until
     * this has run.
     */
    public final void setupRecyclerView() {
        Logger.INSTANCE.log();
        ((BackupFoldersBinding) getBinding()).rvBackupFolders.setLayoutManager(new LinearLayoutManager(context));
        ListBindingAdapter.ViewBindingHelper<BackupFolderRow, BackupFolderItemBinding> binder = new ListBindingAdapter.ViewBindingHelper<BackupFolderRow, BackupFolderItemBinding>() {

            @Override
            public BackupFolderItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                Intrinsics.checkNotNullParameter(parent, "parent");
                BackupFolderItemBinding itemBinding = BackupFolderItemBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(inflater, parent, false)");
                return itemBinding;
            }

            @Override
            public void bind(BackupFolderItemBinding rvBinding, int i, BackupFolderRow item) {
                Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
                Intrinsics.checkNotNullParameter(item, "item");
                // A storage name of "0", compared ignoring case, is shown as the internal-storage
                // label; any other name is shown as it is.
                rvBinding.tvStorageName.setText(StringsKt.equals(item.getStorageName(), "0", true) ? context.getString(R.string.internal_storage) : item.getStorageName());
                // Sums up the sizes of all files below the folder and shows the total once computed
                new DelayedTask<>(() -> SequencesKt.sumOfLong(SequencesKt.map(SequencesKt.filter(FilesKt.walkTopDown(new File(item.getPath())), IsFileFilter.INSTANCE), FileLengthMapper.INSTANCE)), (Long length) -> {
                    rvBinding.tvFolderSize.setText(StorageHelper.INSTANCE.formatSize(length, StorageHelper.SizeUnit.AUTO));
                    return Unit.INSTANCE;
                });
                // For example, 3 of 10 files backed up shows "3/10", while 0 of 0 shows the
                // no-files label instead.
                String str = item.getBackedUpCount() + "/" + item.getTotalCount();
                rvBinding.tvFileCount.setText(item.getBackedUpCount() == 0 && item.getTotalCount() == 0 ? context.getString(R.string.no_files_found) : str);
                // Equal counts, including 0/0, mark the row completed whatever the connection
                // state; the selection and status matter only when the counts differ.
                if (item.getBackedUpCount() == item.getTotalCount()) {
                    rvBinding.btnBackup.setText(context.getString(R.string.completed));
                    rvBinding.btnBackup.setButtonType(5);
                } else if (PCAppComm.INSTANCE.isConnectedToReceiver() && !StringsKt.isBlank(selectedPath) && StringsKt.equals(selectedPath, item.getPath(), false)) {
                    rvBinding.btnBackup.setText(context.getString(R.string.in_progress));
                    rvBinding.btnBackup.setButtonType(3);
                } else {
                    rvBinding.btnBackup.setText(context.getString(R.string.backup));
                    // Button type 2 is used only when the status is exactly "available" and a
                    // receiver is connected; otherwise the button gets type 5, the same as
                    // completed.
                    if (StringsKt.equals(item.getStatus(), "available", false) && PCAppComm.INSTANCE.isConnectedToReceiver()) {
                        rvBinding.btnBackup.setButtonType(2);
                    } else {
                        rvBinding.btnBackup.setButtonType(5);
                    }
                }
                // d is used as a percentage out of 100 and the pending slice gets the rest. For
                // example, d = 30 gives slices of 30 and 70 and the centre reads "30 %".
                int d = NetworkUtils.INSTANCE.calculatePercentage(item.getBackedUpCount(), item.getTotalCount());
                // A recycled row still holds the slices of its last bind.
                rvBinding.pieChart.clearChart();
                rvBinding.pieChart.addPieSlice(new PieModel("Backup Files", d, Color.parseColor("#56B7F1")));
                rvBinding.pieChart.addPieSlice(new PieModel("Pending Files", 100 - d, -3355444));
                rvBinding.pieChart.setUsePieRotation(false);
                rvBinding.pieChart.setPieRotation(270);
                rvBinding.pieChart.setInnerValueString(d + " %");
                rvBinding.pieChart.update();
            }

            // pos is the value passed at bind time and is carried into onBackupClick. That method
            // uses the holder's own adapter or layout position only when pos is negative.
            @Override
            public void bindHolder(final BackupFolderItemBinding rvBinding, ListBindingAdapter<BackupFolderRow, BackupFolderItemBinding>.BindingViewHolder sHolder, final int pos) {
                Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
                Intrinsics.checkNotNullParameter(sHolder, "sHolder");
                rvBinding.btnBackup.setOnClickListener(v -> {
                    onBackupClick(BackupFoldersPresenter2.this, pos, sHolder, v);
                });
                rvBinding.getRoot().setOnClickListener(v -> {
                    onFolderLongClick(sHolder, BackupFoldersPresenter2.this, v);
                });
            }

            // Two rows count as equal when storage name and path match ignoring case; counts and
            // status are not compared.
            @Override
            public boolean areContentsEqual(BackupFolderRow oldItem, BackupFolderRow newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return StringsKt.equals(oldItem.getStorageName(), newItem.getStorageName(), true) && StringsKt.equals(oldItem.getPath(), newItem.getPath(), true);
            }
        };
        Function1<Integer, Unit> removedPositionListener = new RemovedPositionListener();
        adapter = new ListBindingAdapter<>(binder, removedPositionListener);
        ((BackupFoldersBinding) getBinding()).rvBackupFolders.setAdapter(adapter);
        ((BackupFoldersBinding) getBinding()).rvBackupFolders.setHasFixedSize(true);
        // SwipeTouchHelper and RecyclerViewDecorator are built for their effect on the list, and
        // no reference to either is kept.
        new SwipeTouchHelper<>(context, ((BackupFoldersBinding) getBinding()).rvBackupFolders);
        new RecyclerViewDecorator(((BackupFoldersBinding) getBinding()).rvBackupFolders);
        ((BackupFoldersBinding) getBinding()).rvBackupFolders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, i, i2);
                // Header alpha follows the distance from the top. Offset 0 gives 100, offset 250
                // of a 500-pixel scrollable span gives 50, and the bottom gives 0. The result then
                // goes through percentOf with 255.
                float percent = ((float) 100) - ((((float) 100) * ((float) recyclerView.computeVerticalScrollOffset())) / ((float) (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent())));
                ((BackupFoldersBinding) getBinding()).headerView.getBackground().setAlpha(NetworkUtils.INSTANCE.percentOf((int) percent, 255));
            }
        });
    }

    public final void bindClickListeners() {
        ((BackupFoldersBinding) getBinding()).btnRefresh.setOnClickListener(v -> {
            onRefreshClick(this, v);
        });
        ((BackupFoldersBinding) getBinding()).ivConnection.setOnClickListener(v -> {
            onSearchClick(this, v);
        });
    }

    /**
     * The refresh button reports onAddFolder to the listener.
     */
    public static final void onRefreshClick(BackupFoldersPresenter2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BackupFolderListener backupFolderListener = this$0.appOps;
        if (backupFolderListener != null) {
            backupFolderListener.onAddFolder();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iAppOps");
            throw null;
        }
    }

    public static final void onSearchClick(BackupFoldersPresenter2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Acts only when the searching indicator is gone (8 is View.GONE). Taps are ignored from
        // the start of a search until showReceiverName or showDisconnected hides the indicator
        // again.
        if (((BackupFoldersBinding) this$0.getBinding()).searchingView.getVisibility() == 8) {
            ((BackupFoldersBinding) this$0.getBinding()).searchingView.setAlpha(0.0f);
            ((BackupFoldersBinding) this$0.getBinding()).searchingView.setVisibility(0);
            ((BackupFoldersBinding) this$0.getBinding()).searchingView.animate().setDuration(1000).alpha(1.0f).start();
            ((BackupFoldersBinding) this$0.getBinding()).tvStatus.setText(this$0.context.getText(R.string.searching_for_receiver));
            ((BackupFoldersBinding) this$0.getBinding()).ivConnection.animate().setDuration(1000).rotation(360.0f).alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                // Resets the icon to hidden, opaque and unrotated. rotation(360) animates to an
                // absolute angle, so without the reset to 0 the next search would have nothing to
                // spin.
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((BackupFoldersBinding) this$0.getBinding()).ivConnection.setVisibility(View.INVISIBLE);
                    ((BackupFoldersBinding) this$0.getBinding()).ivConnection.setAlpha(1.0F);
                    ((BackupFoldersBinding) this$0.getBinding()).ivConnection.setRotation(0.0F);
                    this$0.setConnecting(false);
                }

                // connecting stays true for the whole 1000 ms animation, and showDisconnected
                // checks it to delay its reconnect icon.
                @Override
                public void onAnimationStart(Animator animation) {
                    this$0.setConnecting(true);
                }
            }).start();
            // onRefresh is sent as soon as the animation starts, not after it ends.
            BackupFolderListener backupFolderListener = this$0.appOps;
            if (backupFolderListener != null) {
                backupFolderListener.onRefresh();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("iAppOps");
                throw null;
            }
        }
    }

    public static final void onMenuClick(BackupFoldersPresenter2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Does nothing when there is no drawer binding or no drawer layout.
        NavDrawerBinding navDrawer = this$0.getNavDrawerBinding();
        if (navDrawer != null) {
            DrawerLayout drawerLayout = navDrawer.drawerLayout;
            if (drawerLayout != null) {
                // 8388611 is Gravity.START
                drawerLayout.openDrawer(8388611, true);
            }
        }
    }

    public static final void onBackupClick(BackupFoldersPresenter2 this$0, int pos, ListBindingAdapter<BackupFolderRow, BackupFolderItemBinding>.BindingViewHolder sHolder, View it) {
        int adapterPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(sHolder, "$sHolder");
        // Without a receiver connection, the tap only shows a toast.
        if (!PCAppComm.INSTANCE.isConnectedToReceiver()) {
            Toaster toaster = Toaster.INSTANCE;
            String string = this$0.context.getString(R.string.receiver_not_connected);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.receiver_not_connected)");
            toaster.show(string);
            return;
        }
        // Uses the bound pos first. If pos is negative, it falls back to the holder's adapter
        // position and then its layout position, and it stops if the result is still -1.
        if (pos > -1) {
            adapterPosition = pos;
        } else {
            adapterPosition = sHolder.getAdapterPosition() > -1 ? sHolder.getAdapterPosition() : sHolder.getLayoutPosition();
        }
        if (adapterPosition == -1) {
            return;
        }
        // Equal backed-up and total counts mean there is nothing to back up. This also holds when
        // the holder has no item, since both sides are then null and compare equal.
        BackupFolderRow backupFolderRow = (BackupFolderRow) sHolder.getItem();
        Integer backedUpCount = backupFolderRow == null ? null : Integer.valueOf(backupFolderRow.getBackedUpCount());
        BackupFolderRow backupFolderRow2 = (BackupFolderRow) sHolder.getItem();
        if (Intrinsics.areEqual(backedUpCount, backupFolderRow2 != null ? Integer.valueOf(backupFolderRow2.getTotalCount()) : null)) {
            Toaster toaster2 = Toaster.INSTANCE;
            String string2 = this$0.context.getString(R.string.noting_to_backup);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.noting_to_backup)");
            toaster2.show(string2);
        } else if (StringsKt.isBlank(this$0.selectedPath) || !StringsKt.equals(this$0.selectedPath, sHolder.getItem() == null ? null : ((BackupFolderRow) sHolder.getItem()).getPath(), false)) {
            String path = ((BackupFolderRow) sHolder.getItem()) == null ? null : ((BackupFolderRow) sHolder.getItem()).getPath();
            if (path == null) {
                path = "";
            }
            // The path is recorded before the status check, so it is set even when the folder
            // isn't available and the toast below is shown.
            this$0.setSelectedPath(path);
            if (StringsKt.equals(sHolder.getItem() == null ? null : ((BackupFolderRow) sHolder.getItem()).getStatus(), "available", false)) {
                BackupFolderRow item2 = (BackupFolderRow) sHolder.getItem();
                if (item2 != null) {
                    // The row is converted back to an entity before it goes to the listener.
                    final BackupFolderEntity backupFolderEntity = BackupFolderEntity.CREATOR.fromRvBackupFolder(item2);
                    BackupFolderListener backupFolderListener = this$0.appOps;
                    if (backupFolderListener != null) {
                        backupFolderListener.onBackupClick(backupFolderEntity);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iAppOps");
                        throw null;
                    }
                }

            } else {
                Toaster toaster4 = Toaster.INSTANCE;
                String string4 = this$0.context.getString(R.string.choose_receiver_folder_path);
                Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.choose_receiver_folder_path)");
                toaster4.show(string4);
            }
            // Rebinding this row lets bind pick up the new selectedPath.
            RecyclerView.Adapter<?> adapter2 = this$0.adapter;
            if (adapter2 != null) {
                adapter2.notifyItemChanged(adapterPosition);
            }
        } else {
            Toaster toaster3 = Toaster.INSTANCE;
            String string3 = this$0.context.getString(R.string.backup_in_progress);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.backup_in_progress)");
            toaster3.show(string3);
        }
    }

    /**
     * Set as the row's plain click listener. It forwards the bound item to onFolderClick and does
     * nothing if the holder has no item.
     */
    public static final void onFolderLongClick(ListBindingAdapter<BackupFolderRow, BackupFolderItemBinding>.BindingViewHolder sHolder, BackupFoldersPresenter2 this$0, View view) {
        Intrinsics.checkNotNullParameter(sHolder, "$sHolder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BackupFolderRow backupFolderRow = (BackupFolderRow) sHolder.getItem();
        if (backupFolderRow != null) {
            BackupFolderListener backupFolderListener = this$0.appOps;
            if (backupFolderListener != null) {
                backupFolderListener.onFolderClick(backupFolderRow);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("iAppOps");
                throw null;
            }
        }

    }

    /**
     * Shows the reload image, visible and opaque. A tap on it starts a new search through
     * onSearchClick, since showDisconnected has already hidden the searching indicator.
     */
    public final void showReconnectIcon() {
        Logger.INSTANCE.log();
        ((BackupFoldersBinding) getBinding()).ivConnection.setImageResource(R.drawable.ic_reload);
        ((BackupFoldersBinding) getBinding()).ivConnection.setVisibility(View.VISIBLE);
        ((BackupFoldersBinding) getBinding()).ivConnection.setAlpha(1.0F);
    }

    /**
     * Removal callback for the adapter: invoke unboxes the position, and onItemRemoved converts
     * the row at that index in folders into an entity for onDeleteFolder. It reads folders, not
     * the adapter, so the index must still point at the removed row there; an index out of range
     * throws.
     */
    final class RemovedPositionListener extends Lambda implements Function1 {
        public void onItemRemoved(int i) {
            Logger.INSTANCE.log(Intrinsics.stringPlus("On removed pos :: ", Integer.valueOf(i)));
            BackupFolderListener backupFolderListener = appOps;
            if (backupFolderListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iAppOps");
                throw null;
            } else {
                backupFolderListener.onDeleteFolder(BackupFolderEntity.CREATOR.fromRvBackupFolder((BackupFolderRow) folders.get(i)));
            }
        }

        @Override
        public Object invoke(Object o) {
            onItemRemoved(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        RemovedPositionListener() {
            super(1);
        }
    }

    public final String getSelectedPath() {
        return selectedPath;
    }

    public final void setConnecting(boolean z) {
        this.connecting = z;
    }

    /**
     * Runs from the post delayed in showDisconnected, one second after a disconnect reported
     * during a search.
     */
    public static final void onDelayedRetry(BackupFoldersPresenter2 this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showReconnectIcon();
    }

    public BackupFoldersPresenter2(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void setSelectedPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.selectedPath = str;
    }
}
