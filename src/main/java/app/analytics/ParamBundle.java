/*
 * Wraps a single Android Bundle, created empty for each new instance.
 */
package app.analytics;

import android.os.Bundle;

public final class ParamBundle {

    public final Bundle bundle;

    public ParamBundle() {
        this.bundle = new Bundle();
    }
}
