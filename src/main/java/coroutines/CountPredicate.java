/*
 * Suspend lambda that tests whether an int is positive. invoke creates a fresh instance holding
 * the number and runs its body immediately, which yields true only when the count is above zero;
 * for example, 3 gives true, while 0 and -1 give false.
 */
package coroutines;

public final class CountPredicate extends L7.i_2 implements S7.c_2 {
    public int count;

    public CountPredicate(int arity, J7.e_2 completion) {
        super(arity, completion);
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation2, Object obj) {
        // Each call builds its own instance, so one invocation's count is never seen by another.
        CountPredicate countPredicate = new CountPredicate(2, continuation2);
        countPredicate.count = ((Number) obj).intValue();
        return countPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountPredicate) i((J7.e_2) obj2, Integer.valueOf(((Number) obj).intValue()))).l(F7.J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        Z7.I_2.T(obj);
        return (count > 0) ? true : false;
    }
}
