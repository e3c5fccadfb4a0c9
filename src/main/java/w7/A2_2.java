/*
 * Holds a final C2_2 owner; B2_2 stores it as a config attribute value.
 */
package w7;

public final class A2_2 {
    public final C2_2 a;

    public A2_2(C2_2 owner) {
        this.a = owner;
    }
}
