// Stand-in for the device's media library (Robolectric has none): a ContentProvider for the
// authority "media" over a few made-up tracks, each also given to ShadowMediaPlayer so that
// MediaPlayer can play its content URI.
package com.pelnotra.equaliser.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class MediaLibraryProvider extends ContentProvider {

    /** _id, title, artist, album, artist_id, album_id, duration (ms), _data */
    public static final Object[][] TRACKS = {
            {1, "Morning Light", "The Lanterns", "First Light", 10, 100, 180000, "/sdcard/Music/morning_light.mp3"},
            {2, "River Song", "The Lanterns", "First Light", 10, 100, 200000, "/sdcard/Music/river_song.mp3"},
            {3, "Night Drive", "Static Bloom", "Neon Roads", 11, 101, 150000, "/sdcard/Music/night_drive.mp3"},
            {4, "Last Call", "Static Bloom", "Neon Roads", 11, 101, 120000, "/sdcard/Music/last_call.mp3"},
    };

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT,"
                + " artist_id INTEGER, album_id INTEGER, duration INTEGER, _data TEXT)");
        for (Object[] track : TRACKS) {
            db.execSQL("INSERT INTO audio VALUES (?, ?, ?, ?, ?, ?, ?, ?)", track);
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (Integer) track[0]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getContext(), uri),
                    new ShadowMediaPlayer.MediaInfo((Integer) track[6], 0));
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Ignores the URI, so every URI gets the one audio table, unlike Android's media provider,
        // which picks the table from the URI.
        return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Null here, unlike Android's media provider, which returns a MIME type for its URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media library is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media library is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media library is read-only");
    }
}
