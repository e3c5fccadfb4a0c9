/*
 * Suspend lambda over SharingCommand. invoke binds the command to a fresh instance and runs its
 * body immediately, and the body yields true for every command except START. So STOP and
 * STOP_AND_RESET_REPLAY_CACHE give true, while START gives false.
 */
package coroutines;

public final class NotStartPredicate extends L7.i_2 implements S7.c_2 {
    public Object command;

    public NotStartPredicate(int arity, J7.e_2 completion) {
        super(arity, completion);
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation2, Object obj) {
        NotStartPredicate notStartPredicate = new NotStartPredicate(2, continuation2);
        notStartPredicate.command = obj;
        return notStartPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotStartPredicate) i((J7.e_2) obj2, (SharingCommand) obj)).l(F7.J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        K7.a_2 coroutineSUSPENDED = K7.a_2.COROUTINE_SUSPENDED;
        Z7.I_2.T(obj);
        return command != SharingCommand.START;
    }

}
