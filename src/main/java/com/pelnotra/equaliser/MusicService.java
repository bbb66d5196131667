/*
 * Plays tracks from the device's media library, holding a queue of entries and a separate play
 * order that share the same Entry objects, so finding or removing an entry in one list works by
 * identity in the other. Clients call the inner stub, which opens or edits the queue, moves
 * through the order with step and goTo, and drives one MediaPlayer whose condition mState mirrors.
 * The player's completion listener also goes through step and goTo, and a main looper handler runs
 * the sleep task that onStartCommand arms. All state lives in the service's fields, which the stub
 * reads and writes directly.
 */
package com.pelnotra.equaliser;

import android.app.Service;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.pelnotra.equaliser.helpers.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The playback service. It plays the device's media library through a queue and a play order,
 * and serves its clients through the one ITimberService.Stub that onBind returns.
 */
public class MusicService extends Service {

    /**
     * Values of mRepeatMode; cycleRepeat walks them as NONE, then ALL, then CURRENT, then back to
     * NONE.
     */
    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_CURRENT = 1;
    public static final int REPEAT_ALL = 2;

    /** Start command that sets the sleep timer; EXTRA_MINUTES of 0 cancels it. */
    public static final String ACTION_SLEEP_TIMER = "com.pelnotra.equaliser.SLEEP_TIMER";
    /**
     * Read with a default of 0, so a missing extra cancels the timer just like an explicit 0.
     */
    public static final String EXTRA_MINUTES = "minutes";

    /**
     * Album art is found under this base with the album id appended, as getAlbumArtPath builds it.
     */
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * Column order fixes the indexes query reads: 0 id, 1 album id, 2 artist id, 3 title, 4
     * artist, 5 album, 6 duration, which is also the Song constructor's argument order.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION
    };

    /** One place in the queue; the same track may stand in several. */
    private static final class Entry {
        /**
         * Entry keeps Object's identity equals, so indexOf, remove and == tell two entries of the
         * same track apart.
         */
        final long id;

        Entry(long id) {
            this.id = id;
        }
    }

    private final ArrayList<Entry> mQueue = new ArrayList<>();
    private final ArrayList<Entry> mOrder = new ArrayList<>();
    /**
     * Null until a track is opened and again after the last entry is removed; its place in mOrder
     * is where step starts counting.
     */
    private Entry mCurrent;
    /**
     * Library row for mCurrent, or null when the query found no row; the track getters read from
     * it.
     */
    private Song mSong;
    private int mRepeatMode = REPEAT_NONE;
    private boolean mShuffle;
    /**
     * NONE means no prepared source, so play, seek and the position getters do nothing; STOPPED
     * follows a successful prepare, then PLAYING or PAUSED.
     */
    private int mState = PlaybackState.STATE_NONE;
    /**
     * Last percentage the player reported; setCurrent resets it to 100 for each new track, and
     * getBufferedPosition scales the duration by it.
     */
    private int mBufferPercent;
    /**
     * Uptime in milliseconds at which the sleep task fires, or 0 when no timer is set.
     */
    private long mSleepUntil;
    private MediaPlayer mPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mSleep = new Runnable() {
        @Override
        public void run() {
            // Cleared first so getSleepTimerRemaining reports 0 once the timer has fired.
            mSleepUntil = 0;
            mBinder.pause();
        }
    };

    private final ServiceStub mBinder = new ServiceStub();

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // ended is true here, so REPEAT_CURRENT replays the same entry, and a null step at
                // the end of the order stops playback.
                mBinder.goTo(mBinder.step(1, true));
            }
        });
        mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercent = percent;
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SLEEP_TIMER.equals(intent.getAction())) {
            // Any earlier timer is dropped before the new one is set, so at most one pause is
            // pending.
            mHandler.removeCallbacks(mSleep);
            int minutes = intent.getIntExtra(EXTRA_MINUTES, 0);
            // For example 1 minute at uptime 1000 sets the deadline to 61000; 0 or a negative
            // count clears it.
            mSleepUntil = minutes > 0 ? SystemClock.uptimeMillis() + minutes * 60000L : 0;
            if (minutes > 0) {
                mHandler.postAtTime(mSleep, mSleepUntil);
            }
        }
        // If the process is killed, the system does not restart the service just to redeliver this
        // command.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The pending sleep task is removed before release, since it would otherwise call pause on
        // a released player.
        mHandler.removeCallbacks(mSleep);
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * Looks up one library row where column equals value and returns it as a Song, or null when
     * the resolver gives no cursor or no row; only the first row is used.
     */
    private Song query(String column, String value) {
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, column + "=?", new String[]{value}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? new Song(cursor.getLong(0), cursor.getLong(1),
                    cursor.getLong(2), cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getInt(6)) : null;
        } finally {
            // Closed in finally so the cursor is released even if reading a column throws.
            cursor.close();
        }
    }

    private final class ServiceStub extends ITimberService.Stub {

        /** Makes the entry current and prepares it, not yet playing. */
        private void setCurrent(Entry entry) {
            mCurrent = entry;
            // The query runs before the player reset, so mSong may be null while playback still
            // works from the content URI.
            mSong = query(MediaStore.Audio.Media._ID, String.valueOf(entry.id));
            // The track counts as fully buffered until the player reports otherwise.
            mBufferPercent = 100;
            mPlayer.reset();
            try {
                mPlayer.setDataSource(MusicService.this, ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, entry.id));
                // Prepare is synchronous, so on return the player can start, which is why STOPPED
                // is set here rather than in a callback.
                mPlayer.prepare();
                mState = PlaybackState.STATE_STOPPED;
            } catch (IOException e) {
                // A failed source leaves mCurrent set but in state NONE, so play and seek ignore
                // it until another entry is set.
                mState = PlaybackState.STATE_NONE;
            }
        }

        /** The play order follows the queue, or with shuffle on is shuffled with the current first. */
        private void resetOrder() {
            mOrder.clear();
            mOrder.addAll(mQueue);
            if (mShuffle && mCurrent != null) {
                Collections.shuffle(mOrder);
                // remove(Object) takes out this exact entry, and it goes back in front so playback
                // carries on from the current track; queue A B C D with C current might become C A
                // D B.
                mOrder.remove(mCurrent);
                mOrder.add(0, mCurrent);
            }
        }

        /** The entry after (delta 1) or before (delta -1) the current one, or null at the end. */
        Entry step(int delta, boolean ended) {
            // Only a natural end repeats the same entry; next and previous pass ended false and
            // move on even in REPEAT_CURRENT.
            if (ended && mRepeatMode == REPEAT_CURRENT) {
                return mCurrent;
            }
            int size = mOrder.size();
            // If mCurrent is not in the order, indexOf gives -1, so a delta of 1 lands on index 0.
            int index = mOrder.indexOf(mCurrent) + delta;
            if (index >= 0 && index < size) {
                return mOrder.get(index);
            }
            // Past either end, REPEAT_NONE gives null and the other modes wrap: with 4 entries, 3
            // + 1 = 4 becomes (4 + 4) % 4 = 0, and 0 - 1 = -1 becomes (-1 + 4) % 4 = 3.
            return mRepeatMode == REPEAT_NONE ? null : mOrder.get((index + size) % size);
        }

        /** Plays the entry, or stops where there is none. */
        void goTo(Entry entry) {
            if (entry != null) {
                setCurrent(entry);
                // setCurrent leaves the player prepared and stopped, so play starts the entry from
                // its beginning.
                play();
            } else if (mCurrent != null) {
                pause();
                // Set after pause, which only acts while playing, so a paused player also ends up
                // STOPPED and keeps its current entry.
                mState = PlaybackState.STATE_STOPPED;
            }
        }

        /** Where the track first stands in the queue or the play order, or -1. */
        private int indexOf(ArrayList<Entry> entries, long trackId) {
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).id == trackId) {
                    return i;
                }
            }
            return -1;
        }

        private boolean inQueue(int position) {
            return position >= 0 && position < mQueue.size();
        }

        @Override
        public void openFile(String file) {
            // The track is looked up by file path in the DATA column; an unknown path leaves the
            // queue as it was.
            Song song = query(MediaStore.Audio.Media.DATA, file);
            if (song != null) {
                // Opens a one-track queue; open does not use its id and type arguments.
                open(new long[]{song.id}, 0, -1, 0);
            }
        }

        @Override
        public void open(long[] list, int position, long id, int type) {
            // An empty or null list returns before the queue is touched, so the current queue and
            // track stay.
            if (list == null || list.length == 0) {
                return;
            }
            mQueue.clear();
            for (long track : list) {
                mQueue.add(new Entry(track));
            }
            // Position is clamped into the list: with 3 tracks, 9 becomes 2 and -1 becomes 0. The
            // chosen track is prepared but not started.
            setCurrent(mQueue.get(Math.max(0, Math.min(position, list.length - 1))));
            // Runs after setCurrent because a shuffled order needs the new current entry to put in
            // front.
            resetOrder();
        }

        @Override
        public void enqueue(long[] list, int position, long id, int type) {
            // With nothing queued, enqueue behaves like open and its position picks the current
            // track.
            if (mQueue.isEmpty()) {
                open(list, position, id, type);
                return;
            }
            for (long track : list) {
                Entry entry = new Entry(track);
                mQueue.add(entry);
                // With shuffle on, new entries go to the end of the existing order without a
                // reshuffle; otherwise the order is rebuilt from the queue.
                if (mShuffle) {
                    mOrder.add(entry);
                }
            }
            if (!mShuffle) {
                resetOrder();
            }
        }

        @Override
        public void moveQueueItem(int from, int to) {
            // Moving 1 to 3 in A C D B style: A B C D loses B to give A C D, then B goes in at 3
            // to give A C D B. The entry objects are kept, so the current track stays current;
            // with shuffle on the play order is left alone.
            mQueue.add(to, mQueue.remove(from));
            if (!mShuffle) {
                resetOrder();
            }
        }

        @Override
        public void setQueuePosition(int index) {
            // Starts playing the chosen entry at once, whatever the state was.
            goTo(mQueue.get(index));
        }

        @Override
        public void play() {
            // Covers STOPPED and PAUSED, so play both resumes a paused track and starts a prepared
            // one.
            if (mState != PlaybackState.STATE_NONE) {
                mPlayer.start();
                mState = PlaybackState.STATE_PLAYING;
            }
        }

        @Override
        public void pause() {
            if (mState == PlaybackState.STATE_PLAYING) {
                mPlayer.pause();
                mState = PlaybackState.STATE_PAUSED;
            }
        }

        @Override
        public void seek(long position) {
            if (mState != PlaybackState.STATE_NONE) {
                mPlayer.seekTo((int) position);
            }
        }

        @Override
        public void next() {
            goTo(step(1, false));
        }

        @Override
        public void previous() {
            // At the start of the order with REPEAT_NONE, step gives null, so previous restarts
            // the current track instead of stopping.
            Entry entry = step(-1, false);
            goTo(entry != null ? entry : mCurrent);
        }

        @Override
        public boolean isPlaying() {
            return mState == PlaybackState.STATE_PLAYING;
        }

        @Override
        public void setShuffleEnabled(boolean enabled) {
            // Only a real change rebuilds the order, so enabling shuffle twice does not reshuffle.
            if (enabled != mShuffle) {
                mShuffle = enabled;
                resetOrder();
            }
        }

        @Override
        public void toggleShuffle() {
            setShuffleEnabled(!mShuffle);
        }

        @Override
        public void cycleRepeat() {
            mRepeatMode = mRepeatMode == REPEAT_NONE ? REPEAT_ALL
                    : mRepeatMode == REPEAT_ALL ? REPEAT_CURRENT : REPEAT_NONE;
        }

        @Override
        public void setRepeatMode(int mode) {
            mRepeatMode = mode;
        }

        @Override
        public int getShuffleMode() {
            return mShuffle ? 1 : 0;
        }

        @Override
        public int getQueuePosition() {
            // Found by identity, so with duplicates this is the current entry's own place; -1 when
            // nothing is current.
            return mQueue.indexOf(mCurrent);
        }

        @Override
        public long[] getQueue() {
            long[] ids = new long[mQueue.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = mQueue.get(i).id;
            }
            return ids;
        }

        @Override
        public int getQueueSize() {
            return mQueue.size();
        }

        @Override
        public long getQueueItemId(int index) {
            return inQueue(index) ? mQueue.get(index).id : -1;
        }

        @Override
        public int getQueueItemAt(int index) {
            // Maps a place in the play order to that entry's place in the queue; getQueueOrder
            // collects this for every order position.
            return index >= 0 && index < mOrder.size() ? mQueue.indexOf(mOrder.get(index)) : -1;
        }

        @Override
        public long getSongId() {
            return mCurrent != null ? mCurrent.id : -1;
        }

        @Override
        public long getAlbumId() {
            return mSong != null ? mSong.albumId : -1;
        }

        @Override
        public long getArtistId() {
            return mSong != null ? mSong.artistId : -1;
        }

        @Override
        public Song getCurrentSong() {
            return mSong;
        }

        @Override
        public Song getSongAt(int position) {
            return inQueue(position)
                    ? query(MediaStore.Audio.Media._ID, String.valueOf(mQueue.get(position).id)) : null;
        }

        @Override
        public long getDuration() {
            // Without a prepared source the duration and position are 0, which also keeps the
            // buffered figures at 0.
            return mState != PlaybackState.STATE_NONE ? mPlayer.getDuration() : 0;
        }

        @Override
        public long getPosition() {
            return mState != PlaybackState.STATE_NONE ? mPlayer.getCurrentPosition() : 0;
        }

        @Override
        public long getBufferedDuration() {
            // For example 180000 buffered and 60000 played gives 120000 still ahead.
            return Math.max(0, getBufferedPosition() - getPosition());
        }

        @Override
        public long getBufferedPosition() {
            // Multiplied before dividing to keep precision: 180000 ms at 100 percent gives 180000,
            // at 50 percent 90000.
            return getDuration() * mBufferPercent / 100;
        }

        @Override
        public String getTrackName() {
            return mSong != null ? mSong.title : null;
        }

        @Override
        public String getAlbumName() {
            return mSong != null ? mSong.albumName : null;
        }

        @Override
        public String getArtistName() {
            return mSong != null ? mSong.artistName : null;
        }

        @Override
        public String getAlbumArtPath() {
            return mSong != null ? ContentUris.withAppendedId(ALBUM_ART_URI, mSong.albumId).toString() : null;
        }

        @Override
        public int getVolume() {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public int countTracksBetween(int startPosition, int endPosition) {
            if (!inQueue(startPosition) || !inQueue(endPosition)) {
                return 0;
            }
            // Both ends become play order positions, so the count follows playing order: ends at
            // order 1 and 3 give 3 - 1 + 1 = 3, and an end before the start gives 0.
            int start = mOrder.indexOf(mQueue.get(startPosition));
            int end = mOrder.indexOf(mQueue.get(endPosition));
            return Math.max(0, end - start + 1);
        }

        @Override
        public int indexOfTrackId(long trackId) {
            return indexOf(mQueue, trackId);
        }

        @Override
        public boolean removeFromQueue(long itemId, int itemPosition) {
            // Both position and id must agree, so a position from a queue that has since changed
            // removes nothing.
            if (!inQueue(itemPosition) || mQueue.get(itemPosition).id != itemId) {
                return false;
            }
            removeTrack(itemPosition);
            return true;
        }

        @Override
        public void removeTrack(int position) {
            Entry entry = mQueue.remove(position);
            int index = mOrder.indexOf(entry);
            mOrder.remove(index);
            if (entry != mCurrent) {
                return;
            }
            // With the last entry gone, current entry, song and player are cleared and the state
            // returns to NONE.
            if (mOrder.isEmpty()) {
                mCurrent = null;
                mSong = null;
                mPlayer.reset();
                mState = PlaybackState.STATE_NONE;
                return;
            }
            // Read before setCurrent, which sets the state to STOPPED.
            boolean playing = isPlaying();
            // The entry that slid into the removed slot of the order becomes current; if the
            // removed one was last, index equals the new size and it wraps to 0.
            setCurrent(mOrder.get(index < mOrder.size() ? index : 0));
            if (playing) {
                play();
            }
        }

        @Override
        public int getAudioSessionId() {
            return mPlayer.getAudioSessionId();
        }

        @Override
        public long getTrackPosition(long trackId) {
            return indexOf(mOrder, trackId);
        }

        @Override
        public int getPlaybackState() {
            return mState;
        }

        @Override
        public int getSleepTimerRemaining() {
            // Milliseconds of uptime until the pause, clamped at 0, and 0 when no timer is set.
            return mSleepUntil > 0 ? (int) Math.max(0, mSleepUntil - SystemClock.uptimeMillis()) : 0;
        }

        @Override
        public int[] getQueueOrder() {
            int[] order = new int[mOrder.size()];
            for (int i = 0; i < order.length; i++) {
                order[i] = getQueueItemAt(i);
            }
            return order;
        }
    }
}
