package watch;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class WatchDocumentChange extends com.google.protobuf.GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    private static final WatchDocumentChange DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private int bitField0_;
    private Timestamp readTime_;
    private int removedTargetIdsMemoizedSerializedSize = -1;
    private String document_ = "";
    private com.google.protobuf.Internal.IntList removedTargetIds_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();

    private WatchDocumentChange() {
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WatchDocumentChange();
            case NEW_BUILDER:
                return new WatchDocumentChangeBuilder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "document_", "readTime_", "removedTargetIds_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0006\u0003\u0000\u0001\u0000\u0001Ȉ\u0004ဉ\u0000\u0006'", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WatchDocumentChange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getDocument() {
        return this.document_;
    }

    public final Timestamp getReadTime() {
        Timestamp readTime = this.readTime_;
        if (readTime == null) {
            return Timestamp.getDefaultInstance();
        }
        return readTime;
    }

    public final com.google.protobuf.Internal.IntList getRemovedTargetIdsList() {
        return this.removedTargetIds_;
    }

    public static WatchDocumentChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WatchDocumentChange getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    static {
        WatchDocumentChange watchDocumentChange = new WatchDocumentChange();
        DEFAULT_INSTANCE = watchDocumentChange;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(WatchDocumentChange.class, watchDocumentChange);
    }
}
