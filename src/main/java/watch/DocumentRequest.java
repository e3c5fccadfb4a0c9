/*
 * Protobuf lite builder for NamedRequestMessage; setName writes the name into a private copy of
 * the wrapped message.
 */
package watch;

import com.google.protobuf.MessageLiteOrBuilder;

public final class DocumentRequest extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private DocumentRequest() {
        super(NamedRequestMessage.getDefaultInstance());
    }

    public DocumentRequest(int i) {
        this();
    }

    public final void setName(String name) {
        // Detaches from any message already built by this builder, so the name change cannot leak
        // into it.
        copyOnWrite();
        NamedRequestMessage.setName((NamedRequestMessage) this.instance, name);
    }
}
