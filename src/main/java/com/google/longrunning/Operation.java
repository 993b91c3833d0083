/*
 * Represents a long-running operation as a protobuf lite message with a name, optional Any
 * metadata, a done flag, and a result that is either an error Status (field 4) or an Any response
 * (field 5). The result is a oneof kept in one Object field, and resultCase tells its type, so
 * each read of result casts according to that number. writeTo and getSerializedSize emit only
 * fields that are set. dynamicMethod serves the lite runtime for instance creation, merging,
 * stream parsing and parser lookup.
 */
package com.google.longrunning;

import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.rpc.Status;

import java.io.IOException;

public final class Operation extends GeneratedMessageLite<Operation, OperationBuilder>
    implements OperationOrBuilder {
  static final Operation defaultInstance;
  private static volatile Parser<Operation> parser;
  /**
   * 0 means no result, 4 means result holds a Status, and 5 means it holds an Any response.
   */
  private int resultCase = 0;
  private Object result;
  /**
   * Null means unset; writeTo and getSerializedSize test for null instead of an empty message.
   */
  private Any metadata;
  private boolean done;
  private String name = "";

  private Operation() {}

  private Any metadataOrDefault() {
    return this.metadata == null ? Any.getDefaultInstance() : this.metadata;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (!this.name.isEmpty()) {
      output.writeString(1, this.name);
    }

    if (this.metadata != null) {
      output.writeMessage(2, this.metadataOrDefault());
    }

    if (this.done) {
      output.writeBool(3, this.done);
    }

    // Only the case stored in resultCase is written, so at most one of fields 4 and 5 appears in
    // the output.
    if (this.resultCase == 4) {
      output.writeMessage(4, (Status)this.result);
    }

    if (this.resultCase == 5) {
      output.writeMessage(5, (Any)this.result);
    }

  }

  @Override
  public final int getSerializedSize() {
    // -1 means not yet computed; the first result is cached and returned on later calls.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    } else {
      size = 0;
      if (!this.name.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, this.name);
      }

      if (this.metadata != null) {
        size += CodedOutputStream.computeMessageSize(2, this.metadataOrDefault());
      }

      if (this.done) {
        size += CodedOutputStream.computeBoolSize(3, this.done);
      }

      if (this.resultCase == 4) {
        size += CodedOutputStream.computeMessageSize(4, (Status)this.result);
      }

      if (this.resultCase == 5) {
        size += CodedOutputStream.computeMessageSize(5, (Any)this.result);
      }

      this.memoizedSerializedSize = size;
      return size;
    }
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch(method) {
      case NEW_MUTABLE_INSTANCE:
        return new Operation();
      case IS_INITIALIZED:
        return defaultInstance;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new OperationBuilder();
      case VISIT:
        Visitor visitor = (Visitor)arg0;
        Operation other = (Operation)arg1;
        this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
        // A null on either side stands for an unset message; how the two are combined depends on
        // the visitor.
        this.metadata = (Any)visitor.visitMessage(this.metadata, other.metadata);
        this.done = visitor.visitBoolean(this.done, this.done, other.done, other.done);
        // Dispatches on the other message's case, passing whether this message already holds that
        // same case so the visitor can merge the two or replace one with the other.
        switch(ResultCase.forNumber(other.resultCase)) {
          case ERROR:
            this.result = visitor.visitOneofMessage(this.resultCase == 4, this.result, other.result);
            break;
          case RESPONSE:
            this.result = visitor.visitOneofMessage(this.resultCase == 5, this.result, other.result);
            break;
          case RESULT_NOT_SET:
            visitor.visitOneofNotSet(this.resultCase != 0);
            break;
          default:
            break;
        }

        // Under the merge visitor, a set case in the other message replaces this message's case;
        // an unset case there keeps the current one.
        if (visitor == MergeFromVisitor.INSTANCE && other.resultCase != 0) {
          this.resultCase = other.resultCase;
        }

        return this;
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream)arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
        boolean done = false;

        while(!done) {
          try {
            // Tags follow (field << 3) | wire type: 10 name, 18 metadata, 24 = (3 << 3) | 0 for
            // the varint done flag, 34 error, 42 response.
            int tag = input.readTag();
            Status.Builder subBuilder;
            switch(tag) {
              case 0:
                done = true;
                break;
              case 10:
                this.name = input.readStringRequireUtf8();
                break;
              case 18:
                Any.Builder metadataBuilder = null;
                // When metadata appears again in the stream, the earlier value is merged with the
                // newly read one instead of being dropped.
                if (this.metadata != null) {
                  metadataBuilder = this.metadata.toBuilder();
                }

                this.metadata = input.readMessage(Any.parser(), extensionRegistry);
                if (metadataBuilder != null) {
                  metadataBuilder.mergeFrom(this.metadata);
                  this.metadata = metadataBuilder.buildPartial();
                }
                break;
              case 24:
                this.done = input.readBool();
                break;
              case 34:
                subBuilder = null;
                // An earlier Status is merged only if the oneof already holds an error; a response
                // stored before is replaced.
                if (this.resultCase == 4) {
                  subBuilder = ((Status)this.result).toBuilder();
                }

                this.result = input.readMessage(Status.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Status)this.result);
                  this.result = subBuilder.buildPartial();
                }

                // The case is set after result is assigned, so result and resultCase agree once
                // this branch ends.
                this.resultCase = 4;
                break;
              case 42:
                Any.Builder responseBuilder = null;
                if (this.resultCase == 5) {
                  responseBuilder = ((Any)this.result).toBuilder();
                }

                this.result = input.readMessage(Any.parser(), extensionRegistry);
                if (responseBuilder != null) {
                  responseBuilder.mergeFrom((Any)this.result);
                  this.result = responseBuilder.buildPartial();
                }

                this.resultCase = 5;
                break;
              default:
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // After the stream is read, falls through to return the default instance.
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        if (parser == null) {
          synchronized(Operation.class) {
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<Operation>(defaultInstance);
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Operation getDefaultInstance() {
    return defaultInstance;
  }

  static {
    defaultInstance = new Operation();
    defaultInstance.makeImmutable();
  }
}
