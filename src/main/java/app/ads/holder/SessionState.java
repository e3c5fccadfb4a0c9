package app.ads.holder;

import app.ads.place.AdPlace;

public abstract class SessionState {

    public boolean finished;

    public boolean expired;

    public boolean ready;

    public boolean active;

    public long startTime = 0L;

    public int index;

    public boolean paused;

    public boolean enabled = true;

    public int mode;

    /**
     * The argument is ignored; it only chains to the private constructor, so subclasses must pass
     * some int.
     */
    public SessionState(int i) {
        this();
    }

    private SessionState() {}

    public abstract boolean isReady();

    public abstract void reset();

    public abstract AdPlace getSource();

    public abstract void setSource(AdPlace adPlace);

    public abstract String getTitle();
}
