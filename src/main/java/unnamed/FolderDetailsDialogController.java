/*
 * Shows a full-screen dialog describing one folder: its display name, its total size, and a sorted
 * list of its entries, each with an icon and its own size. The constructor stores the context and
 * folder, then builds the FullScreenDialog through a lazy holder and shows it at once under the
 * tag "FolderDetails". The dialog calls back into createBinding and bindDialog. bindDialog
 * dismisses at once if the folder is missing; otherwise it starts DelayedTasks for the folder
 * total, for the child listing, and for each bound row's size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.List;

import siva.app.backuptopc.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;
import unnamed.ListBindingAdapter.ViewBindingHelper;

public final class FolderDetailsDialogController implements FullScreenDialog.Binder<FolderDetailsBinding>
{
    /**
     * Holds the FullScreenDialog, created by DialogCreator on the first getDialog call, which the
     * constructor makes.
     */
    public final Lazy dialogLazy;
    public final String tag;
    public final Context context;
    public final File folder;

    public FolderDetailsDialogController(@NonNull Context context, @NonNull FragmentManager fragmentManager, @NonNull File folder)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(folder, "folder");
        // Fields are assigned before getDialog because the dialog receives this controller and
        // bindDialog reads folder and context.
        this.tag = "FolderDetails";
        this.context = context;
        this.folder = folder;

        dialogLazy = LazyKt.lazy(new DialogCreator());
        // Showing from the constructor means that creating a controller is enough to open the
        // dialog. The tag identifies it in the fragment manager.
        this.getDialog().show(fragmentManager, tag);

    }

    public final FullScreenDialog<FolderDetailsBinding> getDialog()
    {
        return (FullScreenDialog) this.dialogLazy.getValue();
    }


    public final Context getContext()
    {
        return context;
    }

    public final File getFolder()
    {
        return folder;
    }

    /**
     * Close-button handler. It captures the dialog instance that was passed to bindDialog.
     */
    public static final void dismissDialog(FullScreenDialog dialogFullScreen, View it)
    {
        Intrinsics.checkNotNullParameter(dialogFullScreen, "$dialogFullScreen");
        dialogFullScreen.dismiss();
    }

    @Override
    public void bindDialog(@NonNull FolderDetailsBinding dialogBinding, @NonNull FullScreenDialog<FolderDetailsBinding> dialogFullScreen)
    {
        Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
        Intrinsics.checkNotNullParameter(dialogFullScreen, "dialogFullScreen");
        dialogBinding.closeButton.setOnClickListener((View view) -> FolderDetailsDialogController.dismissDialog(dialogFullScreen, view));
        // If the folder no longer exists, the user gets a toast and the dialog closes at once,
        // with nothing else bound.
        if (!this.folder.exists())
        {
            Toaster.INSTANCE.show("Folder location not found.");
            dialogFullScreen.dismiss();
        } else
        {
            dialogBinding.titleText.setText(this.context.getString(R.string.backup_folder_details));
            // A name equal to "0", ignoring case, is shown as the internal_storage string; the
            // rows below apply the same rule.
            dialogBinding.folderNameText.setText(StringsKt.equals(this.folder.getName(), "0", true) ? this.context.getString(R.string.internal_storage) : this.folder.getName());
            // Pairs FolderSizeLoader, which shows the progress bar and sums the tree, with
            // FolderSizeTextUpdater, which hides the bar and prints the formatted total.
            new DelayedTask<>(new FolderSizeLoader(dialogBinding, this), new FolderSizeTextUpdater(dialogBinding));
            DividerItemDecoration divider = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
            // If the rv_divider drawable cannot be loaded, the decoration keeps its default
            // divider.
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.rv_divider);
            if (drawable != null)
                divider.setDrawable(drawable);

            dialogBinding.recyclerView.addItemDecoration(divider);
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

            ListBindingAdapter<File, FileItemBinding> listAdapter = new ListBindingAdapter<>(new ViewBindingHelper<File, FileItemBinding>()
            {
                @Override
                public void bind(@NonNull FileItemBinding rvBinding, int index, @NonNull File item)
                {
                    Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
                    Intrinsics.checkNotNullParameter(item, "item");

                    rvBinding.nameText.setText(StringsKt.equals(item.getName(), "0", true) ? getContext().getString(R.string.internal_storage) : item.getName());
                    if (item.isDirectory())
                    {
                        // Glide loads the folder or file icon resource into this row's image view.
                        Glide.with(getContext()).load(R.drawable.ic_folder).into(rvBinding.iconView);
                    } else
                    {
                        Glide.with(getContext()).load(R.drawable.ic_file).into(rvBinding.iconView);
                    }
                    // A size task starts on every bind, and FileSizeTextUpdater writes its result
                    // into this row's binding. Files get their length, and directories get the sum
                    // of their regular files.
                    new DelayedTask<>(new DirectorySizeLoader(item), new FileSizeTextUpdater(rvBinding));
                }

                @Override
                public boolean areContentsEqual(@NonNull File oldItem, @NonNull File newItem)
                {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    // Contents match only when the names are equal case-sensitively; for example,
                    // "Photos" and "photos" differ.
                    return StringsKt.equals(oldItem.getName(), newItem.getName(), false);
                }

                @Override
                public void bindHolder(@NonNull FileItemBinding rvBinding, @NonNull ListBindingAdapter<File, FileItemBinding>.BindingViewHolder sHolder, int position)
                {
                    // No holder-level setup is done here; bind performs all row work.
                    Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
                    Intrinsics.checkNotNullParameter(sHolder, "sHolder");
                }

                @Override
                public FileItemBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
                {
                    Intrinsics.checkNotNullParameter(inflater, "inflater");
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // attachToRoot is false because the RecyclerView attaches the row view itself.
                    FileItemBinding binding = FileItemBinding.inflate(inflater, parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                    return binding;
                }
            }, null, 2, null);
            dialogBinding.recyclerView.setAdapter(listAdapter);
            // ListLoader produces the sorted listing and FolderListSubmitter hands it to the
            // adapter, ignoring a null result.
            new DelayedTask<>(new ListLoader(), new FolderListSubmitter(listAdapter));
        }
    }

    private final class ListLoader extends Lambda<List<File>> implements Function0<List<File>>
    {
        ListLoader()
        {
            super(0);
        }

        @Override
        public final List<File> invoke()
        {
            // listFiles returns null when the path is not a directory or cannot be read. That null
            // reaches FolderListSubmitter, which then leaves the adapter untouched.
            File[] files = folder.listFiles();
            if (files != null)
            {
                // Sorts in place with File.compareTo, which on Android compares path strings
                // case-sensitively; for example, b, A, a order as A, a, b. asList then wraps the
                // sorted array.
                ArraysKt.sort(files);
                return ArraysKt.asList(files);
            }
            return null;
        }
    }

    private final class DialogCreator extends Lambda<FullScreenDialog<FolderDetailsBinding>> implements Function0<FullScreenDialog<FolderDetailsBinding>>
    {
        DialogCreator()
        {
            super(0);
        }

        @Override
        public final FullScreenDialog<FolderDetailsBinding> invoke()
        {
            // Called once by the lazy holder. This controller becomes the dialog's binder, so its
            // createBinding and bindDialog supply the content.
            return new FullScreenDialog<>(FolderDetailsDialogController.this, false, false, null, false, 28, null);
        }
    }

    @NonNull
    @Override
    public FolderDetailsBinding createBinding(@NonNull ViewGroup container)
    {
        // Inflates from this controller's context without attaching, leaving placement in the
        // container to the dialog.
        FolderDetailsBinding binding = FolderDetailsBinding.inflate(LayoutInflater.from(this.context), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), container, false)");
        return binding;
    }

}
