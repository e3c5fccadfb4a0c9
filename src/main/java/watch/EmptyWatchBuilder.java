/*
 * Protobuf lite builder for EmptyWatch that declares no setters and starts from its default
 * instance.
 */
package watch;

import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyWatchBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private EmptyWatchBuilder() {
        super(EmptyWatch.getDefaultInstance());
    }

    public EmptyWatchBuilder(int i) {
        this();
    }
}
