/*
 * Collects field values for a HttpConnectionManager.SetCurrentClientCertDetails message from
 * merges or from wire data, then copies them into a new message in buildPartial. Presence bits in
 * bitField0 track five fields: a BoolValue subject and four plain booleans. The subject lives in
 * only one place at a time. It sits in subject_ until getSubjectFieldBuilder first runs, after
 * which subjectBuilder_ takes the value and subject_ is nulled. Parsing always goes through the
 * field builder, while merging may store a message directly, so buildPartial and mergeFrom test
 * subjectBuilder_ before reading subject_.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.Descriptors;

import java.io.IOException;

public  final class q_2 extends
    com.google.protobuf.GeneratedMessageV3.Builder<q_2> implements
    ak.e_2 {
  /**
   * Presence bits: 0x1 subject, 0x2 cert_, 0x4 chain_, 0x8 dns_, 0x10 uri_; the bit order does not
   * follow wire field numbers, since chain is field 6 but has bit 0x4.
   */
  public int bitField0;

  /**
   * Holds the subject only while subjectBuilder_ is null; it is set to null once the field builder
   * takes over.
   */
  public com.google.protobuf.BoolValue subject_;
  public com.google.protobuf.SingleFieldBuilderV3<
      com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder> subjectBuilder_;

  public boolean cert_ ;
  public boolean chain_ ;
  public boolean dns_ ;
  public boolean uri_ ;

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ak.h_2.g;
  }

  @Override
  public final FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ak.h_2.h
            .ensureFieldAccessorsInitialized(
                HttpConnectionManager.SetCurrentClientCertDetails.class, q_2.class);
  }

  public q_2() {

  }

  public q_2(
      BuilderParent parent) {
    super(parent);

  }

  // Resets every field to its default and drops the subject field builder.
  public final void b() {
    super.clear();
    bitField0 = 0;
    subject_ = null;
    // Disposing detaches the field builder from this parent; the next subject access creates a new
    // one from subject_, which is now null.
    if (subjectBuilder_ != null) {
      subjectBuilder_.dispose();
      subjectBuilder_ = null;
    }
    cert_ = false;

    chain_ = false;

    dns_ = false;

    uri_ = false;
  }

  @Override
  public final q_2 clear() {
    b();
    return this;
  }

  @Override
  public final HttpConnectionManager.SetCurrentClientCertDetails getDefaultInstanceForType() {
    return HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance();
  }

  @Override
  public final HttpConnectionManager.SetCurrentClientCertDetails build() {
    HttpConnectionManager.SetCurrentClientCertDetails result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final HttpConnectionManager.SetCurrentClientCertDetails buildPartial() {
    HttpConnectionManager.SetCurrentClientCertDetails result =
        new HttpConnectionManager.SetCurrentClientCertDetails(this);
    // Each field is copied only if its bit is set; e.g. bitField0 = 0x11 copies the subject and
    // uri_ and nothing else.
    int from_bitField0_ = bitField0;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // When a field builder exists it owns the value and subject_ is null, so the value is
        // built from the field builder.
        result.subject_ = subjectBuilder_ == null
            ? subject_
            : subjectBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.cert_ = cert_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.chain_ = chain_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.dns_ = dns_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.uri_ = uri_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final q_2 mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof HttpConnectionManager.SetCurrentClientCertDetails) {
      mergeFrom((HttpConnectionManager.SetCurrentClientCertDetails)other);
      return this;
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public final void mergeFrom(HttpConnectionManager.SetCurrentClientCertDetails other) {
    if (other == HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance()) return;
    if (other.hasSubject()) {
      com.google.protobuf.BoolValue value = other.getSubject();
      if (subjectBuilder_ == null) {
        // A field-by-field merge happens only when a non-default subject is already held;
        // otherwise the incoming message replaces it, since there is nothing to combine.
        if (((bitField0 & 0x00000001) != 0) &&
          subject_ != null &&
          subject_ != com.google.protobuf.BoolValue.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          getSubjectFieldBuilder().getBuilder().mergeFrom(value);
        } else {
          subject_ = value;
        }
      } else {
        // Once a field builder exists it owns the value, so the merge goes through it.
        subjectBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000001;
      onChanged();
    }
    // A false value in other counts as unset, so a merge never clears a flag already true here.
    if (other.getCert() != false) {
      cert_ = other.getCert();
      bitField0 |= 0x00000002;
      onChanged();
    }
    if (other.getChain() != false) {
      chain_ = other.getChain();
      bitField0 |= 0x00000004;
      onChanged();
    }
    if (other.getDns() != false) {
      dns_ = other.getDns();
      bitField0 |= 0x00000008;
      onChanged();
    }
    if (other.getUri() != false) {
      uri_ = other.getUri();
      bitField0 |= 0x00000010;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final q_2 mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    f(input, extensionRegistry);
    return this;
  }

  // Reads fields from the stream until the end of input or a tag that stops parsing.
  public final void f(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 10 = field 1, length-delimited; readMessage merges into the subject field builder, so
          // repeated occurrences combine instead of replacing each other.
          case 10: {
            input.readMessage(
                getSubjectFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0 |= 0x00000001;
            break;
          } // case 10
          // 24, 32 and 40 are fields 3, 4 and 5 as varints, and 48 is field 6 (chain); a later
          // occurrence overwrites the earlier value.
          case 24: {
            cert_ = input.readBool();
            bitField0 |= 0x00000002;
            break;
          } // case 24
          case 32: {
            dns_ = input.readBool();
            bitField0 |= 0x00000008;
            break;
          } // case 32
          case 40: {
            uri_ = input.readBool();
            bitField0 |= 0x00000010;
            break;
          } // case 40
          case 48: {
            chain_ = input.readBool();
            bitField0 |= 0x00000004;
            break;
          } // case 48
          default: {
            // Unrecognized tags are kept as unknown fields; false means an end-group tag, which
            // ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException if there is one; fields already read stay in the builder.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so any parent builder is notified of partial changes.
      onChanged();
    } // finally
  }

  // Creates the subject field builder on first use, moving the current subject into it.
  public final com.google.protobuf.SingleFieldBuilderV3<
      com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder>
      getSubjectFieldBuilder() {
    if (subjectBuilder_ == null) {
      com.google.protobuf.BoolValue value;
      if (subjectBuilder_ == null) {
        // An unset subject starts the field builder from the default BoolValue, so getBuilder()
        // always has a message to edit.
        value = subject_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : subject_;
      } else {
        value = subjectBuilder_.getMessage();
      }
      subjectBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder>(
              value,
              getParentForChildren(),
              isClean());
      // Clearing subject_ leaves the field builder as the only holder of the value.
      subject_ = null;
    }
    return subjectBuilder_;
  }

  @Override
  public final q_2 setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final q_2 mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
