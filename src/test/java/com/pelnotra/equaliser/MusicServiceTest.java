/*
 * Runs the playback service under Robolectric against a test media library and calls it through
 * ITimberService, both directly and through a forwarding Binder that forces the proxy path. Setup
 * registers the library provider, creates the service and binds once per test. Tests then drive
 * the queue, play order, repeat modes, sleep timer and playback figures, advancing the main
 * looper's clock with idleFor to let tracks finish and timers fire. Track facts the tests rely on,
 * such as track 1 lasting 180000 ms and track 3 lasting 150000 ms, come from that provider.
 */
package com.pelnotra.equaliser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelnotra.equaliser.helpers.Song;
import com.pelnotra.equaliser.host.MediaLibraryProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private ServiceController<MusicService> controller;
    private IBinder binder;
    private ITimberService service;

    @Before
    public void bind() {
        // Registered under the authority media, so the MediaStore URIs the service queries resolve
        // to this provider.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        controller = Robolectric.buildService(MusicService.class).create();
        binder = controller.get().onBind(new Intent());
        // The binder is the service's own stub, so asInterface returns it as is and calls run
        // in-process without parcelling.
        service = ITimberService.Stub.asInterface(binder);
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs what comes due, which fires the sleep
        // task and lets playback reach a track's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void openPlaysAndPauses() throws RemoteException {
        // An empty list is ignored, leaving no queue and state NONE.
        service.open(new long[0], 0, 7, 2);
        assertEquals(0, service.getQueueSize());
        assertEquals(PlaybackState.STATE_NONE, service.getPlaybackState());

        // Position 1 picks track 2, which is prepared but not started, hence STOPPED.
        service.open(new long[]{1, 2, 3}, 1, 7, 2);
        assertArrayEquals(new long[]{1, 2, 3}, service.getQueue());
        assertEquals(2, service.getSongId());
        assertEquals(PlaybackState.STATE_STOPPED, service.getPlaybackState());
        assertFalse(service.isPlaying());
        service.play();
        assertTrue(service.isPlaying());
        assertEquals(PlaybackState.STATE_PLAYING, service.getPlaybackState());
        service.pause();
        assertFalse(service.isPlaying());
        assertEquals(PlaybackState.STATE_PAUSED, service.getPlaybackState());
    }

    @Test
    public void openFileFindsTheTrackByPath() throws RemoteException {
        service.openFile("/sdcard/Music/night_drive.mp3");
        assertArrayEquals(new long[]{3}, service.getQueue());
        assertEquals("Night Drive", service.getTrackName());
        service.openFile("/sdcard/Music/unknown.mp3");
        assertArrayEquals(new long[]{3}, service.getQueue());
    }

    @Test
    public void queueEditsKeepTheCurrentTrack() throws RemoteException {
        // On an empty queue enqueue acts as open, so position 1 makes track 2 current.
        service.enqueue(new long[]{1, 2, 3, 4}, 1, 7, 2);
        assertEquals(2, service.getSongId());
        // The same id may be queued twice; each copy gets its own entry.
        service.enqueue(new long[]{1}, 0, 7, 2);
        assertArrayEquals(new long[]{1, 2, 3, 4, 1}, service.getQueue());

        // Moving 1 to 3 in 1 2 3 4 1 takes out 2 and reinserts it at index 3, so track 2 is still
        // current, now at position 3.
        service.moveQueueItem(1, 3);
        assertArrayEquals(new long[]{1, 3, 4, 2, 1}, service.getQueue());
        assertEquals(3, service.getQueuePosition());
        assertEquals(2, service.getSongId());

        // Position 0 holds track 1, not 3, so nothing is removed.
        assertFalse(service.removeFromQueue(3, 0));
        assertTrue(service.removeFromQueue(1, 0));
        assertArrayEquals(new long[]{3, 4, 2, 1}, service.getQueue());
        // Removing the first entry shifts the current track 2 from position 3 to 2.
        assertEquals(2, service.getQueuePosition());

        service.setQueuePosition(0);
        assertEquals(3, service.getSongId());
        assertTrue(service.isPlaying());
        // Track 3 sits at order index 0 and is playing; once it is removed, the entry now at index
        // 0, track 4, becomes current and keeps playing.
        service.removeTrack(0);
        assertArrayEquals(new long[]{4, 2, 1}, service.getQueue());
        assertEquals("the next track becomes current", 4, service.getSongId());
        assertTrue(service.isPlaying());
        // Position 1 holds track 2, not the current one, so track 4 stays.
        service.removeTrack(1);
        assertEquals(4, service.getSongId());
    }

    @Test
    public void nextPreviousRepeatAndShuffle() throws RemoteException {
        service.open(new long[]{1, 2, 3, 4}, 0, 7, 2);
        service.next();
        assertEquals(2, service.getSongId());
        assertTrue(service.isPlaying());
        service.previous();
        assertEquals(1, service.getSongId());

        service.cycleRepeat();
        // Each cycle from NONE moves to ALL, then CURRENT, then back to NONE.
        assertEquals(MusicService.REPEAT_ALL, repeatAfterEndOf(4));
        service.cycleRepeat();
        assertEquals(MusicService.REPEAT_CURRENT, repeatAfterEndOf(4));
        service.cycleRepeat();
        assertEquals(MusicService.REPEAT_NONE, repeatAfterEndOf(4));

        service.setQueuePosition(2);
        // Track 3 is current at queue position 2, so it leads the shuffled order.
        service.setShuffleEnabled(true);
        assertEquals(1, service.getShuffleMode());
        assertEquals(3, service.getSongId());
        int[] order = service.getQueueOrder();
        assertEquals(2, order[0]);
        int[] sorted = order.clone();
        Arrays.sort(sorted);
        // The shuffled order is a permutation of the four queue positions.
        assertArrayEquals(new int[]{0, 1, 2, 3}, sorted);
        service.next();
        // next follows the play order, not the queue.
        assertEquals(service.getQueueItemId(order[1]), service.getSongId());

        service.toggleShuffle();
        assertEquals(0, service.getShuffleMode());
        // Turning shuffle off rebuilds the order to follow the queue.
        assertArrayEquals(new int[]{0, 1, 2, 3}, service.getQueueOrder());
    }

    /** Plays the track at the end of the queue to its end and tells which repeat mode that showed. */
    private int repeatAfterEndOf(long lastId) throws RemoteException {
        service.setQueuePosition(service.indexOfTrackId(lastId));
        // Running 100 ms past the track's duration makes the player complete, which goes through
        // the service's repeat handling.
        idleFor(service.getDuration() + 100);
        // A stop at the end keeps the last track current, which marks REPEAT_NONE.
        if (!service.isPlaying()) {
            assertEquals(lastId, service.getSongId());
            return MusicService.REPEAT_NONE;
        }
        // Still on the same track means it was replayed; any other track means the order wrapped.
        return service.getSongId() == lastId ? MusicService.REPEAT_CURRENT : MusicService.REPEAT_ALL;
    }

    @Test
    public void endOfQueueFollowsEachRepeatMode() throws RemoteException {
        service.open(new long[]{3, 4}, 0, 7, 2);
        service.play();
        // Track 3 lasts 150000 ms, so 100 ms more ends it and track 4 starts.
        idleFor(150000 + 100);
        assertEquals("a finished track plays the next", 4, service.getSongId());
        assertTrue(service.isPlaying());

        assertEquals(MusicService.REPEAT_NONE, repeatAfterEndOf(4));
        assertEquals(PlaybackState.STATE_STOPPED, service.getPlaybackState());
        // With REPEAT_NONE, next at the last entry has no step, so the service stays stopped on
        // track 4.
        service.next();
        assertEquals("next at the end stops there", 4, service.getSongId());
        assertFalse(service.isPlaying());

        service.setRepeatMode(MusicService.REPEAT_CURRENT);
        assertEquals(MusicService.REPEAT_CURRENT, repeatAfterEndOf(4));
        // A replayed track starts again from the beginning, hence a position under one second.
        assertTrue(service.getPosition() < 1000);

        service.setRepeatMode(MusicService.REPEAT_ALL);
        assertEquals(MusicService.REPEAT_ALL, repeatAfterEndOf(4));
        assertEquals(3, service.getSongId());
        // From track 3 at the start of the order, previous under REPEAT_ALL wraps to the last
        // entry, track 4.
        service.previous();
        assertEquals(4, service.getSongId());
    }

    @Test
    public void queueQueriesFollowThePlayOrder() throws RemoteException {
        // Reversed queue 4 3 2 1, so queue positions and track ids differ.
        service.open(new long[]{4, 3, 2, 1}, 0, 7, 2);
        assertEquals(4, service.getQueueSize());
        assertEquals(3, service.getQueueItemId(1));
        assertEquals(-1, service.getQueueItemId(9));
        assertEquals(2, service.indexOfTrackId(2));
        assertEquals(-1, service.indexOfTrackId(9));
        // Unshuffled, order positions equal queue positions: 3 - 1 + 1 = 3, and an end before the
        // start counts 0.
        assertEquals(3, service.countTracksBetween(1, 3));
        assertEquals(0, service.countTracksBetween(3, 1));

        service.setShuffleEnabled(true);
        int[] order = service.getQueueOrder();
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], service.getQueueItemAt(i));
            assertEquals(i, service.getTrackPosition(service.getQueueItemId(order[i])));
        }
        // The first and last order entries span the whole queue of 4 tracks.
        assertEquals(4, service.countTracksBetween(order[0], order[3]));
        assertEquals(-1, service.getTrackPosition(9));
    }

    @Test
    public void currentTrackInfoComesFromTheLibrary() throws RemoteException {
        // Before any open there is no song and the id is -1.
        assertNull(service.getCurrentSong());
        assertEquals(-1, service.getSongId());

        service.open(new long[]{1, 3}, 1, 7, 2);
        Song song = service.getCurrentSong();
        assertEquals(3, song.id);
        assertEquals("Night Drive", song.title);
        assertEquals(150000, song.duration);
        assertEquals(101, service.getAlbumId());
        assertEquals(11, service.getArtistId());
        assertEquals("Night Drive", service.getTrackName());
        assertEquals("Neon Roads", service.getAlbumName());
        assertEquals("Static Bloom", service.getArtistName());
        // Album 101 appended to the album art base.
        assertEquals("content://media/external/audio/albumart/101", service.getAlbumArtPath());
        assertEquals("Morning Light", service.getSongAt(0).title);
        // Position 2 lies past a two-track queue, so there is no song.
        assertNull(service.getSongAt(2));
    }

    @Test
    public void playbackFigures() throws RemoteException {
        service.open(new long[]{1}, 0, 7, 2);
        assertEquals(180000, service.getDuration());
        service.play();
        idleFor(5000);
        // 5000 ms of looper time gives 5000 ms of playback.
        assertEquals(5000, service.getPosition());
        service.seek(60000);
        idleFor(0);
        assertEquals(60000, service.getPosition());
        // The buffer stays at 100 percent after setCurrent, so the buffered position is the full
        // 180000, and 180000 - 60000 = 120000 lies ahead of the position.
        assertEquals(180000, service.getBufferedPosition());
        assertEquals(120000, service.getBufferedDuration());

        AudioManager audio = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertEquals(5, service.getVolume());
    }

    @Test
    public void sleepTimerPausesWhenItRunsOut() throws RemoteException {
        assertEquals(0, service.getSleepTimerRemaining());
        service.open(new long[]{1}, 0, 7, 2);
        service.play();
        // One minute arms a 60000 ms timer, so 20000 ms later 40000 remain.
        controller.withIntent(sleep(1)).startCommand(0, 1);
        idleFor(20000);
        assertEquals(40000, service.getSleepTimerRemaining());
        // The remaining 40000 ms fire the timer, which pauses and clears the deadline.
        idleFor(40000);
        assertFalse(service.isPlaying());
        assertEquals(0, service.getSleepTimerRemaining());

        service.play();
        controller.withIntent(sleep(1)).startCommand(0, 2);
        // A count of 0 removes the pending task, so no pause follows even after 70000 ms.
        controller.withIntent(sleep(0)).startCommand(0, 3);
        assertEquals(0, service.getSleepTimerRemaining());
        idleFor(70000);
        assertTrue("a cancelled timer does not pause", service.isPlaying());
    }

    private static Intent sleep(int minutes) {
        return new Intent(MusicService.ACTION_SLEEP_TIMER).putExtra(MusicService.EXTRA_MINUTES, minutes);
    }

    @Test
    public void callsCrossProcessesThroughTheProxy() throws RemoteException {
        assertSame(binder, service);
        final IBinder stub = binder;
        // queryLocalInterface returns null so asInterface builds a proxy, and onTransact hands
        // each Parcel to the real stub, so every argument and result is marshalled.
        Binder remote = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
        ITimberService proxy = ITimberService.Stub.asInterface(remote);
        assertNotSame(service, proxy);
        assertSame(remote, proxy.asBinder());

        assertNull(proxy.getCurrentSong());
        // 77 << 40 needs more than 32 bits, so this checks that a long survives the Parcel;
        // position 2 makes track 3 current.
        proxy.open(new long[]{1, 2, 3, 4}, 2, 77L << 40, 5);
        assertArrayEquals(new long[]{1, 2, 3, 4}, proxy.getQueue());
        assertEquals(2, proxy.getQueuePosition());
        // Moving 0 to 3 turns 1 2 3 4 into 2 3 4 1.
        proxy.moveQueueItem(0, 3);
        assertArrayEquals(new long[]{2, 3, 4, 1}, proxy.getQueue());
        // Shuffle is still off, so positions 0 to 2 count 3 tracks.
        assertEquals(3, proxy.countTracksBetween(0, 2));
        assertEquals(0, proxy.countTracksBetween(2, 0));
        assertEquals(2, proxy.indexOfTrackId(4));
        assertEquals(2, proxy.getTrackPosition(4));
        // Position 0 now holds track 2, so the id 1 does not match.
        assertFalse(proxy.removeFromQueue(1, 0));
        proxy.setShuffleEnabled(true);
        assertEquals(1, proxy.getShuffleMode());
        // Seeking works on the prepared, stopped track, and play then continues from 90000 ms.
        proxy.seek(90000);
        proxy.play();
        idleFor(0);
        assertTrue(proxy.isPlaying());
        assertEquals(90000, proxy.getPosition());

        Song song = proxy.getCurrentSong();
        assertEquals(3, song.id);
        assertEquals(101, song.albumId);
        assertEquals(11, song.artistId);
        assertEquals("Night Drive", song.title);
        assertEquals("Static Bloom", song.artistName);
        assertEquals("Neon Roads", song.albumName);
        assertEquals(150000, song.duration);
        // Queue position 2 now holds track 4.
        assertEquals("Last Call", proxy.getSongAt(2).title);
        assertNull(proxy.getSongAt(9));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // A different interface token makes the stub reject the call with a SecurityException; the
        // lambda catches it whether it escapes transact or comes back through the reply.
        data.writeInterfaceToken("com.example.IOther");
        assertThrows(SecurityException.class, () -> {
            remote.transact(ITimberService.Stub.TRANSACTION_play, data, reply, 0);
            reply.readException();
        });
    }
}
