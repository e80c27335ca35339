/*
 * Gathers many small callback implementations into one class. The kind given to the constructor
 * selects the branch in methods that switch on it, and target holds the object each branch casts
 * and acts on. accept feeds subtitle cues and errors onward, and apply either sends a gzipped JSON
 * POST or groups cursor rows into a map. invoke forwards a stored value to a player listener, and
 * execute runs event-store work inside transactions. The other methods ignore kind and only read
 * target, and a target of the wrong type fails with ClassCastException at call time.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;

import activityresult.ResultCallback;

import androidx.compose.runtime.v3_2;
import androidx.media3.common.b1_2;
import androidx.media3.common.f1_2;
import androidx.media3.common.n0_2;
import androidx.media3.common.t0_2;
import androidx.media3.exoplayer.b0_2;
import androidx.media3.exoplayer.f0_2;

import cctbackend.CctBackend;
import cctbackend.HttpRequest;
import cctbackend.HttpResponse;
import cctmodel.LogResponse;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;

import collection.SmallMap;

import com.google.common.collect.j1_2;
import com.google.common.collect.k1_2;
import com.google.common.collect.l0_2;
import com.google.common.collect.m0_2;
import com.google.common.collect.o0_2;
import com.google.common.collect.v_2;
import com.google.firebase.encoders.EncodingException;

import common.BuildersKt;

import cues.CueCollection;

import drm.DrmErrorListener;

import encoding.Encoding;

import eventstore.EventStore;
import eventstore.EventStoreApi;
import eventstore.KeyValueEntry;
import eventstore.MetricsStore;
import eventstore.StoreFunction;
import eventstore.StoreTask;

import extractor.StreamMetadata;
import extractor.TimestampConverter;

import handlers.CursorHandler;

import io.ktor.utils.io.d0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

import mediautil.ListenerEvent;
import mediautil.MediaLog;
import mediautil.MediaUtil;
import mediautil.ValueConsumer;

import metrics.ClientMetrics;

import scheduling.EventUploader;
import scheduling.Scheduler;
import scheduling.WorkInitializer;

import subtitle.EncodedSample;
import subtitle.SubtitleCollector;
import subtitle.TimedCues;

import synchronization.CriticalSection;

import tasks.LongArgTask;

import textcodec.CueSerializer;

import timing.TimeSource;

import trackselection.SelectionParameters;
import trackselection.TrackInfo;
import trackselection.TrackInfoFactory;
import trackselection.TrackSelectorDefaults;

import transport.EventContext;

import video.FrameTimingHelper;

public final class MultiTypeCallback implements ResultCallback, ListenerEvent, ValueConsumer, CodecScorer, TrackInfoFactory, TimestampConverter, CriticalSection, StoreFunction {
    public final int kind;
    public final Object target;

    public MultiTypeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 12: {
                // Branch 12 needs a target that really is an Exception even though it is read as a
                // Throwable, or the cast below fails.
                Throwable error = (Throwable) this.target;
                ((DrmErrorListener) value).onError((Exception) error);
                return;
            }
            case 18: {
                SubtitleCollector collector = (SubtitleCollector) this.target;
                TimedCues timedCues = (TimedCues) value;
                // These getClass() calls only force a NullPointerException when the collector or
                // its encoder is null.
                collector.getClass();
                long startTimeUs = timedCues.startTimeUs;
                collector.cueEncoder.getClass();
                byte[] encoded = CueSerializer.encode(timedCues.durationUs, timedCues.cues);
                EncodedSample sample = new EncodedSample(startTimeUs, encoded);
                // Every sample is kept in samples, and only output depends on the start time. For
                // example, with outputStartTimeUs 1000000 a sample starting at 500000 is stored
                // but not output, while one at 1500000 is both stored and output.
                collector.samples.add(sample);
                long outputStartTimeUs = collector.outputStartTimeUs;
                // -9223372036854775807L marks an unset start time, so every sample is output.
                if (outputStartTimeUs == -9223372036854775807L || timedCues.startTimeUs >= outputStartTimeUs) {
                    collector.output(sample);
                }
                return;
            }
            default:
                ((l0_2) this.target).Q((TimedCues) value);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        try {
            switch (this.kind) {
                case 22: {
                    CctBackend backend = (CctBackend) this.target;
                    HttpRequest request = (HttpRequest) value;
                    backend.getClass();
                    URL url = request.url;
                    String requestTag = "TRuntime.".concat("CctTransportBackend");
                    // Info logging is guarded by Log.isLoggable, so the URL is formatted only when
                    // that tag is enabled.
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the
                    // check below and are returned with their Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is written through gzip to match the Content-Encoding header, and
                    // both streams are closed before the response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                            OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException connectError) {
                        d0_2.b0("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException encodeError) {
                        d0_2.b0("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new HttpResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    d0_2.W("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    d0_2.W("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        // Any other non-200 code is returned as it is, with no body parsed and a
                        // wait of 0.
                        if (responseCode != 200) {
                            return new HttpResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                                InputStream contentStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            long nextRequestWaitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(contentStream))).nextRequestWaitMillis;
                            return new HttpResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // For a redirect the Location header becomes the response URL. A missing
                    // header makes new URL throw, and that exception leaves through the outer
                    // catch.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new HttpResponse(responseCode, new URL(headerField), 0L);
                }
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) value;
                    Encoding encoding = EventStore.DEFAULT_ENCODING;
                    // Each row adds one entry to the set for its id in column 0, creating the set
                    // on first sight. For example, rows (5,a,1), (5,b,2) and (7,c,3) give id 5 two
                    // entries and id 7 one. The map is filled in place, and the method returns
                    // null.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(id));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        set.add(new KeyValueEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached, and checked exceptions leave
            // apply unwrapped and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final k1_2 createTrackGroups(int rendererIndex, b1_2 group, int[] supports) {
        // kind is ignored here. One TrackInfo is made for each track index from 0 to group.a - 1,
        // so supports must hold at least group.a entries.
        SelectionParameters parameters = (SelectionParameters) this.target;
        j1_2 order = TrackSelectorDefaults.ORDER;
        m0_2 emptyValue = o0_2.b;
        BuildersKt.checkNonNegative(4, "initialCapacity");
        // One track entry is collected per track of the group.
        Object[] contents = new Object[4];
        int trackIndex = 0;
        int size = 0;
        while (trackIndex < group.a) {
            TrackInfo trackInfo = new TrackInfo(rendererIndex, group, trackIndex, parameters, supports[trackIndex]);
            int needed = size + 1;
            // The array starts with 4 slots and is enlarged when the next entry would not fit. For
            // example, with 6 tracks the fifth entry triggers a copy into a larger array.
            if (contents.length < needed) {
                contents = Arrays.copyOf(contents, v_2.u(contents.length, needed));
            } else if (0 != 0) {
                contents = (Object[]) contents.clone();
            }
            int nextSize = size + 1;
            contents[size] = trackInfo;
            trackIndex++;
            size = nextSize;
        }
        // Only the first size slots hold entries, so size is passed along with the array.
        return o0_2.k(size, contents);
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // Each kind hands the value captured at construction to one method of the t0_2
            // listener passed in.
            case 3: {
                androidx.media3.common.l0_2 mediaMetadata = (androidx.media3.common.l0_2) this.target;
                t0_2 playerListener = (t0_2) listener;
                int playerConstant = f0_2.j0;
                playerListener.onMediaMetadataChanged(mediaMetadata);
                return;
            }
            case 4: {
                f1_2 parameters = (f1_2) this.target;
                t0_2 playerListener = (t0_2) listener;
                int playerConstant = f0_2.j0;
                playerListener.onTrackSelectionParametersChanged(parameters);
                return;
            }
            case 5: {
                List cues = (List) this.target;
                ((t0_2) listener).onCues(cues);
                return;
            }
            case 6: {
                b0_2 playerHolder = (b0_2) this.target;
                ((t0_2) listener).onMediaMetadataChanged(playerHolder.a.N);
                return;
            }
            case 7: {
                n0_2 metadata = (n0_2) this.target;
                ((t0_2) listener).onMetadata(metadata);
                return;
            }
            case 8: {
                CueCollection cueCollection = (CueCollection) this.target;
                ((t0_2) listener).onCues(cueCollection);
                return;
            }
            case 9: {
                androidx.media3.common.n_2 deviceInfo = (androidx.media3.common.n_2) this.target;
                ((t0_2) listener).onDeviceInfoChanged(deviceInfo);
                return;
            }
            // Any kind not listed above is delivered as a video size change.
            default: {
                androidx.media3.common.j1_2 videoSize = (androidx.media3.common.j1_2) this.target;
                ((t0_2) listener).onVideoSizeChanged(videoSize);
                return;
            }
        }
    }

    @Override
    public final int matches(Object value) {
        // kind is ignored here, and the score is binary. It is 1 when the codec's MIME type equals
        // the format's sample MIME type or CodecUtil's alternative type and the codec reports the
        // format as supported; otherwise it is 0.
        androidx.media3.common.v_2 format = (androidx.media3.common.v_2) this.target;
        CodecInfo codecInfo = (CodecInfo) value;
        Pattern pattern = CodecUtil.pattern;
        codecInfo.getClass();
        String sampleMimeType = format.m;
        String codecMimeType = codecInfo.mimeType;
        return ((codecMimeType.equals(sampleMimeType) || codecMimeType.equals(CodecUtil.alternativeMimeType(format))) && codecInfo.isFormatSupported(format, false)) ? 1 : 0;
    }

    @Override
    public final void notifyListener(Object result) {
        // The callback is read from the state holder on every call, so the result goes to whatever
        // function it holds now, not to the one held at construction.
        Function1 callback = (Function1) ((v3_2) this.target).getValue();
        callback.invoke(result);
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 23: {
                EventStore store = (EventStore) ((EventStoreApi) this.target);
                // The cutoff is the current time minus the configured maximum event age, for
                // example 700000000 - 604800000 = 95200000 in the clock's units. The task runs in
                // a transaction, and its Integer result is returned boxed.
                long cutoff = ((TimeSource) store.clock).currentTime() - store.config.maxEventAge;
                return ((Integer) store.inTransaction(new LongArgTask(1, cutoff, store))).intValue();
            }
            case 24: {
                EventStore store = (EventStore) ((EventUploader) this.target).eventStore;
                store.getClass();
                // Runs the store task inside a transaction and discards its result.
                store.inTransaction(new StoreTask(store, 0));
                return null;
            }
            case 25: {
                EventStore store = (EventStore) ((MetricsStore) this.target);
                store.getClass();
                int metricsDefault = ClientMetrics.defaultSize;
                SmallMap sourceMap = new SmallMap(10);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = store.getDatabase();
                // This branch manages its own transaction. It is marked successful only after the
                // cursor handler returns, and endTransaction in finally runs either way, so a
                // handler that throws leaves the transaction rolled back.
                database.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorHandler(store, hashMap, sourceMap, 7));
                    database.setTransactionSuccessful();
                    return metrics;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                WorkInitializer initializer = (WorkInitializer) this.target;
                EventStore store = (EventStore) initializer.store;
                store.getClass();
                // Each event context returned by the transaction is scheduled with the arguments 1
                // and false.
                for (EventContext context : (Iterable<EventContext>) store.inTransaction(new androidx.media3.exoplayer.w_2(11))) {
                    ((Scheduler) initializer.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final long toSampleIndex(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) this.target;
        // sampleRate * timeUs / 1000000 gives the sample index at that time, clamped to 0 through
        // totalSamples - 1. For example, 44100 Hz at 500000 us gives 22050, but with only 10000
        // samples it clamps to 9999.
        return MediaUtil.constrainValue((metadata.sampleRate * timeUs) / 1000000, 0L, metadata.totalSamples - 1);
    }

    public final void updateRefreshRate(Display display) {
        FrameTimingHelper helper = (FrameTimingHelper) this.target;
        helper.getClass();
        if (display != null) {
            // For example, 60 Hz gives 1000000000 / 60 = 16666666 ns per vsync, and an offset of
            // 16666666 * 80 / 100 = 13333332 ns, which is 80 percent of the period.
            helper.vsyncDurationNs = (long) (1000000000.0d / display.getRefreshRate());
            helper.vsyncOffsetNs = (helper.vsyncDurationNs * 80) / 100;
            return;
        }
        MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both values get the same unset marker used for the subtitle start time
        // above.
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }
}
