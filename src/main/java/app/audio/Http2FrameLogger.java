/*
 * Multipurpose holder whose two untyped fields, holder and payload, take different types depending
 * on the constructor, and each method casts them to the types it needs. The Level constructor
 * pairs a Logger with a level for the methods that log HTTP/2 frames. The no-argument constructor
 * pairs a MutableLiveData with a SettableFuture for handleWorkResult. The two-object constructor
 * feeds dispatchFrame and the credential callbacks, while lookupMethod and invokeReflective expect
 * holder to be a Class. A method that does not match how the instance was built fails its cast or
 * dereferences null.
 */
package app.audio;

import androidx.work.v_2;

import com.google.auth.RequestMetadataCallback;
import com.google.common.base.Preconditions;

import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.auth.CallCredentials;
import app.concurrent.SettableFuture;
import app.framing.Settings;
import app.http2.HttpTransport;
import app.http2.SettingKey;
import app.okhttp.ClientTransport;
import app.rpc.MetadataApplier;
import app.rpc.MetadataCarrier;
import app.rpc.SelectableItem;
import app.stream.ClientStream;
import app.transport.StreamListener;
import app.transport.StreamRef;

import okio.Buffer;
import okio.ByteString;

public final class Http2FrameLogger implements androidx.work.x_2, RequestMetadataCallback, StreamListener {
  public Object holder;
  public Object payload;

  public Http2FrameLogger(Level level) {
    Logger logger = Logger.getLogger(HttpTransport.class.getName());
    this.payload = (Level) Preconditions.checkNotNull(level, "level");
    this.holder = (Logger) Preconditions.checkNotNull(logger, "logger");
  }

  public Http2FrameLogger() {
    this.holder = new androidx.lifecycle.MutableLiveData();
    this.payload = new SettableFuture();
    // Publishes x_2.b immediately, so the LiveData holds a value before any result arrives.
    handleWorkResult(androidx.work.x_2.b);
  }

  public Http2FrameLogger(List list, Map map) {
    this.holder = list;
    this.payload = map;
  }

  public Http2FrameLogger(int id) {

  }

  public Http2FrameLogger(Object ready, Object done) {
    this.payload = ready;
    this.holder = done;
  }

  /**
   * Hex-encodes at most the first 64 bytes without consuming the buffer and appends "..." when
   * more bytes remain; a 100-byte buffer gives 128 hex digits followed by "...".
   */
  public static String bufferToHex(Buffer buffer) {
    int bytesToSnapshot = (int) Math.min(buffer.size(), 64);
    String content = buffer.snapshot(bytesToSnapshot).hex();
    if (buffer.size() > 64) {
      content += "...";
    }
    return content;
  }

  /**
   * Needs lookupMethod to have stored a Method in payload. Every Throwable is swallowed, so a
   * failed lookup, a null payload or an exception thrown by the target all return null, the same
   * result as a method that returns null.
   */
  public final Object invokeReflective(Object target, Object... args) {
    try {
      ((Method) this.payload).setAccessible(true);
      return ((Method) this.payload).invoke(target, args);
    } catch (Throwable t) {
      return null;
    }
  }

  /**
   * Uses the transport in payload to find the stream the frame refers to. When that stream exists,
   * it reports holder as its status with a new MetadataCarrier; frames for unknown streams are
   * ignored.
   */
  @Override
  public final void dispatchFrame(StreamRef frame) {
    ClientTransport transport = (ClientTransport) this.payload;
    Logger logger = ClientTransport.logger;

    ClientStream status = transport.findStream(frame);
    if (status != null) {
      SelectableItem selectable = (SelectableItem) this.holder;
      status.reportStatus(new MetadataCarrier(), selectable, false);
    }
  }

  public final void clearReferences() {
    this.holder = null;
    this.payload = null;
  }

  /**
   * Stores the named declared method of the Class in holder into payload; on any failure payload
   * keeps its previous value.
   */
  public final void lookupMethod(String s, Class... classes) {
    try {
      this.payload = ((Class) this.holder).getDeclaredMethod(s, classes);
    } catch (Throwable t) {
      // ignore
    }
  }

  /**
   * Each log method checks this first, so the message, including the hex dump, is built only when
   * the level is enabled.
   */
  public final boolean isLogEnabled() {
    return ((Logger) this.holder).isLoggable((Level) this.payload);
  }

  public final void logData(int direction, int streamId, Buffer data, int byteCount, boolean endStream) {
    if (isLogEnabled()) {
      ((Logger) this.holder).log((Level) this.payload, com.google.android.gms.internal.measurement.a_2.B(direction)
          + " DATA: streamId=" + streamId
          + " endStream=" + endStream
          + " length=" + byteCount
          + " bytes=" + bufferToHex(data));
    }
  }

  public final void logGoAway(int direction, int lastStreamId, ErrorCode errorCode, ByteString debugData) {
    if (isLogEnabled()) {
      ((Logger) this.holder).log((Level) this.payload, com.google.android.gms.internal.measurement.a_2.B(direction)
          + " GO_AWAY: lastStreamId=" + lastStreamId
          + " errorCode=" + errorCode
          + " length=" + debugData.size()
          + " bytes=" + bufferToHex(new Buffer().write(debugData)));
    }
  }

  /**
   * Prints the ping payload as a decimal number and always reports ack as false.
   */
  public final void logPing(int direction, long data) {
    if (isLogEnabled()) {
      ((Logger) this.holder).log((Level) this.payload, com.google.android.gms.internal.measurement.a_2.B(direction)
          + " PING: ack=false"
          + " bytes=" + data);
    }
  }

  public final void logRstStream(int direction, int streamId, ErrorCode errorCode) {
    if (isLogEnabled()) {
      ((Logger) this.holder).log((Level) this.payload, com.google.android.gms.internal.measurement.a_2.B(direction)
          + " RST_STREAM: streamId=" + streamId
          + " errorCode=" + errorCode);
    }
  }

  /**
   * Lists only the settings marked as set, and the EnumMap prints them in SettingKey declaration
   * order.
   */
  public final void logSettings(int direction, Settings settings) {
    if (isLogEnabled()) {
      EnumMap<SettingKey, Integer> map = new EnumMap<>(SettingKey.class);
      for (SettingKey key : SettingKey.values()) {
        if (settings.isSet(key.id)) {
          int value = settings.values[key.id];
          map.put(key, value);
        }
      }
      ((Logger) this.holder).log((Level) this.payload, com.google.android.gms.internal.measurement.a_2.B(direction)
          + " SETTINGS: ack=false settings=" + map.toString());
    }
  }

  public final void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
    if (isLogEnabled()) {
      ((Logger) this.holder).log((Level) this.payload, com.google.android.gms.internal.measurement.a_2.B(direction)
          + " WINDOW_UPDATE: streamId=" + streamId
          + " windowSizeIncrement=" + windowSizeIncrement);
    }
  }

  /**
   * Posts the state to the LiveData, which delivers it to observers later. The future completes
   * with the state when it is a v_2 and fails with its a field when it is a t_2; any other state
   * leaves the future pending.
   */
  public final void handleWorkResult(androidx.work.w_2 work) {
    ((androidx.lifecycle.MutableLiveData) this.holder).postValue(work);
    if (work instanceof v_2) {
      ((SettableFuture) this.payload).set((v_2) work);
    } else if (work instanceof androidx.work.t_2) {
      androidx.work.t_2 failure = (androidx.work.t_2) work;
      ((SettableFuture) this.payload).setException(failure.a);
    }
  }

  /**
   * An IOException while fetching credentials maps to UNAVAILABLE, and any other throwable maps to
   * UNAUTHENTICATED.
   */
  @Override
  public final void onFailure(Throwable t) {
    if (t instanceof IOException) {
      ((MetadataApplier) this.holder).fail(SelectableItem.UNAVAILABLE.withDescription("Credentials failed to obtain metadata").withCause(t));
    } else {
      ((MetadataApplier) this.holder).fail(SelectableItem.UNAUTHENTICATED.withDescription("Failed computing credential metadata").withCause(t));
    }
  }

  @Override
  public final void onSuccess(Map  metadata) {
    SelectableItem status;
    MetadataCarrier headers;
    try {
      // Converted headers are cached on the CallCredentials under its lock and rebuilt only when a
      // different Map instance arrives, so two calls with the same map object convert once.
      synchronized (((CallCredentials) this.payload)) {
        if (((CallCredentials) this.payload).lastMetadata == null || ((CallCredentials) this.payload).lastMetadata != metadata) {
          ((CallCredentials) this.payload).lastHeaders = CallCredentials.toHeaders(metadata);
          ((CallCredentials) this.payload).lastMetadata = metadata;
        }
        headers = ((CallCredentials) this.payload).lastHeaders;
      }
    } catch (Throwable t) {
      // A conversion failure fails the call as UNAUTHENTICATED and returns before apply is
      // reached.
      status = SelectableItem.UNAUTHENTICATED.withDescription("Failed to convert credential metadata").withCause(t);
      ((MetadataApplier) this.holder).fail(status);
      return;
    }
    ((MetadataApplier) this.holder).apply(headers);
  }
}
