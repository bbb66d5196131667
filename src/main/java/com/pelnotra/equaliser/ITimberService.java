/*
 * Defines a Binder call contract for a playback service: opening and editing a queue, transport
 * and shuffle/repeat controls, and reads of queue contents, current track details, timing, volume
 * and state. Callers turn a received Binder into an ITimberService with Stub.asInterface, which
 * returns the service object itself when it lives in the same process and a Proxy otherwise. Each
 * Proxy method writes the interface token and its arguments into a Parcel, sends it under a
 * numbered transaction code and reads an exception marker and then the result from the reply. On
 * the service side, Stub.onTransact picks the case for that code, checks the token, reads the
 * arguments in the same order, calls the abstract method a subclass supplies and writes the result
 * back. The two sides stay in step only through the shared DESCRIPTOR, the TRANSACTION_ constants
 * and matching read and write order for each call.
 */
package com.pelnotra.equaliser;

import android.os.RemoteException;
import com.pelnotra.equaliser.helpers.Song;

/**
 * Extending IInterface obliges every implementation to hand back its Binder through asBinder, and
 * every method declares RemoteException because a call may pass through the Proxy and fail in
 * transport rather than in the service.
 */
public interface ITimberService extends android.os.IInterface {

    /**
     * Opens a file for playback
     *
     * @param file Path of the file to open.
     */
    void openFile(String file) throws RemoteException;

    /**
     * Opens a list of songs in the queue
     *
     * @param list     The list of songs to open
     * @param position Specify where to start within the list
     * @param id       Specify the ID of the list
     * @param type     Specify the list type
     */
    void open(long[] list, int position, long id, int type) throws RemoteException;

    /**
     * Adds a list of songs to the queue
     *
     * @param list     The list of songs to add to the queue
     * @param position Specify where to start within the list
     * @param id       Specify the ID of the list
     * @param type     Specify the list type
     */
    void enqueue(long[] list, int position, long id, int type) throws RemoteException;

    /**
     * Moves an item in the queue
     *
     * @param from The position to move the item from
     * @param to   The position to move the item to
     */
    void moveQueueItem(int from, int to) throws RemoteException;

    /**
     * Sets the position in the queue
     *
     * @param index The queue position
     */
    void setQueuePosition(int index) throws RemoteException;

    /**
     * Resumes or starts playback
     */
    void play() throws RemoteException;

    /**
     * Pauses playback
     */
    void pause() throws RemoteException;

    /**
     * Seeks to a position
     */
    void seek(long position) throws RemoteException;

    /**
     * Plays the next song
     */
    void next() throws RemoteException;

    /**
     * Plays the previous song
     */
    void previous() throws RemoteException;

    /**
     * Checks to see if the player is currently playing
     */
    boolean isPlaying() throws RemoteException;

    /**
     * Sets the shuffle mode
     */
    void setShuffleEnabled(boolean enabled) throws RemoteException;

    /**
     * Toggles shuffle state
     */
    void toggleShuffle() throws RemoteException;

    /**
     * Cycles repeat options
     */
    void cycleRepeat() throws RemoteException;

    /**
     * Sets the repeat mode
     */
    void setRepeatMode(int mode) throws RemoteException;

    /**
     * Gets the current shuffle mode
     */
    int getShuffleMode() throws RemoteException;

    /**
     * Gets the current queue position
     */
    int getQueuePosition() throws RemoteException;

    /**
     * Gets the current queue
     */
    long[] getQueue() throws RemoteException;

    /**
     * Gets the queue size
     */
    int getQueueSize() throws RemoteException;

    /**
     * Gets the item ID of the item in the queue at the given position
     */
    long getQueueItemId(int index) throws RemoteException;

    /**
     * Gets actual position of queue
     */
    int getQueueItemAt(int index) throws RemoteException;

    /**
     * Gets the id of the currently playing track
     */
    long getSongId() throws RemoteException;

    /**
     * Gets the AlbumID for the currently playing track
     */
    long getAlbumId() throws RemoteException;

    /**
     * Gets the ArtistID for the currently playing track
     */
    long getArtistId() throws RemoteException;

    /**
     * Gets the current track info
     */
    Song getCurrentSong() throws RemoteException;

    /**
     * Gets the song at position
     */
    Song getSongAt(int position) throws RemoteException;

    /**
     * Gets the current track duration
     */
    long getDuration() throws RemoteException;

    /**
     * Gets the current playback position
     */
    long getPosition() throws RemoteException;

    /**
     * Gets the current buffered duration
     */
    long getBufferedDuration() throws RemoteException;

    /**
     * Gets the current buffered position
     */
    long getBufferedPosition() throws RemoteException;

    /**
     * Gets the name of the currently playing track
     */
    String getTrackName() throws RemoteException;

    /**
     * Gets the name of the currently playing album
     */
    String getAlbumName() throws RemoteException;

    /**
     * Gets the name of the currently playing artist
     */
    String getArtistName() throws RemoteException;

    /**
     * Gets the albumArtPath of the currently playing track
     */
    String getAlbumArtPath() throws RemoteException;

    /**
     * Gets the playback audio volume
     */
    int getVolume() throws RemoteException;

    /**
     * Sent as two ints, startPosition first and endPosition second, and answered with one int; the
     * Stub reads them back in that order, so swapping the writes in the Proxy would silently swap
     * the arguments the service sees.
     */
    int countTracksBetween(int startPosition, int endPosition) throws RemoteException;

    /**
     * The track ID travels as a long and the answer as a single int; how an ID that is not in the
     * queue is reported is left to the service's implementation, since neither Stub nor Proxy
     * alters the value.
     */
    int indexOfTrackId(long trackId) throws RemoteException;

    /**
     * The item ID is written first as a long, then the position as an int; the boolean result
     * comes back as an int, 1 or 0 from the Stub, and the Proxy treats any nonzero value as true.
     */
    boolean removeFromQueue(long itemId, int itemPosition) throws RemoteException;

    /**
     * Removes the track at the given position from the play list.
     *
     * @param position The position in the play queue
     */
    void removeTrack(int position) throws RemoteException;

    /**
     * The session ID is an int copied straight from the implementation's return into the reply and
     * back out, with no range check on either side.
     */
    int getAudioSessionId() throws RemoteException;

    /**
     * Takes a long track ID and answers with a long; both pass through the Parcel as plain 8-byte
     * values without conversion.
     */
    long getTrackPosition(long trackId) throws RemoteException;

    /**
     * The state is a bare int on the wire; nothing here maps it to named constants, so the service
     * and its callers must agree on what each number means.
     */
    int getPlaybackState() throws RemoteException;

    /**
     * Returned as an int with no unit conversion in Stub or Proxy; whatever scale the
     * implementation uses reaches the caller unchanged.
     */
    int getSleepTimerRemaining() throws RemoteException;

    /**
     * Returned as an int array; Parcel writes the length ahead of the elements, and a null array
     * is written as length -1 and comes back as null from createIntArray in the Proxy.
     */
    int[] getQueueOrder() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements com.pelnotra.equaliser.ITimberService {
        /**
         * Interface token shared by both sides: every Proxy method writes it first, every method
         * case in onTransact checks it with enforceInterface, it is the answer to
         * INTERFACE_TRANSACTION and the key the constructor registers under, so all these uses
         * must carry the identical string.
         */
        private static final String DESCRIPTOR = "com.pelnotra.equaliser.ITimberService";

        /**
         * A concrete subclass supplies the body of every interface method; Stub itself only routes
         * incoming transactions to them.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface on the
            // same Binder return it directly, which in turn lets asInterface skip the Proxy for
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a Binder obtained from a service connection into a usable ITimberService; Proxy
         * is private, so this is the only way for outside code to get a remote-backed instance.
         */
        public static com.pelnotra.equaliser.ITimberService asInterface(android.os.IBinder iBinder) {
            // A null Binder yields null rather than a Proxy wrapping nothing, so callers must
            // check the result before calling through it.
            if (iBinder == null) {
                return null;
            } else {
                // queryLocalInterface returns the object attached in the Stub constructor only
                // when this Binder is local and registered under this exact descriptor; for a
                // Binder from another process it returns null.
                android.os.IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // A local object of the right type is returned as is, so its methods run as
                // ordinary calls without any Parcel marshalling; otherwise a new Proxy is built,
                // one per asInterface call, all sharing the same remote Binder.
                return (iInterface != null && iInterface instanceof com.pelnotra.equaliser.ITimberService)
                        ? (com.pelnotra.equaliser.ITimberService) iInterface : new Proxy(iBinder);
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder object, so it returns this; Proxy instead returns the
            // remote Binder it wraps.
            return this;
        }

        /**
         * Runs in the service process for each incoming call. data is the request and reply the
         * reply. Returning true marks the code as handled. The flags are not consulted.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case mirrors one Proxy method: it reads arguments in the order the Proxy wrote
            // them, calls the implementation, writes the no-exception marker, then the result,
            // which the Proxy consumes with readException followed by the matching read call.
            switch (code) {
                // Answers the framework's descriptor query without an interface check, since this
                // request carries no token; it lets a caller learn which contract this Binder
                // speaks.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openFile: {
                    // Rejects the request if its leading token is not DESCRIPTOR; reading the
                    // token also moves the Parcel's position past it, so the next read starts at
                    // the first argument.
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the Proxy wrote a null path, and the value is
                    // handed to openFile without a check.
                    String _arg0 = data.readString();
                    this.openFile(_arg0);
                    // Reached only after openFile returns normally; if the implementation throws,
                    // the exception leaves onTransact before this marker is written.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the length-prefixed array produced by writeLongArray; a null list sent
                    // by the Proxy arrives here as null, and an empty one as a zero-length array.
                    long[] _arg0 = data.createLongArray();
                    // The int, long, int order must match the Proxy's writeInt(position),
                    // writeLong(id), writeInt(type); reading a long where an int was written would
                    // shift every later field and corrupt all three values.
                    int _arg1 = data.readInt();
                    long _arg2 = data.readLong();
                    int _arg3 = data.readInt();
                    this.open(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(DESCRIPTOR);
                    this.play();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_previous: {
                    data.enforceInterface(DESCRIPTOR);
                    this.previous();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setShuffleEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints, so any nonzero value counts as true: the Proxy
                    // sends 1 for true, and another writer sending 5 would also enable shuffle,
                    // while only 0 disables it.
                    boolean _arg0 = (0 != data.readInt());
                    this.setShuffleEnabled(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_next: {
                    data.enforceInterface(DESCRIPTOR);
                    this.next();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enqueue: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as the open case, array then int, long, int; the two cases
                    // differ only in which implementation method they call.
                    long[] _arg0 = data.createLongArray();
                    int _arg1 = data.readInt();
                    long _arg2 = data.readLong();
                    int _arg3 = data.readInt();
                    this.enqueue(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setQueuePosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setQueuePosition(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeTrack: {
                    data.enforceInterface(DESCRIPTOR);
                    // The position is passed to removeTrack as read; whether an out-of-range value
                    // is ignored or throws is up to the implementation.
                    int _arg0 = data.readInt();
                    this.removeTrack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRepeatMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setRepeatMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_moveQueueItem: {
                    data.enforceInterface(DESCRIPTOR);
                    // First int is the source position and second the destination, matching the
                    // Proxy's writeInt(from) then writeInt(to).
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.moveQueueItem(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cycleRepeat: {
                    data.enforceInterface(DESCRIPTOR);
                    this.cycleRepeat();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_toggleShuffle: {
                    data.enforceInterface(DESCRIPTOR);
                    this.toggleShuffle();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isPlaying();
                    reply.writeNoException();
                    // The marker is written before the value because the Proxy calls readException
                    // before readInt; reversed, the Proxy would take the marker for the boolean.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getQueue: {
                    data.enforceInterface(DESCRIPTOR);
                    long[] _result = this.getQueue();
                    reply.writeNoException();
                    // A null queue from the implementation is written as length -1, and the
                    // Proxy's createLongArray turns that back into null.
                    reply.writeLongArray(_result);
                    return true;
                }
                case TRANSACTION_getQueueItemId: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The index is passed on unchecked, so out-of-range handling belongs to the
                    // implementation.
                    long _result = this.getQueueItemId(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getQueueSize: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getQueueSize();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getShuffleMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getShuffleMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getQueueItemAt: {
                    data.enforceInterface(DESCRIPTOR);
                    // As with getQueueItemId, the index read here reaches the implementation
                    // unvalidated; the int answer is written after the marker.
                    int _arg0 = data.readInt();
                    int _result = this.getQueueItemAt(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getQueuePosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getQueuePosition();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getQueueOrder: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] _result = this.getQueueOrder();
                    reply.writeNoException();
                    // Uses the same length-prefixed encoding as the long arrays, so a null result
                    // also arrives at the Proxy as null.
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_getSongId: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getSongId();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getAlbumId: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getAlbumId();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getTrackPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    // The long track ID read here pairs with writeLong(trackId) in the Proxy; the
                    // long result goes back the same way.
                    long _arg0 = data.readLong();
                    long _result = this.getTrackPosition(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_seek: {
                    data.enforceInterface(DESCRIPTOR);
                    // The seek target is read as a long, matching writeLong(position) in the
                    // Proxy; no clamping to the track length happens in this layer.
                    long _arg0 = data.readLong();
                    this.seek(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getArtistId: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getArtistId();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getCurrentSong: {
                    data.enforceInterface(DESCRIPTOR);
                    Song _result = this.getCurrentSong();
                    reply.writeNoException();
                    // A nullable object result: an int flag goes first, 1 followed by the Song's
                    // own fields or 0 alone for null, and the Proxy reads the flag to decide
                    // whether to call Song.CREATOR at all.
                    if (_result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the Parcelable it is being written
                        // as a call's return value; whether Song reacts to that flag is decided by
                        // its own writeToParcel.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSongAt: {
                    data.enforceInterface(DESCRIPTOR);
                    // The position argument is read before the call, and the result then uses the
                    // same flag-then-fields layout as getCurrentSong.
                    int _arg0 = data.readInt();
                    Song _result = this.getSongAt(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getDuration();
                    reply.writeNoException();
                    // Durations and positions are longs copied without unit conversion, so
                    // whatever unit the implementation uses reaches the caller unchanged.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getPosition();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getBufferedDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getBufferedDuration();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getBufferedPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getBufferedPosition();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getTrackName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getTrackName();
                    reply.writeNoException();
                    // writeString accepts null, and the Proxy's readString then yields null, so
                    // callers of the name and path getters must allow for a missing value.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAlbumName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getAlbumName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getArtistName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getArtistName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAlbumArtPath: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getAlbumArtPath();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getVolume();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_countTracksBetween: {
                    data.enforceInterface(DESCRIPTOR);
                    // First int read is startPosition and second endPosition, in the order the
                    // Proxy wrote them.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.countTracksBetween(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_indexOfTrackId: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    int _result = this.indexOfTrackId(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_removeFromQueue: {
                    data.enforceInterface(DESCRIPTOR);
                    // Long first, then int, matching the Proxy's writeLong(itemId) and
                    // writeInt(itemPosition).
                    long _arg0 = data.readLong();
                    int _arg1 = data.readInt();
                    boolean _result = this.removeFromQueue(_arg0, _arg1);
                    reply.writeNoException();
                    // The boolean result is encoded as 1 or 0 for the Proxy's nonzero test.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getPlaybackState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPlaybackState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getAudioSessionId: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getAudioSessionId();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSleepTimerRemaining: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSleepTimerRemaining();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    // Any code without a case here goes to Binder's own onTransact, which returns
                    // false for codes it does not recognise so the transaction is reported as
                    // unhandled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation used when the service lives in another process: each method
         * turns one interface call into a blocking transaction on the wrapped Binder, and it keeps
         * no state besides that Binder, so calls do not depend on each other.
         */
        private static class Proxy implements com.pelnotra.equaliser.ITimberService {
            /**
             * Set once in the constructor and used for every transact call; asBinder also returns
             * it.
             */
            private android.os.IBinder mRemote;

            /**
             * Only asInterface creates Proxies, and only for a Binder whose local query found no
             * matching object.
             */
            Proxy(android.os.IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote Binder rather than this, so passing it to asInterface again
                // builds another Proxy around the same Binder.
                return mRemote;
            }

            @Override
            public void openFile(String file) throws RemoteException {
                // Parcels come from Android's pool; each one obtained must be recycled, which the
                // finally block does even when transact or readException throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // The token has to be written before any argument because the Stub's
                    // enforceInterface reads it first and then starts reading arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null path is allowed here; writeString encodes it so the Stub's readString
                    // gives back null.
                    data.writeString(file);
                    // Flag 0 makes this a two-way call: the thread waits until the service's
                    // onTransact finishes, and a failure of the Binder link itself surfaces as
                    // RemoteException.
                    mRemote.transact(TRANSACTION_openFile, data, reply, 0);
                    // Rethrows an exception the service recorded in the reply, or returns quietly
                    // after a normal writeNoException; methods with results read them only after
                    // this call.
                    reply.readException();
                } finally {
                    // Once recycled neither Parcel may be read again, which is why every result is
                    // read inside the try before this runs.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void open(long[] list, int position, long id, int type) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments are written array, int, long, int, the exact order the Stub's open
                    // case reads them back.
                    data.writeLongArray(list);
                    data.writeInt(position);
                    data.writeLong(id);
                    data.writeInt(type);
                    // TRANSACTION_open is FIRST_CALL_TRANSACTION + 1, that is 2, so the Stub sends
                    // this request to its open case.
                    mRemote.transact(TRANSACTION_open, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void enqueue(long[] list, int position, long id, int type) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as open; only the transaction code differs, so sending the wrong
                    // one would run the other method on identical data.
                    data.writeLongArray(list);
                    data.writeInt(position);
                    data.writeLong(id);
                    data.writeInt(type);
                    // TRANSACTION_enqueue is FIRST_CALL_TRANSACTION + 7, that is 8, compared with
                    // 2 for open.
                    mRemote.transact(TRANSACTION_enqueue, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void moveQueueItem(int from, int to) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // from is written before to, and the Stub reads the first int as the source
                    // and the second as the destination.
                    data.writeInt(from);
                    data.writeInt(to);
                    mRemote.transact(TRANSACTION_moveQueueItem, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setQueuePosition(int position) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(position);
                    mRemote.transact(TRANSACTION_setQueuePosition, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void play() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments: the request holds only the token, and the reply only the
                    // exception marker.
                    mRemote.transact(TRANSACTION_play, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_pause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void seek(long position) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The seek target is written as a long to match the Stub's readLong.
                    data.writeLong(position);
                    mRemote.transact(TRANSACTION_seek, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void next() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_next, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void previous() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_previous, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isPlaying, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true; the Stub writes 1 or 0.
                    return 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setShuffleEnabled(boolean enabled) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true is sent as 1 and false as 0, the encoding the Stub's nonzero test
                    // expects.
                    data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(TRANSACTION_setShuffleEnabled, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void toggleShuffle() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_toggleShuffle, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cycleRepeat() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_cycleRepeat, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setRepeatMode(int mode) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    mRemote.transact(TRANSACTION_setRepeatMode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getShuffleMode() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getShuffleMode, data, reply, 0);
                    reply.readException();
                    // Read only after readException, since the reply holds the marker before the
                    // value.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getQueuePosition() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getQueuePosition, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long[] getQueue() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getQueue, data, reply, 0);
                    reply.readException();
                    // createLongArray builds a new array from the reply, or returns null when the
                    // service sent a null queue.
                    return reply.createLongArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getQueueSize() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getQueueSize, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getQueueItemId(int index) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The index goes out as an int; the reply carries the item ID as a long.
                    data.writeInt(index);
                    mRemote.transact(TRANSACTION_getQueueItemId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getQueueItemAt(int position) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(position);
                    mRemote.transact(TRANSACTION_getQueueItemAt, data, reply, 0);
                    reply.readException();
                    // The reply is an int read after the marker, mirroring writeInt in the Stub's
                    // getQueueItemAt case.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getSongId() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSongId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getAlbumId() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAlbumId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getArtistId() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getArtistId, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Song getCurrentSong() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                // Declared outside the try so the Song built from the reply can still be returned
                // after the finally block recycles both Parcels.
                Song _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurrentSong, data, reply, 0);
                    reply.readException();
                    // The flag written by the Stub decides the path: 1 means Song fields follow, 0
                    // means the service returned null.
                    if ((0 != reply.readInt())) {
                        // CREATOR reads the Song's fields from the reply in the order
                        // Song.writeToParcel wrote them on the service side; this must happen
                        // before the reply is recycled.
                        _result = Song.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // Reached only when transact and readException both succeed; otherwise the
                // exception propagates after the Parcels are recycled.
                return _result;
            }

            @Override
            public Song getSongAt(int position) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                Song _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The position is written before transact, and the Stub reads it before
                    // calling getSongAt on the implementation.
                    data.writeInt(position);
                    mRemote.transact(TRANSACTION_getSongAt, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = Song.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public long getDuration() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getDuration, data, reply, 0);
                    reply.readException();
                    // The long is passed through without unit conversion, as it was on the service
                    // side.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getPosition() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getPosition, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getBufferedDuration() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getBufferedDuration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getBufferedPosition() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getBufferedPosition, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTrackName() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getTrackName, data, reply, 0);
                    reply.readException();
                    // Can return null when the service sent a null name, because writeString and
                    // readString both carry null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getAlbumName() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAlbumName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getArtistName() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getArtistName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getAlbumArtPath() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAlbumArtPath, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getVolume() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVolume, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int countTracksBetween(int startPosition, int endPosition) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // startPosition must go first and endPosition second, since the Stub reads its
                    // two ints in that order.
                    data.writeInt(startPosition);
                    data.writeInt(endPosition);
                    mRemote.transact(TRANSACTION_countTracksBetween, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int indexOfTrackId(long trackId) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The track ID goes out as a long and the answer comes back as an int.
                    data.writeLong(trackId);
                    mRemote.transact(TRANSACTION_indexOfTrackId, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean removeFromQueue(long itemId, int itemPosition) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(itemId);
                    // The long item ID precedes the int position, the order the Stub's
                    // removeFromQueue case reads them.
                    data.writeInt(itemPosition);
                    mRemote.transact(TRANSACTION_removeFromQueue, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true, matching the 1 or 0 the Stub writes.
                    return 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeTrack(int position) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The position is written as an int; no result follows the marker in the
                    // reply.
                    data.writeInt(position);
                    mRemote.transact(TRANSACTION_removeTrack, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAudioSessionId() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAudioSessionId, data, reply, 0);
                    reply.readException();
                    // The session ID is read as an int after the marker.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getTrackPosition(long trackId) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(trackId);
                    mRemote.transact(TRANSACTION_getTrackPosition, data, reply, 0);
                    reply.readException();
                    // The result is read as a long, matching writeLong in the Stub's
                    // getTrackPosition case.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPlaybackState() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getPlaybackState, data, reply, 0);
                    reply.readException();
                    // The state comes back as a raw int with no mapping in this layer.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSleepTimerRemaining() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSleepTimerRemaining, data, reply, 0);
                    reply.readException();
                    // Read as an int after the marker; no unit conversion is applied.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] getQueueOrder() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getQueueOrder, data, reply, 0);
                    reply.readException();
                    // createIntArray returns a new array, or null when the service sent a null
                    // order.
                    return reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, so openFile is 1 and each following
         * constant adds one; this numbering follows the list here, not the order of methods in the
         * interface.
         */
        static final int TRANSACTION_openFile = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_open = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_play = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_pause = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_previous = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setShuffleEnabled = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_next = android.os.IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_enqueue = android.os.IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setQueuePosition = android.os.IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_removeTrack = android.os.IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_setRepeatMode = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_moveQueueItem = android.os.IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_cycleRepeat = android.os.IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_toggleShuffle = android.os.IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_isPlaying = android.os.IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getQueue = android.os.IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_getQueueItemId = android.os.IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_getQueueSize = android.os.IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_getShuffleMode = android.os.IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getQueueItemAt = android.os.IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_getQueuePosition = android.os.IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_getQueueOrder = android.os.IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_getSongId = android.os.IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_getAlbumId = android.os.IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_getTrackPosition = android.os.IBinder.FIRST_CALL_TRANSACTION + 24;
        /**
         * Worked example: seek is FIRST_CALL_TRANSACTION + 25, so a seek request travels as code
         * 26 and the Stub's switch sends it to the seek case.
         */
        static final int TRANSACTION_seek = android.os.IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_getArtistId = android.os.IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_getCurrentSong = android.os.IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_getSongAt = android.os.IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_getDuration = android.os.IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_getPosition = android.os.IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_getBufferedDuration = android.os.IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_getBufferedPosition = android.os.IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_getTrackName = android.os.IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_getAlbumName = android.os.IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_getArtistName = android.os.IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_getAlbumArtPath = android.os.IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_getVolume = android.os.IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_countTracksBetween = android.os.IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_indexOfTrackId = android.os.IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_removeFromQueue = android.os.IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_getPlaybackState = android.os.IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_getAudioSessionId = android.os.IBinder.FIRST_CALL_TRANSACTION + 42;
        /**
         * The last code is 1 + 43, that is 44; a client and service built with different numbers
         * would call the wrong methods, so a new method needs a code after this one rather than a
         * renumbering.
         */
        static final int TRANSACTION_getSleepTimerRemaining = android.os.IBinder.FIRST_CALL_TRANSACTION + 43;
    }
}
