/*
 * Continuation for ConfigFetchRepository.fetchConfig that keeps the repository, collector, slot
 * tracker and owner in fields across suspensions. On resumption it stores the result, sets the
 * sign bit of state, and calls the static fetchConfig with itself. It then returns
 * COROUTINE_SUSPENDED whatever that call produced.
 */
package coroutines;

import m9.g0_2;

public final class ConfigFetchRepositoryContinuation extends L7.c_2 {
    public ConfigFetchRepository repository;
    public FlowCollector collector;
    public SlotTracker slotTracker;
    public g0_2 owner;
    public final ConfigFetchRepository repo;
    public Object result;
    public int state;

    public ConfigFetchRepositoryContinuation(ConfigFetchRepository configFetchRepository, J7.e_2 continuation2) {
        super(continuation2);
        this.repo = configFetchRepository;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        ConfigFetchRepository.fetchConfig(this.repo, null, this);
        return K7.a_2.COROUTINE_SUSPENDED;
    }
}
