package unnamed

/** One row of the folder list: counts of the folder's files and the share already backed up. */
data class BackupFolderRow(
    val storageName: String,
    val path: String,
    val backedUpCount: Int,
    val totalCount: Int,
    val percentage: Int,
    val status: String,
    val receiverPath: String
)
