/*
 * Interface without methods that exposes SharingStartedCompanion as Companion; Eagerly and Lazily
 * implement it.
 */
package coroutines;

public interface SharingStarted {
    SharingStartedCompanion Companion = SharingStartedCompanion.INSTANCE;
}
