/*
 * Parses one of six protobuf message types from a CodedInputStream, chosen by the kind number
 * fixed at construction. Kinds 0 to 3 create an empty builder, read the stream into it and return
 * buildPartial. On failure they throw an InvalidProtocolBufferException that carries the partly
 * built message, so callers can recover what was read. Kind 4 yields a SummaryValue, and every
 * other kind, including negative ones, yields a StackTrace, each built by its stream constructor.
 */
package app.proto.parsers;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.ValueMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2.CustomTag;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$FloatRules;
import io.grpc.xds.shaded.udpa.annotations.Security$FieldSecurityAnnotation;
import io.opencensus.proto.metrics.v1.SummaryValue;
import io.opencensus.proto.trace.v1.StackTrace;

import java.io.IOException;

import app.rules.FloatRulesBuilder;
import proto.annotations.builders.FieldSecurityAnnotationBuilder;

public final class MessageParser extends AbstractParser {

	/**
	 * kind is not range-checked; any value other than 0 to 4 selects the StackTrace case.
	 */
	public MessageParser(final int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		switch (this.kind) {
		case 0:
			ValueMatcher.Builder builder0 = ValueMatcher.newBuilder();
			try {
				builder0.i(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// All three catches end in an InvalidProtocolBufferException carrying builder0's
				// partial message; UninitializedMessageException and other IOExceptions are
				// converted to that type first.
				throw e.setUnfinishedMessage(builder0.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder0.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder0.buildPartial());
			}
			// buildPartial skips the initialisation check, so a message with missing fields is
			// still returned.
			return builder0.buildPartial();

		case 1:
			CustomTag.Builder builder1 = CustomTag.newBuilder();
			try {
				builder1.i(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder1.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder1.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder1.buildPartial());
			}
			return builder1.buildPartial();

		case 2:
			// FloatRulesBuilder reads the stream through mergeFromStream, which may already have
			// merged part of the input when it throws.
			FloatRulesBuilder builder2 = Validate$FloatRules.newBuilder();
			try {
				builder2.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder2.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder2.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder2.buildPartial());
			}
			return builder2.buildPartial();

		case 3:
			// Reads through mergeFromStream, so a partial parse is already merged when the catches
			// below call buildPartial.
			FieldSecurityAnnotationBuilder builder3 = Security$FieldSecurityAnnotation.newBuilder();
			try {
				builder3.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder3.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder3.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder3.buildPartial());
			}
			return builder3.buildPartial();

		case 4:
			// There is no try block here, so any exception from the constructor propagates
			// unchanged, without a partial message attached by this parser.
			return new SummaryValue(input, extensionRegistry);

		default:
			return new StackTrace(input, extensionRegistry);
		}

	}

	/**
	 * Set once in the constructor and read on each call to parsePartialFrom.
	 */
	public final int kind;
}
