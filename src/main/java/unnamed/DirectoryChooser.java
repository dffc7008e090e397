/*
 * Shows a full-screen dialog for browsing directories under rootDir and passes the chosen
 * directory to a callback. navigateTo rebuilds two parallel lists for the current directory. names
 * holds the two navigation labels first and then the sorted child names, and files holds the same
 * children in the same order, so row i from 2 upward maps to files[i - 2]. The RecyclerView
 * adapter reads both lists, and its row clicks call navigateTo and then refresh. Constructing the
 * object lists rootDir and shows the dialog at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import siva.app.backuptopc.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;

public final class DirectoryChooser implements FullScreenDialog.Binder<DialogBinding> {

	public final Context context;
	public final File rootDir;
	public final Function1<File, Unit> onChooseDir;
	public final String dialogTag;
	public final String internalStorageLabel;
	public final String parentFolderLabel;
	public final List<String> names;
	/**
	 * Children of currentDir in name order; entry i pairs with names[i + 2].
	 */
	public final List<File> files;
	public File currentDir;
	/**
	 * Set by navigateTo to currentDir's parent; the parent-folder row navigates here.
	 */
	public File parentDir;
	/**
	 * Created on the first getDialog call, which navigateTo makes from the constructor before the
	 * dialog is shown.
	 */
	public final Lazy<FullScreenDialog<DialogBinding>> dialog;

	public final Context getContext() {
		return this.context;
	}

	public final File getRootDir() {
		return this.rootDir;
	}

	public final Function1<File, Unit> getOnChooseDir() {
		return this.onChooseDir;
	}

	public final String getInternalStorageLabel() {
		return this.internalStorageLabel;
	}

	public final String getParentFolderLabel() {
		return this.parentFolderLabel;
	}

	public final List<String> getNames() {
		return this.names;
	}

	public final List<File> getFiles() {
		return this.files;
	}

	public final File getCurrentDir() {
		return this.currentDir;
	}

	public final File getParentDir() {
		return this.parentDir;
	}

	public final FullScreenDialog<DialogBinding> getDialog() {
		Lazy lazy = this.dialog;
		return (FullScreenDialog<DialogBinding>) lazy.getValue();
	}

	public final void navigateTo(File dir) {
		Intrinsics.checkNotNullParameter(dir, "dir");
		// Files are ignored, so clicking a file row leaves the current listing as it is.
		if (dir.isFile()) {
			return;
		} else {
			this.currentDir = dir;
			File parentFile = dir.getParentFile();
			// Throws when dir has no parent, as with a filesystem root.
			Intrinsics.checkNotNull(parentFile);
			this.parentDir = parentFile;

			FullScreenDialog dialogFullScreen = this.getDialog();
			DialogBinding binding = (DialogBinding) dialogFullScreen.getBinding();
			TextView titleView;
			// The binding may not exist yet, as on the first call from the constructor, and the
			// title update is then skipped.
			if (binding == null) {
				titleView = null;
			} else {
				titleView = binding.titleText;
			}

			if (titleView != null) {
				// Any directory name that contains the character '0' is titled with the
				// internal_storage string instead of its own name.
				titleView.setText(StringsKt.contains(this.currentDir.getName(), "0", false) ? this.context.getString(R.string.internal_storage) : this.currentDir.getName());
			}

			// Both lists are cleared together so their positions stay aligned.
			this.names.clear();
			this.files.clear();
			LiveDataHelper.INSTANCE.runIf(this.currentDir.exists(), (Function0) (() -> {
				File[] children = DirectoryChooser.this.getCurrentDir().listFiles();
				// listFiles returns null when the directory can't be read; in that case only the
				// two labels are added.
				if (children != null) {
					for (File child : children) {
						List<String> nameList = DirectoryChooser.this.getNames();
						String name = child.getName();
						Intrinsics.checkNotNullExpressionValue(name, "it.name");
						nameList.add(name);
						List<File> fileList = DirectoryChooser.this.getFiles();
						Intrinsics.checkNotNullExpressionValue(child, "it");
						fileList.add(child);
					}
				}
				// Names are sorted in natural String order and files are compared on the same
				// getName strings, so after both sorts names[k] and files[k] describe the same
				// child; the labels inserted below shift names by two.
				CollectionsKt.sort(DirectoryChooser.this.getNames());
				List<File> fileList = DirectoryChooser.this.getFiles();
				if (fileList.size() > 1) {
					CollectionsKt.sortWith(fileList, new FileNameComparator<>());
				}
				// The two navigation rows always come first
				DirectoryChooser.this.getNames().add(0, DirectoryChooser.this.getInternalStorageLabel());
				DirectoryChooser.this.getNames().add(1, DirectoryChooser.this.getParentFolderLabel());
				return Unit.INSTANCE;
			}));
		}
	}

	public static final void onCancelClicked(FullScreenDialog dialogFullScreen, View it) {
		Intrinsics.checkNotNullParameter(dialogFullScreen, "$dialogFullScreen");
		dialogFullScreen.dismiss();
	}

	/**
	 * Done only dismisses, the same as cancel; onChooseDir is invoked from the choose button
	 * alone.
	 */
	public static final void onDoneClicked(FullScreenDialog dialogFullScreen, View it) {
		Intrinsics.checkNotNullParameter(dialogFullScreen, "$dialogFullScreen");
		dialogFullScreen.dismiss();
	}

	public static final void onChooseClicked(DirectoryChooser chooser, FullScreenDialog dialogFullScreen, View it) {
		Intrinsics.checkNotNullParameter(chooser, "this$0");
		Intrinsics.checkNotNullParameter(dialogFullScreen, "$dialogFullScreen");
		// A current directory whose name contains '0' or the internal_storage text is refused with
		// a toast; any other closes the dialog first and then passes currentDir to onChooseDir.
		if (!StringsKt.contains(chooser.getCurrentDir().getName(), "0", false) && !StringsKt.contains(chooser.getCurrentDir().getName(), chooser.getContext().getString(R.string.internal_storage), false)) {
			dialogFullScreen.dismiss();
			chooser.getOnChooseDir().invoke(chooser.getCurrentDir());
		} else {
			Toaster toaster = Toaster.INSTANCE;
			String message = chooser.getContext().getString(R.string.choose_any_folder);
			Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.choose_any_folder)");
			toaster.show(message);
		}

	}

	@Override
	public DialogBinding createBinding(ViewGroup container) {
		DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(this.context), container, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), container, false)");
		return binding;
	}

	@Override
	public void bindDialog(final DialogBinding dialogBinding, final FullScreenDialog<DialogBinding> dialogFullScreen) {
		Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
		Intrinsics.checkNotNullParameter(dialogFullScreen, "dialogFullScreen");
		dialogBinding.cancelButton.setOnClickListener(view -> onCancelClicked(dialogFullScreen, view));
		dialogBinding.doneButton.setOnClickListener(view -> onDoneClicked(dialogFullScreen, view));
		dialogBinding.chooseButton.setOnClickListener(view -> onChooseClicked(this, dialogFullScreen, view));
		// Orientation 1 is vertical, which matches the LinearLayoutManager's default direction.
		DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rv_divider);
		if (drawable != null)
			decoration.setDrawable(drawable);
		dialogBinding.recyclerView.addItemDecoration(decoration);
		RecyclerView recyclerView = dialogBinding.recyclerView;
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		dialogBinding.recyclerView.setAdapter(new ItemAdapter<>(new ItemAdapter.Delegate<FileItemBinding>() {

			@Override
			public int getItemCount() {
				return DirectoryChooser.this.getNames().size();
			}

			@Override
			public void bindData(FileItemBinding rvBinding, final int position) {
				Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
				int hidden = 8;
				// Rows 0 and 1 are the navigation labels and have no file behind them
				if (position < 2) {
					// 8 is View.GONE, so label rows collapse the icon and both count texts.
					rvBinding.folderCountText.setVisibility(8);
					rvBinding.fileCountText.setVisibility(8);
					rvBinding.iconView.setVisibility(8);
				} else {
					// Position 2 maps to files[0], position 3 to files[1], and so on.
					File file = (File) DirectoryChooser.this.getFiles().get(position - 2);
					rvBinding.iconView.setVisibility(0);
					Glide.with(DirectoryChooser.this.getContext())
							.load(file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file).into(rvBinding.iconView);
					rvBinding.folderCountText.setVisibility(file.isFile() ? 8 : 0);
					rvBinding.fileCountText.setVisibility(!file.isFile() ? 0 : hidden);
					rvBinding.folderCountText.setVisibility(0);
					rvBinding.fileCountText.setVisibility(0);
					// listFiles returns null for a plain file or an unreadable folder, and that
					// counts as 0.
					File[] folders = file.listFiles(child -> child.isDirectory());
					int folderCount = folders == null ? 0 : folders.length;
					File[] plainFiles = file.listFiles(child -> child.isFile());
					int fileCount = plainFiles == null ? 0 : plainFiles.length;
					// This branch sets the final visibility: directories show both counts with
					// their numbers, and anything else gets 4, View.INVISIBLE, which keeps the
					// row's layout space.
					if (file.isDirectory()) {
						rvBinding.folderCountText.setText(DirectoryChooser.this.getContext()
								.getString(R.string.folders, Integer.valueOf(folderCount)));
						rvBinding.fileCountText.setText(DirectoryChooser.this.getContext()
								.getString(R.string.files, Integer.valueOf(fileCount)));
						rvBinding.folderCountText.setVisibility(0);
						rvBinding.fileCountText.setVisibility(0);
					} else {
						rvBinding.folderCountText.setVisibility(4);
						rvBinding.fileCountText.setVisibility(4);
					}
				}
				// Runs for every row, labels included, because names has an entry for each
				// position.
				rvBinding.nameText.setText((CharSequence) DirectoryChooser.this.getNames().get(position));
			}

			@Override
			public FileItemBinding createBinding(ViewGroup parent, int viewType) {
				Intrinsics.checkNotNullParameter(parent, "parent");
				FileItemBinding binding = FileItemBinding.inflate(LayoutInflater.from(DirectoryChooser.this.getContext()), parent, false);
				Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), parent, false)");
				return binding;
			}

			@Override
			public void bindListeners(FileItemBinding rvBinding, final RecyclerView.ViewHolder rvHolder, int position) {
				Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
				Intrinsics.checkNotNullParameter(rvHolder, "rvHolder");
				rvBinding.getRoot().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The position is read at click time rather than bound, because navigation
						// rebuilds the lists under the same holders.
						int index = rvHolder.getAdapterPosition();
						// Rows are told apart by their text: a name containing the
						// internal-storage label resets to rootDir, one containing the parent
						// label goes up, and any other row opens files[index - 2].
						if (StringsKt.contains((String) DirectoryChooser.this.getNames().get(index), DirectoryChooser.this.getInternalStorageLabel(), false)) {
							DirectoryChooser.this.navigateTo(DirectoryChooser.this.getRootDir());
						} else if (StringsKt.contains((String) DirectoryChooser.this.getNames().get(index), DirectoryChooser.this.getParentFolderLabel(), false)) {
							// Going up is blocked at rootDir, so the parent row never moves above
							// the root.
							if (!Intrinsics.areEqual(DirectoryChooser.this.getCurrentDir(), DirectoryChooser.this.getRootDir())) {
								DirectoryChooser.this.navigateTo(DirectoryChooser.this.getParentDir());
							}
						} else {
							DirectoryChooser.this.navigateTo((File) DirectoryChooser.this.getFiles().get(index - 2));
						}

						// Both lists were rebuilt in place, so the whole adapter is refreshed.
						RecyclerView.Adapter adapter = dialogBinding.recyclerView.getAdapter();
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}

					}
				});
			}
		}));
	}

	public DirectoryChooser(Context context, FragmentManager fragmentManager, File rootDir, Function1<? super File, Unit> onChooseDir) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
		Intrinsics.checkNotNullParameter(rootDir, "rootDir");
		Intrinsics.checkNotNullParameter(onChooseDir, "onChooseDir");
		this.context = context;
		this.rootDir = rootDir;
		this.onChooseDir = (Function1<File, Unit>) onChooseDir;
		this.dialogTag = "DirectoryChooser";
		this.internalStorageLabel = "..< Internal storage >";
		this.parentFolderLabel = ".< Parent folder >";
		this.names = (List) (new ArrayList());
		this.files = (List) (new ArrayList());
		// Both start at rootDir; navigateTo below sets parentDir to rootDir's real parent.
		this.currentDir = this.rootDir;
		this.parentDir = this.rootDir;
		this.dialog = LazyKt.lazy((Function0) (() -> {
			return new FullScreenDialog(this, false, false, null, false, 28, null);
		}));
		// Lists the root before showing, which also creates the dialog through the lazy getter.
		this.navigateTo(this.currentDir);
		// Showing happens in the constructor, so creating a DirectoryChooser opens the dialog
		// immediately.
		this.getDialog().show(fragmentManager, this.dialogTag);
	}
}
