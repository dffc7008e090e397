/*
 * Abstract base activity that builds the shared screen frame for its subclasses. onCreate styles
 * the window, gets the subclass's UI object from createUio, shows either its drawer layout or its
 * plain binding, and fills the drawer header and menu before initContent runs. Menu taps go from
 * the RecyclerView adapter into onMenuItemSelected, which opens a link or a dialog, or exits. The
 * Feedback and About dialogs are kept in a list that onBackPressed checks, and a back-press
 * counter that a delayed task resets lets two quick presses close every activity in the task.
 */
package siva.app.backuptopc.controls.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import siva.app.backuptopc.controls.receiver.BackupService;

import unnamed.AboutDialogs;
import unnamed.AppSettings;
import unnamed.DelayedTask;
import unnamed.DialogBinding;
import unnamed.FeedbackDialogs;
import unnamed.FullScreenDialog;
import kotlin.jvm.functions.Function1;
import unnamed.ItemBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;
import unnamed.ListBindingAdapter;
import kotlin.collections.CollectionsKt;
import unnamed.Logger;
import unnamed.ManagedDialog;
import unnamed.MenuItems;
import unnamed.NavDrawerBinding;
import unnamed.NavHeaderBinding;
import kotlin.text.StringsKt;
import unnamed.Toaster;
import unnamed.ThemeColors;
import unnamed.UiObject;
import unnamed.UiUtils;
import kotlin.Unit;

public abstract class BaseActivity2<VB extends ViewBinding, UIO extends UiObject<VB>> extends AppCompatActivity {
    public UIO uio;
    public NavHeaderBinding navDrawerViewBinding;
    /**
     * onBackPressed only raises this from 0 to 1 and exits when it sees 1; the delayed reset puts
     * it back to 0.
     */
    public int backPressCount;
    /**
     * Mutable copy of the shared menu entries that feeds the drawer adapter; onMenuItemSelected
     * looks the tapped index up in the MenuItems list itself, so both must keep the same order.
     */
    public List<String> menuItems = CollectionsKt.toMutableList(MenuItems.INSTANCE.getItems());
    /**
     * Dialogs opened from the menu (Feedback and About); entries are only added here, never
     * removed.
     */
    public final List<ManagedDialog> dialogs = new ArrayList<>();

    /**
     * Used as the header root's click listener; does nothing when the UI object has no drawer,
     * otherwise closes the start-side drawer with animation.
     */
    public static final void closeDrawerOnClick(BaseActivity2<?, ?> activity, View view) {
        NavDrawerBinding navDrawer = activity.getUio().getNavDrawerBinding();
        if (navDrawer != null) {
            DrawerLayout drawer = navDrawer.drawerLayout;
            if (drawer != null) {
                drawer.closeDrawer(Gravity.START, true);
            }
        }
    }

    public final List<ManagedDialog> getFinalDialogs() {
        return dialogs;
    }

    public final NavHeaderBinding getNavDrawerViewBinding() {
        return navDrawerViewBinding;
    }

    public final UIO getUio() {
        return uio;
    }

    public final void setupNavDrawer() {
        // Inflated without a parent; the UI object receives the header through setNavHeader on the
        // next lines.
        NavHeaderBinding navHeaderBinding = NavHeaderBinding.inflate(LayoutInflater.from(getBaseContext()), null, false);
        setNavDrawerViewBinding(navHeaderBinding);
        getUio().setNavHeader(getNavDrawerViewBinding());
        // onMenuItemSelected reuses this listener by calling performClick to close the drawer.
        getNavDrawerViewBinding().getRoot().setOnClickListener(view -> closeDrawerOnClick(this, view));
        getNavDrawerViewBinding().version.setText(String.format("v%s", "1.0.0"));

        ListBindingAdapter<String, ItemBinding> menuAdapter = new ListBindingAdapter<>(
                new ListBindingAdapter.ViewBindingHelper<String, ItemBinding>() {
                    @Override
                    public void bind(ItemBinding rvBinding, int layoutPosition, String item) {
                        rvBinding.getRoot().setText(item);
                        View root = rvBinding.getRoot();
                        // The _20sdp dimension is read in pixels, cast to int and applied as equal
                        // padding on all four sides of each row.
                        int padding = (int) BaseActivity2.this.getBaseContext().getResources()
                                .getDimension(siva.app.backuptopc.R.dimen._20sdp);
                        root.setPadding(padding, padding, padding, padding);
                    }

                    @Override
                    public ItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return ItemBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    public void bindHolder(ItemBinding rvBinding,
                                           ListBindingAdapter<String, ItemBinding>.BindingViewHolder sHolder,
                                           int layoutPosition) {
                        TextView root = rvBinding.getRoot();
                        root.setOnClickListener(view -> {
                            // Falls back to the layout position when the holder is detached from the adapter
                            int pos = layoutPosition;
                            // Starts from the position captured at bind time; if the holder has no
                            // adapter position, pos becomes -1 and the holder's current layout
                            // position is tried instead. If that is also -1 the tap is logged and
                            // ignored; otherwise the index goes to onMenuItemSelected.
                            if (sHolder.getAdapterPosition() == -1) {
                                pos = sHolder.getAdapterPosition();
                            }
                            if (pos == -1) {
                                pos = sHolder.getLayoutPosition();
                            }
                            Logger.INSTANCE.log(pos);
                            if (pos == -1) {
                                return;
                            }
                            BaseActivity2.this.onMenuItemSelected(pos);
                        });
                    }

                    @Override
                    public boolean areContentsEqual(String oldItem, String newItem) {
                        // Case-sensitive comparison (ignoreCase false), so entries that differ
                        // only in letter case count as changed.
                        return StringsKt.equals(oldItem, newItem, false);
                    }
                }, null, 2, null);

        DividerItemDecoration decoration = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getBaseContext(), siva.app.backuptopc.R.drawable.rv_divider);
        // The divider drawable is set only when the resource resolves; otherwise the decoration
        // keeps its default divider.
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        getNavDrawerViewBinding().menuList.addItemDecoration(decoration);
        getNavDrawerViewBinding().menuList.setAdapter(menuAdapter);
        menuAdapter.submitList(menuItems);
    }

    /**
     * which is an index into MenuItems.getItems(); an index past its end makes get throw
     * IndexOutOfBoundsException, and a label that no case matches does nothing.
     */
    public final void onMenuItemSelected(int which) {
        Logger.INSTANCE.log();
        // Clicking the header root closes the drawer before the chosen action runs.
        getNavDrawerViewBinding().getRoot().performClick();

        switch (MenuItems.INSTANCE.getItems().get(which)) {
            case "Get Receiver":
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://backup-receiver.example/Backup-To-PC-Receiver")));
                break;
            case "Feedback": {
                // Feedback needs the drawer binding for its dialog; without a drawer this entry
                // does nothing.
                NavDrawerBinding navDrawer = getUio().getNavDrawerBinding();
                if (navDrawer == null) {
                    break;
                }
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                ManagedDialog dialog = FeedbackDialogs.FolderDetailsLauncher.showWithDefaults(
                        FeedbackDialogs.FolderDetailsLauncher.INSTANCE, supportFragmentManager, navDrawer, null, 4, null);
                // Tracked so onBackPressed holds off the exit countdown while it is showing.
                getFinalDialogs().add(dialog);
                break;
            }
            case "Exit":
                // Clears the service's running flag, broadcasts the quit action to any registered
                // receiver, then finishes every activity in this task.
                BackupService.Companion.setRunning(false);
                sendBroadcast(new Intent("siva.app.backuptopc.quit"));
                finishAffinity();
                break;
            case "Help":
                // Opens a full-screen dialog whose binder wires the close button and fills a
                // vertical list from the help_list string array through HelpListAdapter. It is not
                // added to dialogs, so it never holds back the exit countdown.
                new FullScreenDialog<>(new FullScreenDialog.Binder<DialogBinding>() {
                    @Override
                    public void bindDialog(DialogBinding dialogBinding, FullScreenDialog<DialogBinding> dialogFullScreen) {
                        dialogBinding.closeButton.setOnClickListener(view -> dialogFullScreen.dismiss());
                        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(BaseActivity2.this.getBaseContext()));
                        ListBindingAdapter<String, unnamed.HelpItemBinding> listAdapter =
                                new ListBindingAdapter<>(new HelpListAdapter(), null, 2, null);
                        dialogBinding.recyclerView.setAdapter(listAdapter);
                        String[] stringArray = BaseActivity2.this.getBaseContext().getResources()
                                .getStringArray(siva.app.backuptopc.R.array.help_list);
                        listAdapter.submitList(ArraysKt.asList(stringArray));
                    }

                    @Override
                    public DialogBinding createBinding(ViewGroup container) {
                        return DialogBinding.inflate(LayoutInflater.from(BaseActivity2.this.getBaseContext()), container, false);
                    }
                }, false, true, null, false, 24, null).show(getSupportFragmentManager(), "javaClass");
                break;
            case "About": {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                ManagedDialog dialog = AboutDialogs.Companion.INSTANCE.show(supportFragmentManager, getUio());
                // Tracked like the Feedback dialog.
                dialogs.add(dialog);
                break;
            }
            default:
                break;
        }
    }

    public final void setBackPressCount(int backPressCount) {
        this.backPressCount = backPressCount;
    }

    public final void setNavDrawerViewBinding(NavHeaderBinding navDrawerViewBinding) {
        this.navDrawerViewBinding = navDrawerViewBinding;
    }

    public final void setUio(UIO uio) {
        this.uio = uio;
    }

    @Override
    public void onBackPressed() {
        // A second back press before the counter is reset exits the app
        if (backPressCount == 1) {
            finishAffinity();
            return;
        }
        // An empty list also counts as all dismissed. If any tracked dialog is still showing, this
        // press has no effect in this method, and super.onBackPressed is not called on any path.
        Iterator<ManagedDialog> iterator = dialogs.iterator();
        boolean allDismissed = true;
        while (iterator.hasNext()) {
            if (!iterator.next().isDismissed()) {
                allDismissed = false;
            }
        }
        if (allDismissed) {
            // First press: the counter goes from 0 to 1 and the hint is shown; a second press
            // while it is still 1 exits through the check at the top.
            backPressCount++;
            Toaster.INSTANCE.show("Keep app running for constant backup speed or Press back again to exit");
            // One-argument function wrapper that ignores its Unit argument, sets the counter to 0
            // and returns Unit.
            final class ResetBackPressCount extends Lambda implements Function1 {
                public final void reset(Unit it) {
                    BaseActivity2.this.setBackPressCount(0);
                }

                @Override
                public Object invoke(Object o) {
                    reset((Unit) o);
                    return Unit.INSTANCE;
                }

                public ResetBackPressCount() {
                    super(1);
                }
            }
            // DelayedTask gets DelayAction, which sleeps 5000 ms, and the reset callback, so the
            // exit offer lapses after that pause.
            new DelayedTask<>(DelayAction.INSTANCE, new ResetBackPressCount());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils uiUtils = UiUtils.INSTANCE;
        // Window and theme setup runs before any content view is set.
        uiUtils.applyStatusBar(getWindow());
        uiUtils.applyNavigationBar(getWindow());
        uiUtils.applyWindowFlags(getWindow());
        uiUtils.applyActivityTheme(this);

        // The UI object must exist and be initialised before its bindings are read below.
        setUio(createUio());
        getUio().init(getBaseContext());

        // With a drawer, the drawer layout becomes the content view; otherwise the screen
        // binding's root does.
        if (getUio().getNavDrawerBinding() == null) {
            Logger.INSTANCE.log("navDrawerBinding == null");
            setContentView(getUio().getBinding().getRoot());
        } else {
            Logger.INSTANCE.log("navDrawerBinding != null");
            NavDrawerBinding navDrawer = getUio().getNavDrawerBinding();
            setContentView(navDrawer == null ? null : navDrawer.getRoot());
        }

        // The theme background goes on the screen binding's root in both cases, not on the drawer
        // layout.
        getUio().getBinding().getRoot().setBackgroundResource(ThemeColors.Companion.getBackground());

        NavDrawerBinding navDrawer = getUio().getNavDrawerBinding();
        if (navDrawer != null) {
            DrawerLayout root = navDrawer.getRoot();
            if (root != null) {
                root.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // Each time the drawer opens, the header badge is shown for subscribed
                        // users and hidden otherwise; a missing header or badge is skipped.
                        NavHeaderBinding navHeader = BaseActivity2.this.getUio().getNavHeaderBinding();
                        TextView badge = navHeader == null ? null : navHeader.badge;
                        if (badge != null) {
                            badge.setVisibility(AppSettings.INSTANCE.isSubscribed() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });
            }
        }

        // The drawer header and menu are built before initContent, so subclasses find them ready
        // there.
        setupNavDrawer();
        initContent();
    }

    /**
     * Called last in onCreate, after the content view and drawer are set up.
     */
    public abstract void initContent();

    /**
     * Called once from onCreate; the result is stored in uio and initialised with the base
     * context.
     */
    public abstract UIO createUio();
}
