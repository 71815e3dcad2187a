package bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One picture of the device's media store in the album picker: its id, content uri and file
 * path, whether it is picked and its place (1-based) in the picked list, 0 when not picked.
 * Parcelable, as the picked list goes back to the caller in the result intent.
 */
public class LocalMedia implements Parcelable {
    private final int id;
    private final Uri uri;
    private final String path;
    private boolean checked;
    private int num;

    public LocalMedia(int id, Uri uri, String path) {
        this.id = id;
        this.uri = uri;
        this.path = path;
    }

    protected LocalMedia(Parcel in) {
        id = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        checked = in.readByte() != 0;
        num = in.readInt();
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /** The media store's small thumbnail of the picture, or null when it has none. */
    public Bitmap getThumbBitmap(Context context) {
        return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
    }
}
