/*
 * Defines a row of the backup_folders Room table: eleven string columns keyed by id, with count
 * and progress kept as decimal text. The same object is passed as a Parcelable, turned into a Gson
 * JsonObject, and converted to and from BackupFolderRow. Parceling writes and reads the fields in
 * one fixed order. The Creator builds entities from rows and fills unset columns with empty
 * strings through the mask constructor.
 */
package siva.app.backuptopc.controls.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import unnamed.BackupFolderRow;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkUtils;
import com.google.gson.JsonObject;

@Entity(tableName = "backup_folders")
public final class BackupFolderEntity implements Parcelable {


    /**
     * The id must be unique per row, and fromRvBackupFolder uses the folder path as the id.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;
    @ColumnInfo(name = "name")
    public String name;
    /**
     * The field appPath maps to the column path, while toJsonObject names it appPath.
     */
    @ColumnInfo(name = "path")
    public String appPath;
    @ColumnInfo(name = "receiver")
    public String receiver;
    @ColumnInfo(name = "status")
    public String status;
    @ColumnInfo(name = "date_time")
    public String dateTime;
    @ColumnInfo(name = "category")
    public String category;
    @ColumnInfo(name = "tag")
    public String tag;
    /**
     * count and progress are text columns, but toRvBackupFolder parses both as ints, so they must
     * hold decimal integers.
     */
    @ColumnInfo(name = "count")
    public String count;
    @ColumnInfo(name = "progress")
    public String progress;
    @ColumnInfo(name = "receiver_path")
    public String receiverPath;

    /**
     * Stores the arguments as given. Every column is NOT NULL in the table, so a null field fails
     * when Room writes the row.
     */
    public BackupFolderEntity(@NonNull String id, @NonNull String name, @NonNull String appPath, @NonNull String receiver,
                              @NonNull String status, @NonNull String dateTime, @NonNull String category,
                              @NonNull String tag, @NonNull String count, @NonNull String progress, @NonNull String receiverPath) {

        this.id = id;
        this.name = name;
        this.appPath = appPath;
        this.receiver = receiver;
        this.status = status;
        this.dateTime = dateTime;
        this.category = category;
        this.tag = tag;
        this.count = count;
        this.progress = progress;
        this.receiverPath = receiverPath;
    }

    public static final @NonNull Creator CREATOR = new Creator(null);

    public String getAppPath() {
        return appPath;
    }

    public String getCategory() {
        return category;
    }

    public String getCount() {
        return count;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProgress() {
        return progress;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPath() {
        return receiverPath;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public void setCount(@NonNull String count) {
        Intrinsics.checkNotNullParameter(count, "<set-?>");
        this.count = count;
    }

    public void setProgress(@NonNull String progress) {
        Intrinsics.checkNotNullParameter(progress, "<set-?>");
        this.progress = progress;
    }

    public void setReceiverPath(@NonNull String receiverPath) {
        Intrinsics.checkNotNullParameter(receiverPath, "<set-?>");
        this.receiverPath = receiverPath;
    }

    public void setStatus(@NonNull String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    /**
     * Property names follow the field names, so the path column appears as appPath, and every
     * value is a string, count and progress included.
     */
    public @NonNull JsonObject toJsonObject() {
        JsonObject localJSONObject = new JsonObject();
        localJSONObject.addProperty("id", id);
        localJSONObject.addProperty("name", name);
        localJSONObject.addProperty("appPath", appPath);
        localJSONObject.addProperty("status", status);
        localJSONObject.addProperty("dateTime", dateTime);
        localJSONObject.addProperty("category", category);
        localJSONObject.addProperty("tag", tag);
        localJSONObject.addProperty("count", count);
        localJSONObject.addProperty("progress", progress);
        localJSONObject.addProperty("receiver", receiver);
        localJSONObject.addProperty("receiverPath", receiverPath);
        return localJSONObject;
    }

    /**
     * For example, progress "3" and count "10" give row progress 3, count 10 and
     * calculatePercentage(3, 10). An empty or non-numeric string throws NumberFormatException.
     */
    public @NonNull BackupFolderRow toRvBackupFolder() {
        BackupFolderRow row = new BackupFolderRow(name,
                appPath, Integer.parseInt(progress), Integer.parseInt(count), NetworkUtils.INSTANCE.calculatePercentage(Integer.parseInt(
                progress), Integer.parseInt(count)), status, receiverPath);
        return row;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull  Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(appPath);
        parcel.writeString(receiver);
        parcel.writeString(status);
        parcel.writeString(dateTime);
        parcel.writeString(category);
        parcel.writeString(tag);
        parcel.writeString(count);
        parcel.writeString(progress);
        parcel.writeString(receiverPath);
    }

    public static final class Creator implements Parcelable.Creator<BackupFolderEntity> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public BackupFolderEntity createFromParcel(  Parcel parcel) {
            return new BackupFolderEntity(parcel);
        }

        @Override
        public BackupFolderEntity[] newArray(int size) {
            return new BackupFolderEntity[size];
        }

        /**
         * Uses the path as both id and appPath, the storage name as name, the total count as count
         * and the backed-up count as progress. Mask 248 is 8+16+32+64+128, so receiver, status,
         * dateTime, category and tag become "" instead of the nulls passed.
         */
        public final BackupFolderEntity  fromRvBackupFolder(  BackupFolderRow rvBackupFolder) {
            Intrinsics.checkNotNullParameter(rvBackupFolder, "rvBackupFolder");
            BackupFolderEntity entity = new BackupFolderEntity(rvBackupFolder.getPath(),
                    rvBackupFolder.getStorageName(), rvBackupFolder.getPath(), null, null, null, null, null,
                    String.valueOf(rvBackupFolder.getTotalCount()), String.valueOf(rvBackupFolder.getBackedUpCount()),
                    rvBackupFolder.getReceiverPath(), 248, null);
            return entity;
        }
    }

    // Bits of mask select which of receiver..receiverPath fall back to ""
    public BackupFolderEntity(String id, String name, String appPath, String receiver, String status, String dateTime,
                              String category, String tag, String count, String progress, String receiverPath,
                              int mask, DefaultConstructorMarker marker) {
        // id, name and appPath have no bit, so whatever is passed for them goes through unchanged,
        // null included.
        this(id, name, appPath, (mask & 8) != 0 ? "" : receiver, (mask & 0x10) != 0 ? "" : status,
                (mask & 0x20) != 0 ? "" : dateTime, (mask & 0x40) != 0 ? "" : category,
                (mask & 0x80) != 0 ? "" : tag, (mask & 0x100) != 0 ? "" : count,
                (mask & 0x200) != 0 ? "" : progress, (mask & 0x400) != 0 ? "" : receiverPath);
    }

    public BackupFolderEntity(Parcel parcel) {
        this(readRequiredString(parcel), readRequiredString(parcel),
                readRequiredString(parcel), readRequiredString(parcel),
                readRequiredString(parcel), readRequiredString(parcel),
                readRequiredString(parcel), readRequiredString(parcel),
                readRequiredString(parcel), readRequiredString(parcel),
                readRequiredString(parcel));
    }

    /**
     * Throws when the parcel holds null at this position, for example a field that was null when
     * it was written.
     */
    private static String readRequiredString(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String value = parcel.readString();
        Intrinsics.checkNotNull(value);
        return value;
    }

}
