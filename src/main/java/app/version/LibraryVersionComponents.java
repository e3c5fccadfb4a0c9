/*
 * Two static factories that each return a component built for LibraryVersion with field e set to
 * 1. The first wraps a fixed name and version in a LibraryVersionImpl given to a ConstantFactory;
 * the second registers Context.class and hands the name and callback to a NativeAdLoadedListener
 * created with mode 0.
 */
package app.version;

import android.content.Context;

import callbacks.SdkCallback;
import factory.ConstantFactory;
import x3.i_2;

public final class LibraryVersionComponents {
    private LibraryVersionComponents() {
    }

    public static x3.b_2 createComponent(String str, String str2) {
        // LibraryVersionImpl throws for a null version, so this factory fails before any builder
        // work.
        LibraryVersionImpl libraryVersion = new LibraryVersionImpl(str, str2);
        x3.a_2 builder = x3.b_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.f = new ConstantFactory(libraryVersion, 9);
        return builder.b();
    }

    // Builds a component that depends on Context and resolves the version through the given callback
    public static x3.b_2 createContextComponent(String str, SdkCallback extractor) {
        x3.a_2 builder = x3.b_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.a(i_2.b(Context.class));
        builder.f = new NativeAdLoadedListener(0, str, extractor);
        return builder.b();
    }
}
