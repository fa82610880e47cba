/*
 * Carries one delta discovery request as a protobuf message: a node (a), a type URL (b), names to
 * subscribe (c) and to unsubscribe (the field d), a string-to-string map of initial resource
 * versions (e, always read through d()), a response nonce (f) and an error status (g). writeTo and
 * getSerializedSize walk these fields in field-number order from 1 to 7. They skip unset messages,
 * empty strings and empty lists or maps, end with unknown fields, and the size is cached in
 * memoizedSize. equals and hashCode visit the same fields in the same order. The static default
 * instance i and parser j back every newBuilder and parseFrom call, while b and f hold either a
 * String or a ByteString that their getters convert lazily.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import valbeRa.DeltaDiscoveryRequestBuilder;
import valbeRa.DiscoveryProto;
import apiv2.InitialResourceVersionsDefaultEntryHolder;
import binarylog.builders.MessageParser;
import hashing.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.rpc.Status;
import com.google.rpc.StatusOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Node;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.NodeOrBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class DeltaDiscoveryRequest extends
    GeneratedMessageV3 implements
    MessageOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Shared default instance with every field empty or unset; getDefaultInstance returns it,
   * newBuilder starts from it, and toBuilder treats it specially.
   */
  public static final DeltaDiscoveryRequest i = new DeltaDiscoveryRequest();
  /**
   * Parser behind every parseFrom and parseDelimitedFrom overload and both parser accessors; i is
   * initialized before it, in declaration order.
   */
  public static final MessageParser j = new MessageParser(6);

  /**
   * Builds the message from a builder's state; the superclass takes over the builder's unknown
   * fields.
   */
  public DeltaDiscoveryRequest(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Strings start as the empty string and lists as the shared empty list, while a, e and g stay
   * null, which the has-methods and d() read as unset.
   */
  public DeltaDiscoveryRequest() {
    b = "";
    c = LazyStringArrayList.emptyList();
    d = LazyStringArrayList.emptyList();
    f = "";
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (this.a != null) {
      // Written only when a is set, so an unset node adds nothing and stays distinct from a node
      // explicitly set to its default.
      output.writeMessage(1, this.getNode());
    }
    if (!GeneratedMessageV3.isStringEmpty(this.b)) {
      // Empty strings are left off the wire, so an empty type URL and an unset one serialize
      // alike.
      GeneratedMessageV3.writeString(output, 2, this.b);
    }
    // The helper writes the element at the index and yields the next index.
    for (int i = 0; i < this.c.size(); i = androidx.fragment.app.y_2.e(this.c, i, output, 3, i, 1)) {
    }
    // Same element walk as the loop above, for the list in the field d under number 4; an empty
    // list never enters the loop body and writes nothing.
    for (int i = 0; i < this.d.size(); i = androidx.fragment.app.y_2.e(this.d, i, output, 4, i, 1)) {
    }
    // Goes through d() rather than e, so an unset map writes nothing; each entry is written under
    // field 5 as an entry message shaped by the default entry.
    GeneratedMessageV3.serializeStringMapTo(
        output,
        this.d(),
        InitialResourceVersionsDefaultEntryHolder.defaultEntry,
        5);
    if (!GeneratedMessageV3.isStringEmpty(this.f)) {
      GeneratedMessageV3.writeString(output, 6, this.f);
    }
    if (this.g != null) {
      output.writeMessage(7, this.getErrorDetail());
    }
    // Unknown fields come last, so data this class cannot interpret is passed on when the message
    // is re-serialized.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // -1 means not yet computed; the cached value is returned as is, which relies on the fields
    // not changing after construction.
    if (size != -1) return size;

    size = 0;
    if (this.a != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getNode());
    }
    if (!GeneratedMessageV3.isStringEmpty(this.b)) {
      size += GeneratedMessageV3.computeStringSize(2, this.b);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < this.c.size(); i++) {
        dataSize = com.google.android.gms.internal.measurement.a_2.c(this.c, i, dataSize);
      }
      size += dataSize;
      // Adds one tag byte per element: field 3 with the length-delimited wire type has tag (3 <<
      // 3) | 2 = 26, which fits in one byte, so three names add 3 on top of dataSize.
      size += getResourceNamesSubscribeList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < this.d.size(); i++) {
        dataSize = com.google.android.gms.internal.measurement.a_2.c(this.d, i, dataSize);
      }
      size += dataSize;
      // Same one tag byte per element for field 4, whose tag is (4 << 3) | 2 = 34.
      size += getResourceNamesUnsubscribeList().size();
    }
    for (Map.Entry entry : (Set<Map.Entry>) d().getMap().entrySet()) {
      // Each map entry is sized through the helper with an entry builder carrying its key; the
      // running size goes in and the updated size comes back.
      size = com.applovin.shadow.okhttp3.a_2.g(
          entry,
          InitialResourceVersionsDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()),
          5,
          size);
    }
    if (!GeneratedMessageV3.isStringEmpty(this.f)) {
      size += GeneratedMessageV3.computeStringSize(6, this.f);
    }
    if (this.g != null) {
      size += CodedOutputStream.computeMessageSize(7, getErrorDetail());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof DeltaDiscoveryRequest)) {
      return super.equals(obj);
    }
    DeltaDiscoveryRequest other = (DeltaDiscoveryRequest) obj;

    // Presence is compared before contents, so an unset node never equals a node set to its
    // default.
    if (this.hasNode() != other.hasNode()) return false;
    if (this.hasNode()) {
      if (!this.getNode()
          .equals(other.getNode())) return false;
    }
    // The getters decode a ByteString form, so a String and the same text held as bytes compare
    // equal.
    if (!this.getTypeUrl()
        .equals(other.getTypeUrl())) return false;
    if (!this.getResourceNamesSubscribeList()
        .equals(other.getResourceNamesSubscribeList())) return false;
    if (!this.getResourceNamesUnsubscribeList()
        .equals(other.getResourceNamesUnsubscribeList())) return false;
    // Both sides go through d(), so an unset map equals an empty one.
    if (!this.d().equals(
        other.d())) return false;
    if (!this.getResponseNonce()
        .equals(other.getResponseNonce())) return false;
    if (this.hasErrorDetail() != other.hasErrorDetail()) return false;
    if (this.hasErrorDetail()) {
      if (!this.getErrorDetail()
          .equals(other.getErrorDetail())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that lands on 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Fields are mixed in field-number order; the node, both lists, the map and the error
    // contribute only when present or non-empty, while the type URL and nonce always do, matching
    // how equals treats them.
    if (this.hasNode()) {
      hash = HashCombiner.combine(hash, 37, NODE_FIELD_NUMBER, 53) + this.getNode().hashCode();
    }
    hash = HashCombiner.combine(hash, 37, TYPE_URL_FIELD_NUMBER, 53) + this.getTypeUrl().hashCode();
    if (getResourceNamesSubscribeCount() > 0) {
      hash = HashCombiner.combine(hash, 37, RESOURCE_NAMES_SUBSCRIBE_FIELD_NUMBER, 53)
          + this.getResourceNamesSubscribeList().hashCode();
    }
    if (getResourceNamesUnsubscribeCount() > 0) {
      hash = HashCombiner.combine(hash, 37, RESOURCE_NAMES_UNSUBSCRIBE_FIELD_NUMBER, 53)
          + this.getResourceNamesUnsubscribeList().hashCode();
    }
    // Checked through d(), so an unset map and an empty map both leave the hash unchanged here, in
    // line with equals.
    if (!d().getMap().isEmpty()) {
      hash = HashCombiner.combine(hash, 37, INITIAL_RESOURCE_VERSIONS_FIELD_NUMBER, 53)
          + this.d().hashCode();
    }
    hash = HashCombiner.combine(hash, 37, RESPONSE_NONCE_FIELD_NUMBER, 53) + this.getResponseNonce().hashCode();
    if (this.hasErrorDetail()) {
      hash = HashCombiner.combine(hash, 37, ERROR_DETAIL_FIELD_NUMBER, 53) + this.getErrorDetail().hashCode();
    }
    // Unknown fields are mixed in last, as equals also compares them.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static DeltaDiscoveryRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (DeltaDiscoveryRequest) j.parseFrom(data);
  }
  public static DeltaDiscoveryRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (DeltaDiscoveryRequest) j.parseFrom(data, extensionRegistry);
  }
  public static DeltaDiscoveryRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (DeltaDiscoveryRequest) j.parseFrom(data);
  }
  public static DeltaDiscoveryRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (DeltaDiscoveryRequest) j.parseFrom(data, extensionRegistry);
  }
  public static DeltaDiscoveryRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (DeltaDiscoveryRequest) j.parseFrom(data);
  }
  public static DeltaDiscoveryRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (DeltaDiscoveryRequest) j.parseFrom(data, extensionRegistry);
  }
  public static DeltaDiscoveryRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads use the library helper so an I/O failure from the stream surfaces as that
    // IOException.
    return (DeltaDiscoveryRequest) GeneratedMessageV3.parseWithIOException(j, input);
  }
  public static DeltaDiscoveryRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (DeltaDiscoveryRequest) GeneratedMessageV3.parseWithIOException(j, input, extensionRegistry);
  }
  public static DeltaDiscoveryRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then that many bytes, allowing several messages back to
    // back on one stream.
    return (DeltaDiscoveryRequest) GeneratedMessageV3.parseDelimitedWithIOException(j, input);
  }
  public static DeltaDiscoveryRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (DeltaDiscoveryRequest) GeneratedMessageV3.parseDelimitedWithIOException(j, input, extensionRegistry);
  }
  public static DeltaDiscoveryRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (DeltaDiscoveryRequest) GeneratedMessageV3.parseWithIOException(j, input);
  }
  public static DeltaDiscoveryRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (DeltaDiscoveryRequest) GeneratedMessageV3.parseWithIOException(j, input, extensionRegistry);
  }

  @Override
  public DeltaDiscoveryRequestBuilder newBuilderForType() {
    return newBuilder();
  }

  public static DeltaDiscoveryRequestBuilder newBuilder() {
    // Starts from the default instance i, so the builder begins with every field empty.
    return i.toBuilder();
  }

  public static DeltaDiscoveryRequestBuilder newBuilder(final DeltaDiscoveryRequest prototype) {
    DeltaDiscoveryRequestBuilder builder = i.toBuilder();
    // The prototype's fields are merged into the fresh builder, giving an editable copy.
    builder.merge(prototype);
    return builder;
  }

  @Override
  public DeltaDiscoveryRequestBuilder toBuilder() {
    // The default instance has nothing to merge, so it returns a plain new builder.
    if (this == i) {
      return new DeltaDiscoveryRequestBuilder();
    }
    DeltaDiscoveryRequestBuilder builder = new DeltaDiscoveryRequestBuilder();
    builder.merge(this);
    return builder;
  }

  @Override
  public final Message.Builder newBuilderForType(
      final GeneratedMessageV3.BuilderParent parent) {
    // Builder linked to a parent, for editing this message inside an enclosing builder.
    final Message.Builder builder = new DeltaDiscoveryRequestBuilder(parent);
    return builder;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Shared accessor table, filled on first call, that lets reflective field access reach this
    // class and its builder.
    return DiscoveryProto.deltaDiscoveryRequestFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DeltaDiscoveryRequest.class, DeltaDiscoveryRequestBuilder.class);
  }

  @Override
  public final Object newInstance(
      final GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Reflective creation yields a new message with the constructor's empty defaults, not the
    // shared i.
    return new DeltaDiscoveryRequest();
  }

  public static DeltaDiscoveryRequest getDefaultInstance() {
    return i;
  }

  @Override
  public DeltaDiscoveryRequest getDefaultInstanceForType() {
    return i;
  }

  public static Parser<DeltaDiscoveryRequest> parser() {
    return j;
  }

  @Override
  public Parser<DeltaDiscoveryRequest> getParserForType() {
    return j;
  }

  // Memoized result of isInitialized(): -1 unknown, 0 false, 1 true.
  public byte h = -1;

  @Override
  public final boolean isInitialized() {
    final byte isInitialized = h;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // No field is required, so the first call stores 1 and every later call returns true from the
    // cache.
    h = 1;
    return true;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return DiscoveryProto.deltaDiscoveryRequestDescriptor;
  }

  @Override
  public final MapField internalGetMapField(
      final int number) {
    // Reflection reaches map fields by number; 5 is the only map here, and any other number throws
    // RuntimeException.
    switch (number) {
      case 5:
        return d();
      default:
        throw new RuntimeException(
            androidx.fragment.app.y_2.k("Invalid map field number: ", number));
    }
  }

  public static final int NODE_FIELD_NUMBER = 1;
  /**
   * <code>.envoy.api.v2.core.Node node = 1;</code>
   * @return Whether the node field is set.
   */
  public boolean hasNode() {
    return a != null;
  }
  /**
   * <code>.envoy.api.v2.core.Node node = 1;</code>
   * @return The node.
   */
  public Node getNode() {
    // Never returns null: an unset node reads as Node's default instance, so callers need hasNode
    // to tell unset from default.
    return a == null ? Node.getDefaultInstance() : a;
  }
  /**
   * <code>.envoy.api.v2.core.Node node = 1;</code>
   */
  public NodeOrBuilder getNodeOrBuilder() {
    return a == null ? Node.getDefaultInstance() : a;
  }
  public Node a;

  public static final int TYPE_URL_FIELD_NUMBER = 2;
  /**
   * <code>string type_url = 2;</code>
   * @return The typeUrl.
   */
  public String getTypeUrl() {
    final Object ref = b;
    // b holds either a String or the UTF-8 bytes it was parsed from; bytes are decoded on first
    // read and the String is stored back so later reads skip decoding.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs =
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      // b is volatile so the stored String is visible to other threads; threads racing here each
      // decode the same bytes and store equal strings.
      b = s;
      return s;
    }
  }
  /**
   * <code>string type_url = 2;</code>
   * @return The bytes for typeUrl.
   */
  public ByteString getTypeUrlBytes() {
    final Object ref = b;
    if (ref instanceof String) {
      final ByteString bytes =
          ByteString.copyFromUtf8(
              (String) ref);
      // Stores the encoded bytes back into b, so a later getTypeUrl decodes them again;
      // alternating calls switch the held form each time.
      b = bytes;
      return bytes;
    } else {
      return (ByteString) ref;
    }
  }
  public volatile Object b = "";

  public static final int RESOURCE_NAMES_SUBSCRIBE_FIELD_NUMBER = 3;
  /**
   * Starts as the shared empty list, and the getters below return this list itself rather than a
   * copy.
   */
  public LazyStringArrayList c =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string resource_names_subscribe = 3;</code>
   * @return A list containing the resourceNamesSubscribe.
   */
  public ProtocolStringList
      getResourceNamesSubscribeList() {
    return c;
  }

  /**
   * <code>repeated string resource_names_subscribe = 3;</code>
   * @return The count of resourceNamesSubscribe.
   */
  public int getResourceNamesSubscribeCount() {
    return c.size();
  }
  /**
   * <code>repeated string resource_names_subscribe = 3;</code>
   * @param index The index of the element to return.
   * @return The resourceNamesSubscribe at the given index.
   */
  public String getResourceNamesSubscribe(int index) {
    // index must lie in the range from 0 up to getResourceNamesSubscribeCount(), exclusive; the
    // list rejects anything outside it.
    return c.get(index);
  }
  /**
   * <code>repeated string resource_names_subscribe = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the resourceNamesSubscribe at the given index.
   */
  public ByteString
      getResourceNamesSubscribeBytes(int index) {
    return c.getByteString(index);
  }

  public static final int RESOURCE_NAMES_UNSUBSCRIBE_FIELD_NUMBER = 4;
  public LazyStringArrayList d =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string resource_names_unsubscribe = 4;</code>
   * @return A list containing the resourceNamesUnsubscribe.
   */
  public ProtocolStringList
      getResourceNamesUnsubscribeList() {
    return d;
  }

  /**
   * <code>repeated string resource_names_unsubscribe = 4;</code>
   * @return The count of resourceNamesUnsubscribe.
   */
  public int getResourceNamesUnsubscribeCount() {
    return d.size();
  }
  /**
   * <code>repeated string resource_names_unsubscribe = 4;</code>
   * @param index The index of the element to return.
   * @return The resourceNamesUnsubscribe at the given index.
   */
  public String getResourceNamesUnsubscribe(int index) {
    return d.get(index);
  }
  /**
   * <code>repeated string resource_names_unsubscribe = 4;</code>
   * @param index The index of the value to return.
   * @return The bytes of the resourceNamesUnsubscribe at the given index.
   */
  public ByteString
      getResourceNamesUnsubscribeBytes(int index) {
    return d.getByteString(index);
  }

  public static final int INITIAL_RESOURCE_VERSIONS_FIELD_NUMBER = 5;
  /**
   * Stays null until the map is set, which is why every read goes through d().
   */
  public MapField e;
  // Falls back to an empty map field while the map is unset.
  public final MapField d() {
    return e == null
        ? MapField.emptyMapField(InitialResourceVersionsDefaultEntryHolder.defaultEntry)
            : e;
  }
  public  int getInitialResourceVersionsCount() {
    return d().getMap().size();
  }
  /**
   * <code>map&lt;string, string&gt; initial_resource_versions = 5;</code>
   */
  public boolean containsInitialResourceVersions(
      String key) {
    // A null key is rejected with NullPointerException rather than answered with false.
    if (key == null) { throw new NullPointerException("map key"); }
    return d().getMap().containsKey(key);
  }
  /**
   * Use {@link #getInitialResourceVersionsMap()} instead.
   */
  @Deprecated
  public Map<String, String> getInitialResourceVersions() {
    return getInitialResourceVersionsMap();
  }
  /**
   * <code>map&lt;string, string&gt; initial_resource_versions = 5;</code>
   */
  public Map<String, String> getInitialResourceVersionsMap() {
    return d().getMap();
  }
  /**
   * <code>map&lt;string, string&gt; initial_resource_versions = 5;</code>
   */
  public /* nullable */
String getInitialResourceVersionsOrDefault(
      String key,
      /* nullable */
String defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map map =
        d().getMap();
    // containsKey decides, so a missing key returns defaultValue, which may itself be null; with
    // the map {"clusters": "7"}, a lookup of "clusters" gives "7" and of "routes" gives
    // defaultValue.
    return map.containsKey(key) ? (String) map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; initial_resource_versions = 5;</code>
   */
  public String getInitialResourceVersionsOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map map =
        d().getMap();
    if (!map.containsKey(key)) {
      // A missing key throws IllegalArgumentException with no message instead of returning null.
      throw new IllegalArgumentException();
    }
    return (String) map.get(key);
  }

  public static final int RESPONSE_NONCE_FIELD_NUMBER = 6;
  /**
   * <code>string response_nonce = 6;</code>
   * @return The responseNonce.
   */
  public String getResponseNonce() {
    final Object ref = f;
    // f follows the same String-or-ByteString scheme as b: decoded on first read and the String
    // cached back.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs =
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      f = s;
      return s;
    }
  }
  /**
   * <code>string response_nonce = 6;</code>
   * @return The bytes for responseNonce.
   */
  public ByteString getResponseNonceBytes() {
    final Object ref = f;
    if (ref instanceof String) {
      final ByteString bytes =
          ByteString.copyFromUtf8(
              (String) ref);
      // Caching the bytes here means a later getResponseNonce decodes them again.
      f = bytes;
      return bytes;
    } else {
      return (ByteString) ref;
    }
  }
  public volatile Object f = "";

  public static final int ERROR_DETAIL_FIELD_NUMBER = 7;
  /**
   * null means the error detail is unset; hasErrorDetail reads this directly.
   */
  public Status g;
  /**
   * <code>.google.rpc.Status error_detail = 7;</code>
   * @return Whether the errorDetail field is set.
   */
  public boolean hasErrorDetail() {
    return g != null;
  }
  /**
   * <code>.google.rpc.Status error_detail = 7;</code>
   * @return The errorDetail.
   */
  public Status getErrorDetail() {
    // Never null: an unset error reads as Status's default instance, so presence needs
    // hasErrorDetail.
    return g == null ? Status.getDefaultInstance() : g;
  }
  /**
   * <code>.google.rpc.Status error_detail = 7;</code>
   */
  public StatusOrBuilder getErrorDetailOrBuilder() {
    return g == null ? Status.getDefaultInstance() : g;
  }

}
