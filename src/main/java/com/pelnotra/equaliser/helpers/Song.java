/*
 * Immutable track record built from a library row or read back from a Parcel. writeToParcel and
 * CREATOR must handle the seven fields in the same order, three longs, three strings and one int,
 * since a Parcel holds no field names.
 */
package com.pelnotra.equaliser.helpers;

import android.os.Parcel;
import android.os.Parcelable;

/** A track as the playback service reports it. It crosses processes through ITimberService. */
public class Song implements Parcelable {

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            // Read in constructor order, which matches the write order below: id, album id, artist
            // id, title, artist, album, duration.
            return new Song(in.readLong(), in.readLong(), in.readLong(), in.readString(),
                    in.readString(), in.readString(), in.readInt());
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public final long id;
    public final long albumId;
    public final long artistId;
    public final String title;
    public final String artistName;
    public final String albumName;
    /**
     * Length in milliseconds, as read from the library row.
     */
    public final int duration;

    public Song(long id, long albumId, long artistId, String title, String artistName,
                String albumName, int duration) {
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(albumId);
        dest.writeLong(artistId);
        dest.writeString(title);
        dest.writeString(artistName);
        dest.writeString(albumName);
        dest.writeInt(duration);
    }
}
