/*
 * Callback contract of four methods taking metadata, a producer, and status with progress and
 * metadata.
 */
package w7;

public interface A_2 {

    void c(u7.D0_2 metadata);

    void e(s1.e_2 producer);

    void j();

    void k(u7.d1_2 status, z_2 progress, u7.D0_2 metadata);
}
