/*
 * Protobuf lite builder for DocumentRequestMessage, starting from its default instance; each
 * setter copies the wrapped message before writing the document or options field.
 */
package watch;

import com.google.protobuf.MessageLiteOrBuilder;

public final class DocumentRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private DocumentRequestBuilder() {
        super(DocumentRequestMessage.getDefaultInstance());
    }

    /**
     * The int argument is ignored; this constructor just delegates to the private one.
     */
    public DocumentRequestBuilder(int i) {
        this();
    }

    public final void setDocument(Document document) {
        copyOnWrite();
        DocumentRequestMessage.setDocument((DocumentRequestMessage) this.instance, document);
    }

    public final void setOptions(DocumentOptions options) {
        copyOnWrite();
        DocumentRequestMessage.setOptions((DocumentRequestMessage) this.instance, options);
    }
}
